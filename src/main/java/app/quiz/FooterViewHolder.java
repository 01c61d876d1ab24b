package app.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The footer that ends a mock-test list (view type 6).
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View view, RecyclerView recyclerView) {
        super(view);
    }

    public void bind() {
    }
}
