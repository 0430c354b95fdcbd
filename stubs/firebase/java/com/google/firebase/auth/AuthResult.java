/*
 * Stand-in for Firebase's sign-in result (com.google.firebase.auth.AuthResult): plain stand-in
 * carrying the user that signed in.
 */
package com.google.firebase.auth;

/**
 * A class here, while Firebase's AuthResult is an interface.
 */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
