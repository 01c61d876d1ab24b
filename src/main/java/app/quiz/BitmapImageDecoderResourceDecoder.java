package app.quiz;

import android.graphics.Bitmap;

public final class BitmapImageDecoderResourceDecoder extends ImageDecoderResourceDecoder<Bitmap> {
     /**
      * Uses a {@link LruBitmapPool} as default
      */
     public final BitmapPool bitmapPool;

     /**
      * Each instance creates its own LruBitmapPool, so no two decoders share a pool.
      */
     public BitmapImageDecoderResourceDecoder() {
          this.bitmapPool = new LruBitmapPool();
     }
}
