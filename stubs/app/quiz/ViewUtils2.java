// Stand-in for the Firestore Kotlin extension (Firebase.firestore), under the name Top20Activity
// uses.
package app.quiz;

import com.google.firebase.firestore.FirebaseFirestore;

public final class ViewUtils2 {
    public static FirebaseFirestore getFirestore(FirestoreHolder firebase) {
        return FirebaseFirestore.getInstance();
    }
}
