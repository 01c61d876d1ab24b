package app.quiz;

import org.jetbrains.annotations.NotNull;

/**
 * Shared static text, initially empty.
 */
public final class TextHolder {
    @NotNull
    public static String text = "";
}
