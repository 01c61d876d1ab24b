/*
 * Holds a question's id, its Japanese HTML content and a view type. Its setters reject null, and
 * addQuestionAudio copies all three values into another instance while wrapping the content.
 */
package app.quiz;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class HtmlQuestion {
    @NotNull
    private String QuestionID = "";

    @NotNull
    private String JapaneseContent = "";

    private int ViewType = 2;

    @NotNull
    public final String getJapaneseContent() {
        return this.JapaneseContent;
    }

    @NotNull
    public final String getQuestionID() {
        return this.QuestionID;
    }

    public final int getViewType() {
        return this.ViewType;
    }

    public final void setJapaneseContent(@NotNull String value) {
        // Throws NullPointerException on a null value, so the string fields never hold null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.JapaneseContent = value;
    }

    public final void setQuestionID(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.QuestionID = value;
    }

    public final void setViewType(int value) {
        this.ViewType = value;
    }

    /**
     * Copies this passage into target with prefix and suffix around its HTML (a mock test puts its
     * label and styles in front).
     */
    public final void addQuestionAudio(@NotNull String prefix, @NotNull String suffix, @NotNull HtmlQuestion target) {
        // Writes the target's fields directly. The target may be this same object, in which case
        // the content is wrapped in place. Example: content "<p>A</p>", prefix "<b>1</b>" and
        // suffix "" give "<b>1</b><p>A</p>".
        target.QuestionID = this.QuestionID;
        target.JapaneseContent = prefix + this.JapaneseContent + suffix;
        target.ViewType = this.ViewType;
    }
}
