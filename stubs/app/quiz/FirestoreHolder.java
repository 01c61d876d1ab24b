// Stand-in for the Firebase Kotlin entry object (Firebase), under the name Top20Activity uses;
// ViewUtils2.getFirestore(INSTANCE) gives its Firestore.
package app.quiz;

public final class FirestoreHolder {
    public static final FirestoreHolder INSTANCE = new FirestoreHolder();

    private FirestoreHolder() {
    }
}
