package app.quiz;

import android.content.Context;

/**
 * A module hook that registers its components with the image loader's registry.
 */
public interface ActionHandler {
    void handle(Context context, ActionRequest request, ActionResult result);
}
