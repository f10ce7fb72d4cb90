package com.quavero.mobile.util;

import android.util.Base64;

import java.security.SecureRandom;

public class CodeChallengeUtil {

    /**
     * A PKCE code verifier: 64 random bytes, Base64url without padding (86 characters, within
     * the 43-128 that RFC 7636 allows).
     */
    public static String generateRandomCodeVerifier() {
        byte[] bytes = new byte[64];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
