/*
 * Holds four string fields behind getters and setters; each setter rejects null, so the fields
 * keep their non-null start.
 */
package app.quiz;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * One sub-title (exam type) row of a topic. Every field starts empty, never null.
 */
public final class SubTitleItem {
    /**
     * Starts as the empty string, so a row with nothing set reads as "" rather than null.
     */
    @NotNull
    private String ExamTypeID = "";

    @NotNull
    private String ExamTypeContent = "";

    @NotNull
    private String Yobi_1 = "";

    @NotNull
    private String Yobi_2 = "";

    @NotNull
    public final String getExamTypeID() {
        return this.ExamTypeID;
    }

    public final void setExamTypeID(@NotNull String value) {
        // Throws when value is null, so the field is left unchanged and the getter can never
        // return null; the other three setters do the same check.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ExamTypeID = value;
    }

    @NotNull
    public final String getExamTypeContent() {
        return this.ExamTypeContent;
    }

    public final void setExamTypeContent(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ExamTypeContent = value;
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
}
