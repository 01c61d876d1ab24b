// Stand-in for FirebaseApp's start-up call, which SettingsActivity makes: the Firebase stand-ins
// in stubs/ need no start-up, so it does nothing and, as the library does when it finds no
// options, gives no app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return null;
    }
}
