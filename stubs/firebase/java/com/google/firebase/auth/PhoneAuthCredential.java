/*
 * Stand-in for Firebase's phone credential (com.google.firebase.auth.PhoneAuthCredential): plain
 * stand-in pairing a verification id with the code the user typed. Made by
 * PhoneAuthProvider.getCredential, checked by FirebaseAuth.signInWithCredential.
 */
package com.google.firebase.auth;

/**
 * Not an AuthCredential subclass, unlike Firebase's PhoneAuthCredential.
 */
public class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
