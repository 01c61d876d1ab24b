// Stand-in for the Firebase start-up call that SettingsActivity makes (under the name it calls):
// the Firebase stand-ins in stubs/ need no start-up, so it does nothing.
package app.quiz;

import android.content.Context;

public final class n40 {
    public static void g(Context context) {
    }
}
