/*
 * Mutable data holder for one quiz question: content and Mean text, four AnswerJP and four
 * AnswerVN strings, the correct answer and its number, underline text, topic, exam-type and
 * question IDs, exam-type title and content, Yobi, a view type and the answer the user selected.
 * Each string field starts as an empty string and ViewType starts as 1, so a new instance holds no
 * null. A static shared instance, reached only through Companion's getEmpty and setEmpty, can be
 * read or replaced by any caller.
 */
package app.quiz;

import org.jetbrains.annotations.NotNull;

public final class QuestionItem {
    @NotNull
    private static QuestionItem empty = new QuestionItem();
    @NotNull
    public static final QuestionCompanion Companion = new QuestionCompanion();

    /**
     * The answer accessors come in JP and VN sets numbered 1 to 4, and each pair reads or writes a
     * single field with no checks.
     */
    @NotNull
    public final String getAnswerJP1() {
        return this.AnswerJP1;
    }

    public final void setAnswerJP1(@NotNull String value) {
        this.AnswerJP1 = value;
    }

    @NotNull
    public final String getAnswerJP2() {
        return this.AnswerJP2;
    }

    public final void setAnswerJP2(@NotNull String value) {
        this.AnswerJP2 = value;
    }

    @NotNull
    public final String getAnswerJP3() {
        return this.AnswerJP3;
    }

    public final void setAnswerJP3(@NotNull String value) {
        this.AnswerJP3 = value;
    }

    @NotNull
    public final String getAnswerJP4() {
        return this.AnswerJP4;
    }

    public final void setAnswerJP4(@NotNull String value) {
        this.AnswerJP4 = value;
    }

    @NotNull
    public final String getAnswerVN1() {
        return this.AnswerVN1;
    }

    public final void setAnswerVN1(@NotNull String value) {
        this.AnswerVN1 = value;
    }

    @NotNull
    public final String getAnswerVN2() {
        return this.AnswerVN2;
    }

    public final void setAnswerVN2(@NotNull String value) {
        this.AnswerVN2 = value;
    }

    @NotNull
    public final String getAnswerVN3() {
        return this.AnswerVN3;
    }

    public final void setAnswerVN3(@NotNull String value) {
        this.AnswerVN3 = value;
    }

    @NotNull
    public final String getAnswerVN4() {
        return this.AnswerVN4;
    }

    public final void setAnswerVN4(@NotNull String value) {
        this.AnswerVN4 = value;
    }

    /**
     * CorrectAnswer and CorrectAnswerNumber are separate strings, and no method here keeps them
     * consistent with each other or with the answers.
     */
    @NotNull
    public final String getCorrectAnswer() {
        return this.CorrectAnswer;
    }

    public final void setCorrectAnswer(@NotNull String value) {
        this.CorrectAnswer = value;
    }

    @NotNull
    public final String getUnderlineText() {
        return this.UnderlineText;
    }

    public final void setUnderlineText(@NotNull String value) {
        this.UnderlineText = value;
    }

    @NotNull
    public final String getTopicID() {
        return this.TopicID;
    }

    public final void setTopicID(@NotNull String value) {
        this.TopicID = value;
    }

    @NotNull
    public final String getExamTypeID() {
        return this.ExamTypeID;
    }

    public final void setExamTypeID(@NotNull String value) {
        this.ExamTypeID = value;
    }

    @NotNull
    public final String getQuestionID() {
        return this.QuestionID;
    }

    public final void setQuestionID(@NotNull String value) {
        this.QuestionID = value;
    }

    @NotNull
    public final String getJapaneseContent() {
        return this.JapaneseContent;
    }

    public final void setJapaneseContent(@NotNull String value) {
        this.JapaneseContent = value;
    }

    @NotNull
    public final String getMean() {
        return this.Mean;
    }

    public final void setMean(@NotNull String value) {
        this.Mean = value;
    }

    @NotNull
    public final String getCorrectAnswerNumber() {
        return this.CorrectAnswerNumber;
    }

    public final void setCorrectAnswerNumber(@NotNull String value) {
        this.CorrectAnswerNumber = value;
    }

    @NotNull
    public final String getExamTypeTitle() {
        return this.ExamTypeTitle;
    }

    public final void setExamTypeTitle(@NotNull String value) {
        this.ExamTypeTitle = value;
    }

    @NotNull
    public final String getExamTypeContent() {
        return this.ExamTypeContent;
    }

    public final void setExamTypeContent(@NotNull String value) {
        this.ExamTypeContent = value;
    }

    @NotNull
    public final String getYobi() {
        return this.Yobi;
    }

    public final void setYobi(@NotNull String value) {
        this.Yobi = value;
    }

    /**
     * ViewType is the only int field and starts at 1, not 0.
     */
    public final int getViewType() {
        return this.ViewType;
    }

    public final void setViewType(int value) {
        this.ViewType = value;
    }

    /**
     * It is stored next to CorrectAnswer, but no method in this class compares the two.
     */
    @NotNull
    public final String getUserSelectedAnswer() {
        return this.UserSelectedAnswer;
    }

    public final void setUserSelectedAnswer(@NotNull String value) {
        this.UserSelectedAnswer = value;
    }

    /**
     * Field initialisers run before any setter can be called, so every getter returns a non-null
     * value on a fresh instance.
     */
    @NotNull
    private String JapaneseContent = "";
    @NotNull
    private String Mean = "";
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
    private String UnderlineText = "";
    @NotNull
    private String TopicID = "";
    @NotNull
    private String ExamTypeID = "";
    @NotNull
    private String QuestionID = "";
    @NotNull
    private String CorrectAnswerNumber = "";
    @NotNull
    private String ExamTypeTitle = "";
    @NotNull
    private String ExamTypeContent = "";
    @NotNull
    private String Yobi = "";
    private int ViewType = 1;
    @NotNull
    private String UserSelectedAnswer = "";

    public static final class QuestionCompanion {

        /**
         * Returns the shared instance itself rather than a copy, so changes made through its
         * setters are seen by every caller holding it.
         */
        @NotNull
        public final QuestionItem getEmpty() {
            return empty;
        }

        /**
         * Replaces the shared instance, while references already taken to the old one keep
         * pointing at it.
         */
        public final void setEmpty(@NotNull QuestionItem value) {
            QuestionItem.empty = value;
        }

        /**
         * Private, so Companion stays the single instance.
         */
        private QuestionCompanion() {
        }
    }
}
