/*
 * Carries the identifiers and the two texts of one reading passage as plain mutable strings. The
 * fields are independent: no setter checks or changes another, so a caller sets the IDs and both
 * contents itself, in any order.
 */
package app.quiz;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * One reading passage of a topic, with its translation. Every field starts empty, never null.
 */
public final class QuizReadQuestion {
    @NotNull
    private String QuestionID = "";

    @NotNull
    private String TopicID = "";

    @NotNull
    private String ExamTypeID = "";

    /**
     * No length or format check: any non-null string, including "", is stored as given.
     */
    @NotNull
    private String JapaneseContent = "";

    @NotNull
    private String TransilateContent = "";

    @NotNull
    public final String getQuestionID() {
        return this.QuestionID;
    }

    public final void setQuestionID(@NotNull String value) {
        // A null argument throws here before the field changes, so a failed call keeps the old
        // value; every setter in this class does the same.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.QuestionID = value;
    }

    @NotNull
    public final String getTopicID() {
        return this.TopicID;
    }

    public final void setTopicID(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.TopicID = value;
    }

    @NotNull
    public final String getExamTypeID() {
        return this.ExamTypeID;
    }

    public final void setExamTypeID(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ExamTypeID = value;
    }

    @NotNull
    public final String getJapaneseContent() {
        return this.JapaneseContent;
    }

    public final void setJapaneseContent(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.JapaneseContent = value;
    }

    @NotNull
    public final String getTransilateContent() {
        return this.TransilateContent;
    }

    public final void setTransilateContent(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.TransilateContent = value;
    }
}
