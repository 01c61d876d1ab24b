/*
 * Each lifecycle event loops over a snapshot copy of the set, so a target can be added or removed
 * during dispatch without breaking the loop. Entries vanish once their target is otherwise
 * unreachable.
 */
package app.quiz;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Forwards lifecycle events to every tracked target. Targets are held weakly.
 */
public final class RequestTracker implements LifecycleListener {
  public final Set<Target<?>> requests =
      Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());


  @Override
  public void onDestroy() {
    for (Target<?> target : Util.getSnapshot(requests)) {
      target.onDestroy();
    }
  }


  @Override
  public void onStart() {
    for (Target<?> target : Util.getSnapshot(requests)) {
      target.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Target<?> target : Util.getSnapshot(requests)) {
      target.onStop();
    }
  }

}
