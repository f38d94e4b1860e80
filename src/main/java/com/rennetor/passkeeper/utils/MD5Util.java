/*
 * Hashes strings into 32 lowercase hex characters with the JDK's MD5 MessageDigest.
 */
package com.rennetor.passkeeper.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * Lowercase hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5(String text) {
        try {
            // A fresh MessageDigest per call, so concurrent calls share no state.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff maps the signed byte to 0–255, so -1 prints "ff"; %02x pads with a zero,
                // so 10 prints "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
