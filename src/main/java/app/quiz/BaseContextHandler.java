/*
 * Gives ActionHandler a base class whose handle method accepts any request and does nothing.
 */
package app.quiz;

import android.content.Context;

public abstract class BaseContextHandler implements ActionHandler {

    @Override
    public void handle(Context context, ActionRequest action_request, ActionResult action_result) {

    }

}
