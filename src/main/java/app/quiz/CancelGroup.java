package app.quiz;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds an active flag and the cancellables registered with it.
 */
public abstract class CancelGroup {

    /**
     * Copy-on-write lets cancelAll iterate while children are added or removed. cancelAll neither
     * clears the list nor changes active.
     */
    public CopyOnWriteArrayList<Cancellable> children;
    public boolean active;

    public CancelGroup(boolean active) {
        this.children = new CopyOnWriteArrayList<>();
        this.active = active;
    }

    public abstract void start();

    /**
     * Cancels every registered cancellable.
     */
    public final void cancelAll() {
        for (Cancellable child : children) {
            child.cancel();
        }
    }
}
