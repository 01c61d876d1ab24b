/*
 * Shows the presenter's popup window and picks its placement from the presenter's state at the
 * moment the runnable runs.
 */
package app.quiz;

public final class PopupShowRunnable implements Runnable {
    public final Banner presenter;

   public PopupShowRunnable(Banner presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      // While animating, the popup drops below the anchor with no offset; otherwise it is placed
      // in the anchor's window at the presenter's gravity with zero offset.
      if (presenter.isAnimating) {
         presenter.popupWindow.showAsDropDown(presenter.anchorView, 0, 0);
      } else {
         presenter.popupWindow.showAtLocation(presenter.anchorView, presenter.gravity, 0, 0);
      }
   }
}
