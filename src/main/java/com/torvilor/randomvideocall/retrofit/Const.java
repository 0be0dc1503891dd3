/*
 * Shared preference keys, plus an email check that uses the platform address pattern and requires
 * the whole string to match.
 */
package com.torvilor.randomvideocall.retrofit;

import android.util.Patterns;

public class Const {
    public static final String Settings = "settings";
    public static final String FREE_COINS_ADDED = "free_coins_added";

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
