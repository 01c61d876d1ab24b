package app.quiz;

import android.graphics.Bitmap;

public final class BitmapImageDecoderResourceDecoder extends ImageDecoderResourceDecoder<Bitmap> {
     /**
      * Uses a {@link RecyclingBitmapPool} as default
      */
     public final BitmapPool bitmapPool;

     /**
      * Each instance creates its own RecyclingBitmapPool, so no two decoders share a pool.
      */
     public BitmapImageDecoderResourceDecoder() {
          this.bitmapPool = new RecyclingBitmapPool();
     }
}
