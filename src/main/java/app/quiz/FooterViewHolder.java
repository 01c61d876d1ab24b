package app.quiz;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.mock.TryResultActivity;

/**
 * The footer that ends a mock-test list (view type 6); its button finishes the test and opens
 * the result screen.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View view, RecyclerView recyclerView) {
        super(view);
    }

    public void bind() {
        itemView.findViewById(R.id.btn_finish).setOnClickListener(v ->
                v.getContext().startActivity(new Intent(v.getContext(), TryResultActivity.class)));
    }
}
