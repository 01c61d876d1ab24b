package app.quiz;

import android.content.Context;

/**
 * Deprecated hook that is given a context and {@link Attributes}.
 */
@Deprecated
public interface Initializer {
     /**
      * Called with a context and Attributes. It returns nothing, so its only results are side
      * effects.
      */
     void initialize( Context context, Attributes attributes);
}
