// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth): email/password accounts kept in memory for
// the process; results are completed Tasks.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return fail("Not an email address: " + email);
        }
        if (password == null || password.length() < 6) {
            return fail("Password too short: 6 characters at least");
        }
        if (users.containsKey(email)) {
            return fail("An account already uses " + email);
        }
        FirebaseUser user = new FirebaseUser(email);
        users.put(email, user);
        passwords.put(email, password);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!users.containsKey(email)) {
            return fail("No account for " + email);
        }
        if (!passwords.get(email).equals(password)) {
            return fail("Wrong password for " + email);
        }
        currentUser = users.get(email);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!users.containsKey(email)) {
            return fail("No account for " + email);
        }
        // Sends nothing; the task only checks that the account exists.
        return Tasks.forResult(null);
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    private static <T> Task<T> fail(String message) {
        // Every failure is a plain FirebaseAuthException, unlike Firebase, which uses subclasses
        // such as FirebaseAuthUserCollisionException or FirebaseAuthInvalidCredentialsException.
        return Tasks.forException(new FirebaseAuthException(message));
    }
}
