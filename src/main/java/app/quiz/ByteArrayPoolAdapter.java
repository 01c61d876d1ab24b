/*
 * Supplies byte arrays to a frame source, borrowing them from an array pool when one is given.
 */
package app.quiz;

public final class ByteArrayPoolAdapter implements FrameSource.ByteArrayAllocator {
  public final BitmapPool bitmapPool;
  public final ArrayPool arrayPool;

  public ByteArrayPoolAdapter(BitmapPool bitmapPool, ArrayPool arrayPool) {
    this.bitmapPool = bitmapPool;
    this.arrayPool = arrayPool;
  }

  @Override
  public byte[] getByteArray(int size) {
    // With a null array pool, each call allocates a new array of exactly size bytes; otherwise the
    // pool picks the array it returns.
    return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
  }
}
