/*
 * Reads the sales channel name from the installed APK. It finds the first zip entry whose path
 * starts with META-INF/cztchannel_ and keeps the text after its first underscore.
 */
package com.galdeza.education.util;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
	
	/**
	 * 获取渠道名称
	 */
	public static String getChannelName(Context context) {
		String channelName = "";
		String sourceDir = context.getApplicationInfo().sourceDir;
		
		@SuppressWarnings("resource")
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(sourceDir);
			
			java.util.Enumeration<?> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = ((ZipEntry) entries.nextElement());
				
				String entryName = entry.getName();
				if (entryName.startsWith("META-INF/cztchannel_")) {
					channelName = entryName;
					break;
				}
				
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		

		
		String[] ch = channelName.split("_");
		// For META-INF/cztchannel_store1_b the first part is META-INF/cztchannel, so the result is
		// store1_b. No entry, a read error or nothing after the prefix all give an empty string.
		return (ch.length < 2) ? "" : channelName.substring(ch[0].length()+1);
	}
}
