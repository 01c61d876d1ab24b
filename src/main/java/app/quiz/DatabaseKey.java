package app.quiz;

import org.jetbrains.annotations.NotNull;

/**
 * The database password, as MainActivity loads it; empty until then.
 */
public final class DatabaseKey {
    @NotNull
    public static String password = "";
}
