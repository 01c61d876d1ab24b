/*
 * Failure callback for a Play services task that adds a document: it logs the exception as a
 * warning under the FirestoreManager's log tag and does nothing else, so the failure is neither
 * rethrown nor retried.
 */
package app.quiz;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentAddFailureListener implements OnFailureListener {
   public final FirestoreManager repository;

   public DocumentAddFailureListener(FirestoreManager repository) {
      this.repository = repository;
   }

   @Override
   public final void onFailure(Exception it) {
      FirestoreManager repository = this.repository;
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(it, "e");
      Log.w(repository.logTag, "Error adding document", it);
   }
}
