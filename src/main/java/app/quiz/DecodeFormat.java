package app.quiz;

/**
 * The pixel format that decoded bitmaps should use.
 */
public enum DecodeFormat {
    PREFER_ARGB_8888
}
