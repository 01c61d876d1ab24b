/*
 * Handles the failure of a Firestore task by logging the exception at debug level under the owning
 * manager's log tag. It does not retry or rethrow.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class LogFailureListener implements OnFailureListener
{
    public final FirestoreManager owner;

    @Override
    public final void onFailure(Exception exception)
    {
        FirestoreManager manager = this.owner;
        // Both checks throw NullPointerException on null, before anything is logged.
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Log.d(manager.logTag, "get failed with ", exception);
    }

    public LogFailureListener(FirestoreManager owner)
    {
        this.owner = owner;
    }
}
