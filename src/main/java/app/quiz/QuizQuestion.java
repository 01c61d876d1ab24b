/*
 * Mutable record for one quiz sub-question: IDs, question and underline text, answer options
 * AnswerJP1 to AnswerJP4 and AnswerVN1 to AnswerVN4, the correct answer, a view type and the
 * user's chosen answer. Every string starts empty and ViewType starts at 3. addQuestionNumber
 * copies one question into another with text around its question, and Companion exposes a shared
 * static instance that getEmpty returns and setEmpty swaps.
 */
package app.quiz;

import org.jetbrains.annotations.NotNull;

public final class QuizQuestion {
    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private String AnswerID = "";

    @NotNull
    private String AnswerJP1 = "";

    @NotNull
    private String AnswerJP2 = "";

    @NotNull
    private String AnswerJP3 = "";

    @NotNull
    private String AnswerJP4 = "";

    @NotNull
    private String AnswerVN1 = "";

    @NotNull
    private String AnswerVN2 = "";

    @NotNull
    private String AnswerVN3 = "";

    @NotNull
    private String AnswerVN4 = "";

    @NotNull
    private String CorrectAnswer = "";

    @NotNull
    private String SubID = "";

    @NotNull
    private String SubQuestion = "";

    @NotNull
    private String UnderlineText = "";

    /**
     * One instance shared by every caller through Companion; its fields stay mutable, so setting
     * one through a getEmpty result changes it for all holders.
     */
    @NotNull
    private static QuizQuestion empty = new QuizQuestion();
    /**
     * Defaults to 3; setViewType changes it and addQuestionNumber copies it to the target.
     */
    private int ViewType = 3;

    /**
     * The only field addQuestionNumber leaves untouched, so a reused target keeps its earlier
     * answer.
     */
    @NotNull
    private String UserSelectedAnswer = "";

    /**
     * Getters hand back the stored values directly; each starts as an empty string until its
     * setter runs.
     */
    @NotNull
    public final String getAnswerID() {
        return this.AnswerID;
    }

    @NotNull
    public final String getAnswerJP1() {
        return this.AnswerJP1;
    }

    @NotNull
    public final String getAnswerJP2() {
        return this.AnswerJP2;
    }

    @NotNull
    public final String getAnswerJP3() {
        return this.AnswerJP3;
    }

    @NotNull
    public final String getAnswerJP4() {
        return this.AnswerJP4;
    }

    @NotNull
    public final String getAnswerVN1() {
        return this.AnswerVN1;
    }

    @NotNull
    public final String getAnswerVN2() {
        return this.AnswerVN2;
    }

    @NotNull
    public final String getAnswerVN3() {
        return this.AnswerVN3;
    }

    @NotNull
    public final String getAnswerVN4() {
        return this.AnswerVN4;
    }

    @NotNull
    public final String getCorrectAnswer() {
        return this.CorrectAnswer;
    }

    @NotNull
    public final String getSubID() {
        return this.SubID;
    }

    @NotNull
    public final String getSubQuestion() {
        return this.SubQuestion;
    }

    @NotNull
    public final String getUnderlineText() {
        return this.UnderlineText;
    }

    @NotNull
    public final String getUserSelectedAnswer() {
        return this.UserSelectedAnswer;
    }

    public final int getViewType() {
        return this.ViewType;
    }

    /**
     * Setters store the value as given, with no check or trimming in these bodies.
     */
    public final void setAnswerID(@NotNull String value) {
        this.AnswerID = value;
    }

    public final void setAnswerJP1(@NotNull String value) {
        this.AnswerJP1 = value;
    }

    public final void setAnswerJP2(@NotNull String value) {
        this.AnswerJP2 = value;
    }

    public final void setAnswerJP3(@NotNull String value) {
        this.AnswerJP3 = value;
    }

    public final void setAnswerJP4(@NotNull String value) {
        this.AnswerJP4 = value;
    }

    public final void setAnswerVN1(@NotNull String value) {
        this.AnswerVN1 = value;
    }

    public final void setAnswerVN2(@NotNull String value) {
        this.AnswerVN2 = value;
    }

    public final void setAnswerVN3(@NotNull String value) {
        this.AnswerVN3 = value;
    }

    public final void setAnswerVN4(@NotNull String value) {
        this.AnswerVN4 = value;
    }

    public final void setCorrectAnswer(@NotNull String value) {
        this.CorrectAnswer = value;
    }

    public final void setSubID(@NotNull String value) {
        this.SubID = value;
    }

    public final void setSubQuestion(@NotNull String value) {
        this.SubQuestion = value;
    }

    public final void setUnderlineText(@NotNull String value) {
        this.UnderlineText = value;
    }

    public final void setUserSelectedAnswer(@NotNull String value) {
        this.UserSelectedAnswer = value;
    }

    public final void setViewType(int value) {
        this.ViewType = value;
    }

    /**
     * Copies this sub-question into target with prefix and suffix around its text (a mock test
     * numbers it so: "12). "). The copy starts unanswered.
     */
    public final void addQuestionNumber(@NotNull String prefix, @NotNull String suffix, @NotNull QuizQuestion target) {
        // target may be this object itself: every field then copies onto itself and only
        // SubQuestion changes, gaining the prefix and suffix.
        target.AnswerID = this.AnswerID;
        target.SubID = this.SubID;
        // With SubQuestion "A", prefix "(1) " and suffix "?", the target's text becomes "(1) A?"
        // while a separate source keeps its own text.
        target.SubQuestion = prefix + this.SubQuestion + suffix;
        target.AnswerJP1 = this.AnswerJP1;
        target.AnswerJP2 = this.AnswerJP2;
        target.AnswerJP3 = this.AnswerJP3;
        target.AnswerJP4 = this.AnswerJP4;
        target.AnswerVN1 = this.AnswerVN1;
        target.AnswerVN2 = this.AnswerVN2;
        target.AnswerVN3 = this.AnswerVN3;
        target.AnswerVN4 = this.AnswerVN4;
        target.CorrectAnswer = this.CorrectAnswer;
        target.UnderlineText = this.UnderlineText;
        target.ViewType = this.ViewType;
    }

    /**
     * Static access point for the shared empty instance. The private constructor means only
     * QuizQuestion.Companion exists.
     */
    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final QuizQuestion getEmpty() {
            // Returns the same stored instance on each call until setEmpty replaces it, not a
            // fresh copy.
            return QuizQuestion.empty;
        }

        public final void setEmpty(@NotNull QuizQuestion value) {
            // Replaces the shared instance for every later getEmpty caller; holders of the old one
            // keep it.
            QuizQuestion.empty = value;
        }
    }
}
