package app.quiz;

import android.content.Intent;
import android.view.View;

import com.mibelor.testjlpt.activity.mock.ViewReadQuestionActivity;

/**
 * Click handler that opens ViewReadQuestionActivity to show the given text.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final ReadingPassageViewHolder owner;
    public final String contentText;

    public ContentClickListener(ReadingPassageViewHolder owner, String contentText) {
        this.owner = owner;
        this.contentText = contentText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The owner's rootView supplies the context, so it must be set by the time of a click. The
        // text travels as an extra under AppConfig.PARAM_READ_QUESTION_CONTENT.
        Intent intent = new Intent(owner.rootView.getContext(), ViewReadQuestionActivity.class);
        intent.putExtra(AppConfig.PARAM_READ_QUESTION_CONTENT, contentText);
        owner.rootView.getContext().startActivity(intent);
    }
}
