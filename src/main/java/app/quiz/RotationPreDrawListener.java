/*
 * Compares a view's rotation with the host's cached value before each draw and notifies the host
 * when it changes.
 */
package app.quiz;

import android.view.ViewTreeObserver;

public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final RotationHost host;

  @Override
  public boolean onPreDraw() {
    RotationHost h = host;
    float rot = h.view.getRotation();
    // Exact float comparison; the cache is updated before the callback, so each change triggers
    // one notification.
    if (h.rotation != rot) {
      h.rotation = rot;
      h.onRotationChanged();
    }
    // Returning true lets the current frame go on drawing.
    return true;
  }

  public RotationPreDrawListener(RotationHost host) {
    super();
    this.host = host;
  }
}
