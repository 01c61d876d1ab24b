package app.quiz;

import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mibelor.testjlpt.R;

/**
 * A reading passage in a mock-test list (view type 2): shows the passage, and a tap opens it full
 * screen.
 */
public final class ReadQuestionFragment extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView readText;

    public ReadQuestionFragment(View view) {
        super(view);
        this.rootView = view;
        this.readText = view.findViewById(R.id.read_text);
    }

    public void bind(String html) {
        this.readText.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        this.rootView.setOnClickListener(new ContentClickListener(this, html));
    }
}
