package app.quiz;

import java.io.IOException;

/**
 * Decodes data of type T into a resource of type Z.
 */
public interface ResourceDecoder<T, Z> {
    /** Whether this decoder can decode the given data with the given options. */
    boolean handles(T source, Options options) throws IOException;

    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
