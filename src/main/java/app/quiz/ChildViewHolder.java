package app.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the row of a child item of an expandable list. */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
