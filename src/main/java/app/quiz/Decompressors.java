/*
 * Supplies the two built-in decompressors; each only reports the encoding name it answers to in
 * the message-encoding header.
 */
package app.quiz;

/**
 * The built-in decompressors: gzip and identity (no encoding).
 */
public final class Decompressors {
    public static final class Gzip implements Decompressor {
        @Override
        public String getEncodingName() {
            return "gzip";
        }
    }

    public static final class Identity implements Decompressor {
        public static final Identity INSTANCE = new Identity();

        /**
         * Private, so INSTANCE is the sole Identity.
         */
        private Identity() {
        }

        @Override
        public String getEncodingName() {
            return "identity";
        }
    }
}
