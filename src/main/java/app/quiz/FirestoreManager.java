package app.quiz;

import android.content.Context;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The app's writes to the cloud store: users by id in "users", mock-test results in
 * "dashBoardInfo" (which the Top 20 screen reads).
 */
public final class FirestoreManager {
  public final String logTag = "FirestoreManager";
  private final FirebaseFirestore db = FirebaseFirestore.getInstance();

  public FirestoreManager(Context context) {
  }

  /**
   * A new user is stored whole; a known one only gets its LastActiveDate, so its register date
   * and diamonds stay.
   */
  public final void saveUser(UserInfo userInfo, String uid) {
    DocumentReference user = db.collection("users").document(uid);
    user.get().addOnSuccessListener(snapshot -> {
      if (snapshot.exists()) {
        user.update("LastActiveDate", userInfo.getLastActiveDate());
      } else {
        user.set(userInfo.toMap());
      }
    }).addOnFailureListener(new LogFailureListener(this));
  }

  public final void saveResult(ResultInfo resultInfo) {
    db.collection("dashBoardInfo").add(resultInfo.toMap()).addOnFailureListener(new DocumentAddFailureListener2(this));
  }
}
