/*
 * Pairs a copy-on-write listener set, which tolerates changes during iteration, with a volatile
 * Context seen across threads.
 */
package app.quiz;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextListenerHolder   {
    public final Set<OnContextAvailableListener> listeners= new CopyOnWriteArraySet<>();
    public volatile Context context;

}
