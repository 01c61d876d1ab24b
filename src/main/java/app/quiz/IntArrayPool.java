/*
 * Describes int arrays for a generic array pool: each element counts as four bytes, and arrays are
 * created and measured by their length.
 */
package app.quiz;

public final class IntArrayPool implements ArrayPool<int[]> {
  public IntArrayPool() {
  }

  @Override
  public int getElementSize() {
    return Integer.BYTES;
  }

  @Override
  public int getLength(Object array) {
    return ((int[])array).length;
  }

  @Override
  public String getName() {
    return "IntegerArrayPool";
  }

  @Override
  public Object newArray(int length) {
    return new int[length];
  }
}
