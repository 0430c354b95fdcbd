/*
 * Stand-in for Firebase's signed-in user (com.google.firebase.auth.FirebaseUser): plain stand-in
 * holding the phone number that was verified and a user id derived from it.
 */
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseUser {
    private final String phoneNumber;
    private final String uid;

    /**
     * Firebase assigns uids on its servers; here the uid is hashed from the number.
     */
    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // the same number always gets the same id, as a returning user would
        this.uid = UUID.nameUUIDFromBytes(phoneNumber.getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 28);
    }

    public String getUid() {
        return uid;
    }

    /** The number as it was verified, e.g. "+923001234567". */
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
