/*
 * Turns a string into its MD5 digest written as lowercase hex. A null password throws
 * NullPointerException from getBytes.
 */
package sore.com.scoreshop.ui;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    // 小写十六进制的 MD5
    public static String md5Password(String password) {
        try {
            // The digest is taken over the UTF-8 bytes, so the same text always gives the same
            // 16-byte result.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking turns the signed byte into 0..255, so each byte prints as exactly two
                // digits. For example, byte -1 becomes 255, which prints as "ff". The full result
                // is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Both checked exceptions are turned into an unchecked one, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }
}
