/*
 * Stand-in for Firebase's phone sign-in (com.google.firebase.auth.PhoneAuthProvider), written for
 * this app. Plain stand-in: no SMS is sent. verifyPhoneNumber makes a random 6-digit code, keeps it
 * in a static outbox (read it with lastCodeSentTo / outbox, as if reading the SMS), writes it to
 * the log, and posts onCodeSent to the main thread. Every request, first or resend, gets a new
 * verification id and a new code; each id stays valid with its own code.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final String TAG = "PhoneAuthProvider";
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Never cleared, so every code stays valid for the whole run, while Firebase's codes expire.
     */
    private static final List<SentCode> OUTBOX = new ArrayList<>();

    private PhoneAuthProvider() {
    }

    /** One "SMS": the number it went to (as given, e.g. "+923001234567"), its verification id and code. */
    public static final class SentCode {
        public final String phoneNumber;
        public final String verificationId;
        public final String code;

        SentCode(String phoneNumber, String verificationId, String code) {
            this.phoneNumber = phoneNumber;
            this.verificationId = verificationId;
            this.code = code;
        }

        @Override
        public String toString() {
            return "SentCode{" + phoneNumber + ", " + verificationId + ", " + code + "}";
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        /**
         * Never called by this stub, since it has no instant verification or SMS auto-retrieval.
         * Firebase's calls it for those. This class also lacks onCodeAutoRetrievalTimeOut.
         */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    /** Handed to onCodeSent; passing it back with setForceResendingToken asks for a new code. */
    public static class ForceResendingToken {
        final String phoneNumber;

        ForceResendingToken(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    /**
     * "Sends" a new code to options' number: the code is in the outbox when this returns;
     * onCodeSent (or onVerificationFailed for a number not in +<digits> form) runs later on the
     * main thread.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final String phone = options.phoneNumber;
        Handler main = new Handler(Looper.getMainLooper());
        if (phone == null || !phone.matches("\\+[1-9][0-9]{6,14}")) {
            Log.w(TAG, "not sending a code to invalid number " + phone);
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The phone number is not a valid number: " + phone)));
            return;
        }
        final SentCode sent = new SentCode(phone, UUID.randomUUID().toString(),
                String.format("%06d", RANDOM.nextInt(1_000_000)));
        synchronized (OUTBOX) {
            OUTBOX.add(sent);
        }
        Log.i(TAG, "SMS to " + phone + ": your verification code is " + sent.code
                + (options.forceResendingToken != null ? " (resent)" : "")
                + " [verification id " + sent.verificationId + "]");
        final ForceResendingToken token = new ForceResendingToken(phone);
        main.post(() -> callbacks.onCodeSent(sent.verificationId, token));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** The newest code sent to this number (exactly as passed to setPhoneNumber), or null. */
    public static String lastCodeSentTo(String phoneNumber) {
        synchronized (OUTBOX) {
            for (int i = OUTBOX.size() - 1; i >= 0; i--) {
                if (OUTBOX.get(i).phoneNumber.equals(phoneNumber)) return OUTBOX.get(i).code;
            }
        }
        return null;
    }

    /** Every code sent so far, oldest first (a copy). */
    public static List<SentCode> outbox() {
        synchronized (OUTBOX) {
            return Collections.unmodifiableList(new ArrayList<>(OUTBOX));
        }
    }

    private static SentCode sentUnder(String verificationId) {
        synchronized (OUTBOX) {
            for (SentCode s : OUTBOX) {
                if (s.verificationId.equals(verificationId)) return s;
            }
        }
        return null;
    }

    static String phoneNumberFor(String verificationId) {
        SentCode s = sentUnder(verificationId);
        return s == null ? null : s.phoneNumber;
    }

    static boolean codeMatches(String verificationId, String code) {
        SentCode s = sentUnder(verificationId);
        return s != null && s.code.equals(code);
    }
}
