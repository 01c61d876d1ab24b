/*
 * Holds the position and message of one error, with plain getters and setters; the message starts
 * empty and the position starts at zero.
 */
package app.quiz;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDetail {
    private int Position;
    @NotNull
    private String Message = "";

    @NotNull
    public final String getMessage() {
        return this.Message;
    }

    public final int getPosition() {
        return this.Position;
    }

    public final void setMessage(@NotNull String message) {
        // Null messages are rejected here, so getMessage never returns null.
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.Message = message;
    }

    public final void setPosition(int position) {
        this.Position = position;
    }
}
