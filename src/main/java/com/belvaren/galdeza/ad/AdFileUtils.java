/*
 * Byte helpers for the ad disk cache: one drains a stream into memory, the other writes a byte
 * array to a file under a directory, creating the directory first.
 */
package com.belvaren.galdeza.ad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a stream whole, and writes bytes back to a file, for the ad views' disk cache. */
public class AdFileUtils {

    /** Reads the stream to its end and closes it; null when it can't be read. */
    public static byte[] readBytes(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            // Copies in 8 KB chunks until read returns -1, so stream length is limited only by
            // memory.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return out.toByteArray();
    }

    /** Writes the bytes to dir + name (dir made as needed) and returns that file. */
    public static File saveToFile(byte[] bytes, String dir, String name) {
        File file = new File(dir + name);
        // The directory is joined to the name as plain text, so dir must end with a separator.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The File is returned even when the write threw, so the caller cannot tell from the
        // result alone whether it holds the bytes.
        return file;
    }
}
