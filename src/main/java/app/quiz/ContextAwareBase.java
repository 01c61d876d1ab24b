package app.quiz;

import android.content.Context;

/**
 * Base class whose two-argument initialization hook does nothing by default.
 */
abstract public class ContextAwareBase extends BaseContextHandler implements Initializer {


    @Override
    public void initialize(final Context context, final Attributes attributes) {
    }
}
