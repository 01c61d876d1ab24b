// Stand-in for Glide's com.bumptech.glide.load.ImageHeaderParser (Glide is not served here): only
// the members the app's image pieces call, with app.quiz.ArrayPool as the byte-array pool.
package com.bumptech.glide.load;

import app.quiz.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    /** The image formats a parser can tell from a header. */
    enum ImageType {
        GIF,
        UNKNOWN
    }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    /** The EXIF orientation (1 to 8), or -1 when it is unknown. */
    int getOrientation(InputStream is, ArrayPool<?> byteArrayPool) throws IOException;
}
