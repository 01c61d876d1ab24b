package app.quiz;

import java.io.File;

/**
 * Wraps the file as a resource without reading it. Any File is accepted.
 */
public class FileDecoder implements ResourceDecoder {

    @Override
    public Resource decode(Object s, int width, int height, Options options) {
        File o = (File) s;

        return new FileResource(o);
    }

    @Override
    public boolean handles(Object s, Options options) {
        File o = (File) s;

        return true;
    }
}
