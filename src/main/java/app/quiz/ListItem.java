/*
 * Holds the text content and view type of one list entry, both changeable through setters; a new
 * item starts with empty content and view type 6.
 */
package app.quiz;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ListItem {
    @NotNull
    private String Content;
    private int ViewType;

    @NotNull
    public final String getContent() {
        return this.Content;
    }

    public final void setContent(@NotNull String value) {
        // Null content is rejected at once, so getContent never returns null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Content = value;
    }

    public final int getViewType() {
        return this.ViewType;
    }

    public final void setViewType(int value) {
        this.ViewType = value;
    }

    public ListItem() {
        this.Content = "";
        this.ViewType = 6;
    }
}
