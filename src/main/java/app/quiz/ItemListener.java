/*
 * Callbacks fired when a LifecycleListener is added or removed.
 */
package app.quiz;

import com.bumptech.glide.manager.LifecycleListener;

public interface ItemListener {
    void onItemAdded(LifecycleListener listener);
    void onItemRemoved(LifecycleListener listener);
}
