package app.quiz;

import android.widget.PopupWindow;

public final class PopupShowRunnable implements Runnable {
    public final app.quiz.Banner presenter;

   public PopupShowRunnable(app.quiz.Banner presenter1) {
      presenter = presenter1;
   }

   @Override
   public final void run() {
      Banner presenter = this.presenter;
      // Animating popups hang below the anchor; otherwise they are placed by gravity, with zero
      // offsets.
      if (presenter.isAnimating) {
         PopupWindow popupWindow1 = presenter.popupWindow;
         popupWindow1.showAsDropDown(presenter.anchorView, 0, 0);
      } else {
         PopupWindow popupWindow2 = presenter.popupWindow;
         popupWindow2.showAtLocation(presenter.anchorView, presenter.gravity, 0, 0);
      }
   }
}
