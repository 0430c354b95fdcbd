/*
 * Stand-in for Firebase's bad-credential error (com.google.firebase.auth.
 * FirebaseAuthInvalidCredentialsException): plain stand-in, a real com.google.firebase.FirebaseException
 * (from Google's play-services-basement), raised for a wrong code or verification id and for a
 * malformed phone number.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Extends FirebaseException directly, while Firebase's extends FirebaseAuthException.
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
