// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseUser): an email/password account.
package com.google.firebase.auth;

/**
 * Firebase's FirebaseUser is abstract and carries far more account data.
 */
public class FirebaseUser {
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
