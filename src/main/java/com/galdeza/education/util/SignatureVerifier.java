/*
 * Checks that the app is signed with the expected certificate. It takes the first signing
 * certificate of its own package, hashes it with SHA-1, renders the digest as uppercase hex and
 * compares that to the stored hash ignoring case. No signatures, or any exception while reading or
 * hashing, returns false.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureVerifier {
    private static String expectedSignatureHash = "D9697A5FF4C3051A5B9D3FAF439FBC718D0D01B9";

	public static boolean isSignatureValid(Context context) {
		try {
			Signature[] sigs = context.getPackageManager()
					.getPackageInfo(context.getPackageName(),
							PackageManager.GET_SIGNATURES).signatures;

			// Only the first signing certificate is compared
			if (sigs.length > 0) {
				final byte[] certBytes = sigs[0].toByteArray();
				final String sigHash = sha1Hex(certBytes);
				return expectedSignatureHash.equalsIgnoreCase(sigHash);
			}
			return false;
		} catch (Exception ex) {
			return false;
		}
	}

	private static String sha1Hex(byte[] in) throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("SHA1");
		digest.update(in);
		byte[] result = digest.digest();
		return toHex(result);
	}

	public static String toHex(byte[] bytes) {
		char[] hexDigit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };
		char[] buf = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			// The mask gives 0 to 255, so both nibble indexes stay within 0 to 15; for example,
			// 0x0A becomes "0A".
			int v = bytes[j] & 0x00FF;
			buf[(j * 2)] = hexDigit[(v >> 4)];
			buf[(j * 2 + 1)] = hexDigit[(v & 0xF)];
		}
		return new String(buf);
	}
	
}
