/*
 * Wraps a non-null Bitmap together with the BitmapPool it belongs to, exposing it through the
 * Resource interface. The reported size is the bitmap's byte size. Recycling hands the bitmap back
 * to the pool instead of releasing it.
 */
package app.quiz;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

import java.util.Objects;

public class BitmapResource implements Resource, Initializable {

    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        Objects.requireNonNull(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        Objects.requireNonNull(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Object get() {
        return bitmap;
    }


    /**
     * Unlike the constructor, which throws on a null bitmap, this returns null, so a missing
     * bitmap passes through as a null resource.
     */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }


    @Override
    public void prepareToDraw() {
        bitmap.prepareToDraw();
    }


    @Override
    public int getSize() {
        return Util.getBitmapByteSize(bitmap);
    }


    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }


    @Override
    public void recycle() {
        bitmapPool.put(bitmap);
    }
}
