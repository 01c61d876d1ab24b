// Stand-in for Firebase Authentication (a service that cannot be reached here): the result of a
// sign-in; the signed-in user is FirebaseAuth's current user.
package com.google.firebase.auth;

public class AuthResult {
}
