/*
 * Computes a file's MD5 as a lowercase hex string, reading 1 KB blocks into one static
 * MessageDigest created when the class loads.
 */
package com.demo.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5值生成工具类
 * 
 */
public class Md5Util {
	protected static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	/**
	 * Shared by every call; if MD5 is unavailable it stays null after the error is printed.
	 */
	protected static MessageDigest digest = null;
	static {
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			System.err.println(Md5Util.class.getName()
					+ "初始化失败，MessageDigest不支持MD5Util");
			e.printStackTrace();
		}
	}

	public static String md5File(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		byte[] buffer = new byte[1024];
		int numRead = 0;
		while ((numRead = in.read(buffer)) > 0) {
			digest.update(buffer, 0, numRead);
		}
		in.close();
		// digest() returns the hash and resets the digest for the next file.
		return toHex(digest.digest());
	}

	private static String toHex(byte[] bytes) {
		return toHexRange(bytes, 0, bytes.length);
	}

	private static String toHexRange(byte[] bytes, int off, int len) {
		StringBuffer buf = new StringBuffer(len * 2);
		for (int i = off, end = off + len; i < end; i++) {
			appendHexByte(bytes[i], buf);
		}
		return buf.toString();
	}

	/**
	 * Masking with 0xf0 and 0xf drops sign extension, so byte -1 becomes "ff" and 0xA5 becomes
	 * "a5".
	 */
	private static void appendHexByte(byte b, StringBuffer buf) {
		// 取b的高4位
		char c0 = hexDigits[(b & 0xf0) >> 4];
		// 取b的低4位
		char c1 = hexDigits[(b & 0xf)];
		buf.append(c0);
		buf.append(c1);
	}
}
