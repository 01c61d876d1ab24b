package app.quiz;

import java.nio.charset.Charset;

public final class OptionFactory {
    public static final Charset ASCII = Charset.forName("US-ASCII");

    public static final Option DEFAULT = ArgParser.DEFAULT_OPTION;

    public interface OptionParser<T> extends ArgParser.ArgHandler<T> {
    }

    /*
     * Creates a spec for the given name; a name starting with ':' is flagged as such.
     */
    public static <T> ArgParser.ArgSpec<T> createOption(String name, OptionParser<T> parser) {
        // The isEmpty check comes first, so charAt(0) cannot throw on an empty name.
        return ArgParser.ArgSpec.create(name, !name.isEmpty() && name.charAt(0) == ':', parser);
    }
}
