// Stand-in for the Firebase Kotlin entry object (Firebase, of the Firebase Kotlin extensions),
// which Java reaches as Firebase.INSTANCE; FirestoreKt.getFirestore(INSTANCE) gives its Firestore.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
