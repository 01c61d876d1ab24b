/*
 * Callback that receives either a child list or an event, each with a string and Bundle.
 */
package app.quiz;

import android.os.Bundle;

import java.util.List;

public interface BrowserServiceCallback extends BaseCallback {
    void deliverChildren(String str, List<?> list, Bundle bundle);

    void deliverEvent(String str, Bundle bundle);
}
