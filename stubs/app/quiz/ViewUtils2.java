// Stand-in for the Firestore Kotlin extension (Firebase.firestore), under the name Top20Activity
// uses.
package app.quiz;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.firebase.firestore.FirebaseFirestore;

public final class ViewUtils2 {
    public static FirebaseFirestore getFirestore(FirestoreHolder firebase) {
        return FirebaseFirestore.getInstance();
    }

    /** Whether the view lays out right to left (material's ViewUtils.isLayoutRtl). */
    public static boolean isRtl(View view) {
        return ViewUtils.isLayoutRtl(view);
    }
}
