/*
 * A mutable holder for one listening question's data: identifiers, script text, four answer
 * options, the correct and user-chosen answers, an audio file name and timestamps. Every String
 * field starts as an empty string and is never null. Their setters check for null first and throw
 * on null, so the stored value stays unchanged. The view type defaults to 5 and may be set to any
 * int. The sequence number is the only nullable field. Getters return the stored references
 * directly, and nothing here checks one field against another.
 */
package app.quiz;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ListeningQuestionItem {
   /**
    * Every new instance starts at 5 until setViewType changes it.
    */
   private int ViewType = 5;
   /**
    * Null until set, because it has no default.
    */
   @Nullable
   private Integer SEQ;
   /**
    * Initialised to an empty string so the getter never returns null, even before any setter runs.
    */
   @NotNull
   private String ListenListID = "";
   @NotNull
   private String ListenKindID = "";
   @NotNull
   private String ScriptText = "";
   /**
    * The four options are independent strings; the order or count of choices is not enforced here.
    */
   @NotNull
   private String Answer1 = "";
   @NotNull
   private String Answer2 = "";
   @NotNull
   private String Answer3 = "";
   @NotNull
   private String Answer4 = "";
   /**
    * Nothing ties this or UserSelectedAnswer to Answer1 to Answer4; callers compare them.
    */
   @NotNull
   private String CorrectAnswer = "";
   @NotNull
   private String UserSelectedAnswer = "";
   /**
    * Stored exactly as given, with no check that a file exists.
    */
   @NotNull
   private String Audiofile = "";
   @NotNull
   private String Yobi_1 = "";
   @NotNull
   private String Yobi_2 = "";
   /**
    * Kept as strings with no parsing or format check.
    */
   @NotNull
   private String InsDate = "";
   @NotNull
   private String UpdDate = "";

   public final int getViewType() {
      return this.ViewType;
   }

   /**
    * Accepts any int, including negatives.
    */
   public final void setViewType(int value) {
      this.ViewType = value;
   }

   @Nullable
   public final Integer getSEQ() {
      return this.SEQ;
   }

   /**
    * Unlike the String setters, this one accepts null and performs no check.
    */
   public final void setSEQ(@Nullable Integer value) {
      this.SEQ = value;
   }

   @NotNull
   public final String getListenListID() {
      return this.ListenListID;
   }

   public final void setListenListID(@NotNull String value) {
      // The label is the parameter name reported if the check fails; a null value throws before
      // the field is assigned.
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.ListenListID = value;
   }

   @NotNull
   public final String getListenKindID() {
      return this.ListenKindID;
   }

   public final void setListenKindID(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.ListenKindID = value;
   }

   @NotNull
   public final String getScriptText() {
      return this.ScriptText;
   }

   public final void setScriptText(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.ScriptText = value;
   }

   @NotNull
   public final String getAnswer1() {
      return this.Answer1;
   }

   public final void setAnswer1(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.Answer1 = value;
   }

   @NotNull
   public final String getAnswer2() {
      return this.Answer2;
   }

   public final void setAnswer2(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.Answer2 = value;
   }

   @NotNull
   public final String getAnswer3() {
      return this.Answer3;
   }

   public final void setAnswer3(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.Answer3 = value;
   }

   @NotNull
   public final String getAnswer4() {
      return this.Answer4;
   }

   public final void setAnswer4(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.Answer4 = value;
   }

   @NotNull
   public final String getCorrectAnswer() {
      return this.CorrectAnswer;
   }

   public final void setCorrectAnswer(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.CorrectAnswer = value;
   }

   @NotNull
   public final String getUserSelectedAnswer() {
      return this.UserSelectedAnswer;
   }

   public final void setUserSelectedAnswer(@NotNull String value) {
      // Overwritten on each call; the previous choice is not kept.
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.UserSelectedAnswer = value;
   }

   @NotNull
   public final String getAudiofile() {
      return this.Audiofile;
   }

   public final void setAudiofile(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.Audiofile = value;
   }

   @NotNull
   public final String getYobi_1() {
      return this.Yobi_1;
   }

   public final void setYobi_1(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.Yobi_1 = value;
   }

   @NotNull
   public final String getYobi_2() {
      return this.Yobi_2;
   }

   public final void setYobi_2(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.Yobi_2 = value;
   }

   @NotNull
   public final String getInsDate() {
      return this.InsDate;
   }

   public final void setInsDate(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.InsDate = value;
   }

   @NotNull
   public final String getUpdDate() {
      return this.UpdDate;
   }

   public final void setUpdDate(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.UpdDate = value;
   }
}
