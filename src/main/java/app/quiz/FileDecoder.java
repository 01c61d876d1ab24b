/*
 * Turns a File into a FileResource without reading it, ignoring size and options, and accepts
 * every File.
 */
package app.quiz;

import java.io.File;

public class FileDecoder implements ResourceDecoder {

    @Override
    public Resource decode(Object source, int width, int height, Options options) {
        return new FileResource((File) source);
    }

    @Override
    public boolean handles(Object source, Options options) {
        File file = (File) source;

        return true;
    }
}
