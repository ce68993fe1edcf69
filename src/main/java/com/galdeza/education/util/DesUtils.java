/*
 * Encrypts a UTF-8 string with DES, using the bytes of a password as the key, and returns the
 * ciphertext as Base64 text.
 */
package com.galdeza.education.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {

    private static String CHARSET = "UTF-8";

    public static String encrypt(String str, String pwd) {
        // Null or empty input is returned as it is. Any exception, including the one from encoding
        // a null ciphertext, also falls through and returns the original string.
        if (str != null && str.length() > 0) {
            try {
                return Base64.encodeToString(desEncrypt(str.getBytes(CHARSET), pwd), Base64.DEFAULT);
            } catch (Exception e) {
            }
        }
        return str;
    }

    public static byte[] desEncrypt(byte[] plainText, String pwd) throws Exception {
        byte[] encryptedData = null;
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            byte[] rawKeyData = pwd.getBytes();
            // DESKeySpec reads the first 8 key bytes and throws if fewer are present. The catch
            // below then leaves the result null.
            DESKeySpec keySpec = new DESKeySpec(rawKeyData);
            SecretKey key = keyFactory.generateSecret(keySpec);
            // A bare "DES" transformation takes the provider's default mode and padding.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encryptedData = cipher.doFinal(plainText);
        } catch (Exception e) {
        }
        return encryptedData;
    }
}
