package app.quiz;

import android.graphics.Bitmap;

public final class BitmapResource extends BaseResource<Bitmap> {
     /**
      * Uses a {@link LruBitmapPool} as default
      */
     public final BitmapPool bitmapPool;

     /**
      * Each instance creates its own LruBitmapPool, so no two resources share a pool.
      */
     public BitmapResource() {
          this.bitmapPool = new LruBitmapPool();
     }
}
