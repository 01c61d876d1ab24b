package app.quiz;

import android.graphics.Bitmap;

/**
 * The frames of an animated image, read one after another.
 */
public interface FrameSource {
    /** The bitmap of the current frame. */
    Bitmap nextFrame();

    /** Milliseconds to wait before the next frame is shown. */
    int getNextDelay();

    /** Moves on to the next frame. */
    void advance();

    int getCurrentFrameIndex();

    /** Gives the byte arrays a frame reader works in. */
    interface ByteArrayAllocator {
        byte[] getByteArray(int size);
    }
}
