package app.quiz;

/**
 * Undoes one message encoding, named as it appears in the message-encoding header.
 */
public interface Decompressor {
    String getEncodingName();
}
