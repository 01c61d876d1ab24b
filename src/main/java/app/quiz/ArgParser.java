package app.quiz;

import com.google.common.io.BaseEncoding;

/**
 * Call metadata (headers and trailers) and the keys that name its entries.
 */
public final class ArgParser {
    /**
     * Encoding of binary metadata values: base64 without padding.
     */
    public static final Option<BaseEncoding> DEFAULT_OPTION =
            Option.create("binary-value-encoding", BaseEncoding.base64().omitPadding());

    /**
     * Converts a value of a metadata entry to and from its ASCII form.
     */
    public interface ArgHandler<T> {
    }

    /**
     * Key of a metadata entry: its name, whether it is a pseudo-header, and the value's handler.
     */
    public static final class ArgSpec<T> {
        public final String name;
        public final boolean pseudo;
        public final ArgHandler<T> handler;

        private ArgSpec(String name, boolean pseudo, ArgHandler<T> handler) {
            this.name = name;
            this.pseudo = pseudo;
            this.handler = handler;
        }

        public static <T> ArgSpec<T> create(String name, boolean pseudo, ArgHandler<T> handler) {
            return new ArgSpec<>(name, pseudo, handler);
        }
    }
}
