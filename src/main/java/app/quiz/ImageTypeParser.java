package app.quiz;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Asks image header parsers for the type of a stream.
 */
public final class ImageTypeParser {
    /** How far a parser may read into the stream before it is reset. */
    public static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    private ImageTypeParser() {
    }

    /**
     * The first type other than UNKNOWN that a parser finds, else UNKNOWN. The stream is reset after
     * each parser; one without mark support is read through a buffer.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
            ArrayPool<?> byteArrayPool) throws IOException {
        if (!is.markSupported()) {
            is = new BufferedInputStream(is);
        }
        is.mark(MARK_READ_LIMIT);
        for (ImageHeaderParser parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
