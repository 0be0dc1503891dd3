// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuthException): why an auth call failed.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    /**
     * The real Firebase constructor also takes an error code.
     */
    public FirebaseAuthException(String message) {
        super(message);
    }
}
