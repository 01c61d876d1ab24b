// Stand-in for the Firestore Kotlin extension Firebase.firestore, under the name Java calls it
// (FirestoreKt.getFirestore), for Top20Activity: the default Firestore.
package com.google.firebase.firestore.ktx;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.ktx.Firebase;

public final class FirestoreKt {
    private FirestoreKt() {
    }

    public static FirebaseFirestore getFirestore(Firebase firebase) {
        return FirebaseFirestore.getInstance();
    }
}
