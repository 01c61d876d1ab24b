/*
 * Logs a warning with the owning FirestoreManager's log tag and the exception whenever adding a
 * Firestore document fails.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class DocumentAddFailureListener2 implements OnFailureListener {

    @Override
    public final void onFailure(Exception e) {
        Log.w(this.owner.logTag, "Error adding document", e);
    }

    public final FirestoreManager owner;

    public DocumentAddFailureListener2(FirestoreManager owner) {
        this.owner = owner;
    }
}
