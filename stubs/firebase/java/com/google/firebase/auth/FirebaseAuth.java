/*
 * Stand-in for Firebase's sign-in entry point (com.google.firebase.auth.FirebaseAuth), written for
 * this app from the way it calls it. Plain stand-in: no Google servers; a phone credential is
 * checked against the code PhoneAuthProvider "sent" (kept in its outbox). The signed-in user
 * lives in memory only.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Succeeds only when the credential's code is the one sent under its verification id; then
     * that number becomes the current user. Otherwise fails with
     * FirebaseAuthInvalidCredentialsException. The task is already complete when returned; its
     * listeners run on the main thread, as the real ones do.
     */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        // Only phone credentials are taken here, while Firebase's method accepts any
        // AuthCredential.
        String phoneNumber = PhoneAuthProvider.phoneNumberFor(credential.verificationId);
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_VERIFICATION_ID", "No code was sent under this verification id."));
        }
        if (!PhoneAuthProvider.codeMatches(credential.verificationId, credential.smsCode)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_VERIFICATION_CODE", "The verification code is not the one that was sent."));
        }
        FirebaseUser user = new FirebaseUser(phoneNumber);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    /** Forgets the signed-in user. */
    public void signOut() {
        currentUser = null;
    }
}
