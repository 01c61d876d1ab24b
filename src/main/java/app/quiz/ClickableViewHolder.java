/*
 * Acts as a list row holder that becomes its own item view's click listener and passes each
 * click's adapter position to the listener's expand controller.
 */
package app.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public GroupListener listener;

  @Override
  public void onClick(View v) {
    if (listener != null) {
      int position = this.getAdapterPosition();
      // The listener is cast to ExpandableRecyclerAdapter, so a listener of any other type throws
      // ClassCastException here.
      if (!((ExpandableRecyclerAdapter)listener).expandController.handleClick(position)) {
        this.onClickRejected();
      }
    }

  }

  /**
   * Does nothing by default; runs only when the controller returns false for the click.
   */
  public void onClickRejected() {

  }

  public ClickableViewHolder(View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }
}
