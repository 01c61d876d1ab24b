/*
 * Defines a release operation that may run only once. The private constructor limits subclasses to
 * nested classes such as ReleasableState.
 */
package app.quiz;

public abstract class Releasable {
  private Releasable() {
  }

  public abstract void release();

  /** Tracks whether the underlying data has been released. */
   public static class ReleasableState extends Releasable  {
    public volatile boolean released;

    @Override
    public void release() {
      // A second call throws IllegalStateException; volatile makes the set flag visible to other
      // threads.
      if (released) {
        throw new IllegalStateException("Already released");
      }
      released = true;

    }

    public ReleasableState() {

    }
  }
}
