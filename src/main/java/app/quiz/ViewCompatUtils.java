package app.quiz;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the next id to give a generated view, starting at 1 like AndroidX ViewCompat's counter.
 */
public final class ViewCompatUtils {
  public static final AtomicInteger nextGeneratedId = new AtomicInteger(1);
}
