// Stand-in for Firebase Authentication (a service that cannot be reached here).
package com.google.firebase.auth;

public abstract class AuthCredential {
}
