/*
 * Holds one topic record as eleven string properties. Each starts as the empty string and is
 * exposed through a getter and a setter. Every setter throws on null, so no property ever holds
 * null. A shared instance is reached through Companion.getEmpty and can be swapped with setEmpty.
 * It is one mutable object, so a setter called on it changes it for every caller holding it.
 */
package app.quiz;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Topic {

  @NotNull
  private String InsDate = "";
  @NotNull
  private String LevelID = "";
  @NotNull
  private String ReadingType = "";
  @NotNull
  private String TopicID = "";
  @NotNull
  private String TopicKindID = "";
  @NotNull
  private String TopicTitle = "";
  @NotNull
  private String UpdDate = "";
  /**
   * Yobi_1 to Yobi_4 are stored and returned like the other properties, with no further handling
   * here.
   */
  @NotNull
  private String Yobi_1 = "";
  @NotNull
  private String Yobi_2 = "";
  @NotNull
  private String Yobi_3 = "";
  @NotNull
  private String Yobi_4 = "";

  @NotNull
  public final String getInsDate() {
    return this.InsDate;
  }

  @NotNull
  public final String getLevelID() {
    return this.LevelID;
  }

  @NotNull
  public final String getReadingType() {
    return this.ReadingType;
  }

  @NotNull
  public final String getTopicID() {
    return this.TopicID;
  }

  @NotNull
  public final String getTopicKindID() {
    return this.TopicKindID;
  }

  @NotNull
  public final String getTopicTitle() {
    return this.TopicTitle;
  }

  @NotNull
  public final String getUpdDate() {
    return this.UpdDate;
  }

  @NotNull
  public final String getYobi_1() {
    return this.Yobi_1;
  }

  @NotNull
  public final String getYobi_2() {
    return this.Yobi_2;
  }

  @NotNull
  public final String getYobi_3() {
    return this.Yobi_3;
  }

  @NotNull
  public final String getYobi_4() {
    return this.Yobi_4;
  }

  /**
   * Each setter follows this pattern: Intrinsics.checkNotNullParameter throws if value is null, so
   * the non-null defaults can only be replaced by non-null strings.
   */
  public final void setInsDate(@NotNull String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.InsDate = value;
  }

  public final void setLevelID(@NotNull String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.LevelID = value;
  }

  public final void setReadingType(@NotNull String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.ReadingType = value;
  }

  public final void setTopicID(@NotNull String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.TopicID = value;
  }

  public final void setTopicKindID(@NotNull String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.TopicKindID = value;
  }

  public final void setTopicTitle(@NotNull String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.TopicTitle = value;
  }

  public final void setUpdDate(@NotNull String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.UpdDate = value;
  }

  public final void setYobi_1(@NotNull String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Yobi_1 = value;
  }

  public final void setYobi_2(@NotNull String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Yobi_2 = value;
  }

  public final void setYobi_3(@NotNull String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Yobi_3 = value;
  }

  public final void setYobi_4(@NotNull String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Yobi_4 = value;
  }

  /**
   * Static holder for the shared instance, reached as Topic.Companion.
   */
  public static final class Companion {
    private Companion() {}

    /**
     * Returns the current value of the static field, so it reflects any earlier setEmpty call.
     */
    @NotNull
    public final Topic getEmpty() {
      return Topic.empty;
    }

    /**
     * Replaces the shared instance for later getEmpty calls; references already obtained still
     * point to the old object.
     */
    public final void setEmpty(@NotNull Topic value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      Topic.empty = value;
    }

    /**
     * Only delegates to the private constructor; the marker argument is ignored, and the static
     * field below passes null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @NotNull
  public static final Topic.Companion Companion = new Topic.Companion((DefaultConstructorMarker)null);
  /**
   * Created during class initialization with all properties empty; getEmpty returns this same
   * object until setEmpty replaces it.
   */
  @NotNull
  private static Topic empty = new Topic();
}
