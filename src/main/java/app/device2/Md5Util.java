/*
 * Computes MD5 hex digests from one shared MessageDigest prototype, cloning it on each call so
 * callers never update the same digest instance.
 */
package app.device2;

import app.util.StringBuilderHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static MessageDigest digest;

    static {
        try {
            // If MD5 is unavailable the exception is only printed and digest stays null.
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public Md5Util() {
    }

    // Returns the lowercase hex MD5 of the string, or null if the digest can't be cloned
    public static String md5(String input) {
        // Encodes with the platform default charset, so the same text can hash differently across
        // charsets.
        byte[] bytes = input.getBytes();
        try {
            MessageDigest messageDigest = (MessageDigest) digest.clone();
            messageDigest.update(bytes);
            byte[] hash = messageDigest.digest();
            String hex = "";
            for (byte b : hash) {
                String hexString = Integer.toHexString(b & 255);
                // Pads single-digit values: a byte of 0x0a gives "a", written as "0a", so every
                // byte yields two characters and the result is 32 characters long.
                if (hexString.length() == 1) {
                    hex = StringBuilderHelper.concat(hex, "0");
                }
                hex = StringBuilderHelper.concat(hex, hexString);
            }
            return hex;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
