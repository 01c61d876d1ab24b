package app.quiz;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibelor.testjlpt.R;

/**
 * A reading passage in a mock-test list (view type 2): shows the passage's HTML in a WebView, as
 * the passage viewer does, and a tap opens it full screen.
 */
public final class ReadingPassageViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final WebView readText;

    public ReadingPassageViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.readText = view.findViewById(R.id.read_text);
        this.readText.setBackgroundColor(Color.TRANSPARENT);
        // The page would take the tap; it goes to the row instead (a drag is the list's)
        this.readText.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_UP ? rootView.performClick() : true);
    }

    public void bind(String html) {
        this.readText.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        this.rootView.setOnClickListener(new ContentClickListener(this, html));
    }
}
