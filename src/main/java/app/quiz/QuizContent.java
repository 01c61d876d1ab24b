/*
 * Mutable container for quiz data: subtitle items, question items, reading questions and a list of
 * QuizQuestion. Each list starts empty and can be replaced wholesale through its setter, which
 * rejects null. One shared instance is reachable through Companion.getEmpty and can be replaced
 * with setEmpty.
 */
package app.quiz;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuizContent {
   @NotNull
   private ArrayList<SubTitleItem> ListSubTitle = new ArrayList();
   @NotNull
   private ArrayList<QuestionItem> ListQuizQuestion = new ArrayList();
   @NotNull
   private ArrayList<QuizReadQuestion> ListQuizReadQuestion = new ArrayList();
   @NotNull
   private ArrayList<QuizQuestion> ListAnswerReadQuizModel = new ArrayList();
   /**
    * This starts as a fresh QuizContent with empty lists. However, getEmpty returns this live
    * object and the getters return the lists themselves, so anything added to them is seen by
    * every later getEmpty caller.
    */
   @NotNull
   private static QuizContent empty = new QuizContent();
   @NotNull
   public static final Companion Companion = new Companion(null);

   @NotNull
   public final ArrayList<SubTitleItem> getListSubTitle() {
      // Returns the stored list itself, not a copy, so changes the caller makes are visible
      // through this object.
      return this.ListSubTitle;
   }

   public final void setListSubTitle(@NotNull ArrayList<SubTitleItem> list) {
      Intrinsics.checkNotNullParameter(list, "<set-?>");
      this.ListSubTitle = list;
   }

   @NotNull
   public final ArrayList<QuestionItem> getListQuizQuestion() {
      return this.ListQuizQuestion;
   }

   public final void setListQuizQuestion(@NotNull ArrayList<QuestionItem> list) {
      Intrinsics.checkNotNullParameter(list, "<set-?>");
      this.ListQuizQuestion = list;
   }

   @NotNull
   public final ArrayList<QuizReadQuestion> getListQuizReadQuestion() {
      return this.ListQuizReadQuestion;
   }

   public final void setListQuizReadQuestion(@NotNull ArrayList<QuizReadQuestion> list) {
      Intrinsics.checkNotNullParameter(list, "<set-?>");
      this.ListQuizReadQuestion = list;
   }

   @NotNull
   public final ArrayList<QuizQuestion> getListAnswerReadQuizModel() {
      return this.ListAnswerReadQuizModel;
   }

   public final void setListAnswerReadQuizModel(@NotNull ArrayList<QuizQuestion> list) {
      Intrinsics.checkNotNullParameter(list, "<set-?>");
      this.ListAnswerReadQuizModel = list;
   }

   public static final class Companion {
      @NotNull
      public final QuizContent getEmpty() {
         return QuizContent.empty;
      }

      public final void setEmpty(@NotNull QuizContent content) {
         Intrinsics.checkNotNullParameter(content, "<set-?>");
         QuizContent.empty = content;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
