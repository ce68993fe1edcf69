/*
 * Keeps byte arrays and bitmaps as files in one directory, with one instance per directory and
 * process. The directory is bounded by total bytes and file count through least-recently-used
 * eviction. DiskCache maps keys to files and does the I/O. LruFileStore tracks size, count and a
 * file-to-last-use map, which DirScanTask first fills from disk on a background thread. Every
 * write ends in commit, which evicts before counting the new file, and every read goes through
 * touch, which refreshes the use time. Stored bytes may start with a time header that get checks
 * and strips.
 */
package com.belvaren.ad.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache {

    /**
     * Keyed by absolute path plus "_" and the process id, so repeated calls for one directory in
     * one process share an instance.
     */
    private static Map<String, DiskCache> instances = new HashMap<String, DiskCache>();
    private LruFileStore store;

    /**
     * 获取DiskCache
     *
     * @param dir 缓存目录
     * @return DiskCache for dir directoy
     */
    public static DiskCache getInstance(File dir) {
        // Defaults are 50,000,000 bytes and Integer.MAX_VALUE files.
        return getInstance(dir, 50000000, Integer.MAX_VALUE);
    }

    private static String getProcessSuffix() {
        return "_" + android.os.Process.myPid();
    }

    /**
     * 获取DiskCache
     *
     * @param dir      缓存目录
     * @param maxSize  缓存目录最大容量
     * @param maxCount 缓存目录最大文件数
     * @return DiskCache for dir directoy
     */
    public static DiskCache getInstance(File dir, long maxSize, int maxCount) {
        DiskCache diskCache = instances.get(dir.getAbsoluteFile() + getProcessSuffix());
        if (diskCache == null) {
            diskCache = new DiskCache(dir, maxSize, maxCount);
            instances.put(dir.getAbsolutePath() + getProcessSuffix(), diskCache);
        }
        return diskCache;
    }

    private DiskCache(File dir, long maxSize, int maxCount) {
        // mkdirs is tried only when the directory is missing, and failing to create it aborts
        // construction.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
        }
        store = new LruFileStore(dir, maxSize, maxCount);
    }

    /**
     * The optional header is 13 bytes of creation time in milliseconds, then '-', then the
     * lifetime in seconds, then a space before the payload.
     */
    private static class CacheCodec {

        /**
         * For example, header "0000000005000-60 " loses its leading zeros to give time 5000, and
         * expires once the clock passes 5000 + 60 * 1000 = 65000 ms. Bytes without a valid header
         * never expire.
         */
        private static boolean isExpired(byte[] bytes) {
            String[] header = parseHeader(bytes);
            if (header != null && (header.length == 2)) {
                String timestamp = header[0];
                while (timestamp.startsWith("0")) {
                    timestamp = timestamp.substring(1, timestamp.length());
                }
                long time = Long.valueOf(timestamp);
                long expires = Long.valueOf(header[1]);
                long current = System.currentTimeMillis();
                if (current > (time + expires * 1000)) {
                    return true;
                }
            }
            return false;
        }

        private static byte[] stripHeader(byte[] bytes) {
            byte[] newBytes = bytes;
            if (hasHeader(bytes)) {
                // The payload starts after the first space, so the payload itself may contain
                // spaces.
                newBytes = copyRange(bytes, indexOf(bytes, ' ') + 1, bytes.length);
            }
            return newBytes;
        }

        private static boolean hasHeader(byte[] bytes) {
            // Byte 13 must be '-', and the first space must fall after byte 14, so the lifetime
            // field has at least one byte.
            return bytes != null && bytes.length > 15 && bytes[13] == '-' && indexOf(bytes, ' ') > 14;
        }

        private static String[] parseHeader(byte[] bytes) {
            if (hasHeader(bytes)) {
                return new String[]{new String(copyRange(bytes, 0, 13)),
                        new String(copyRange(bytes, 14, indexOf(bytes, ' ')))};
            }
            return null;
        }

        private static int indexOf(byte[] bytes, char c) {
            for (int i = 0; i < bytes.length; i++) {
                if (bytes[i] == c) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Throws when end precedes start. If end runs past the array, the tail of the copy stays
         * zero.
         */
        private static byte[] copyRange(byte[] original, int start, int end) {
            int len = end - start;
            if (len < 0) {
                throw new IllegalArgumentException(start + " > " + end);
            }
            byte[] copy = new byte[len];
            System.arraycopy(original, start, copy, 0, Math.min(original.length - start, len));
            return copy;
        }

        private static byte[] toBytes(Bitmap bitmap) {
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Compresses to PNG, which is lossless, so the quality value 100 does not change the
            // output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return baos.toByteArray();
        }

        private static Bitmap toBitmap(byte[] data) {
            if (data.length == 0) {
                return null;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }

    }

    /**
     * Counters and lastUsage for an existing file are backed out first, so commit can re-add the
     * rewritten file without counting it twice. commit runs in finally even when the write failed,
     * and it measures whatever the file holds at that point.
     */
    public void put(String key, byte[] data) {
        File file = store.fileFor(key);
        if (file.exists()) {
            store.cacheSize.addAndGet(-store.sizeOf(file));
            store.cacheTotal.addAndGet(-1);
            store.lastUsage.remove(file);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            store.commit(file);
        }
    }

    public byte[] get(String key) {
        byte[] bb = null;
        RandomAccessFile ra = null;
        boolean expired = false;
        try {
            // touch refreshes the use time before the read, so reads count as use for eviction.
            File f = store.touch(key);
            if (!f.exists()) {
                return bb;
            }
            ra = new RandomAccessFile(f, "r");
            // Reads the whole file, header included, into one buffer sized from its length.
            byte b[] = new byte[(int) ra.length()];
            ra.read(b);
            if (CacheCodec.isExpired(b)) {
                expired = true;
            } else {
                bb = CacheCodec.stripHeader(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (ra != null) {
                    ra.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // expired entries are removed once the file has been closed
        if (expired) {
            remove(key);
        }
        return bb;
    }

    public void put(String key, Bitmap bitmap) {
        put(key, CacheCodec.toBytes(bitmap));
    }

    public Bitmap getBitmap(String key) {
        // Returns null when nothing is cached or the entry has expired. An empty payload also
        // yields null from toBitmap.
        return get(key) == null ? null : CacheCodec.toBitmap(get(key));
    }

    public boolean remove(String key) {
        return store.delete(key);
    }

    public class LruFileStore {

        /**
         * Synchronized map from file to last-use time in milliseconds; evictOldest picks the
         * smallest value.
         */
        final Map<File, Long> lastUsage = Collections.synchronizedMap(new HashMap<File, Long>());
        protected File directory;
        /**
         * Running byte total and file count, adjusted on every put, delete and eviction, and
         * overwritten by DirScanTask.
         */
        final AtomicLong cacheSize;
        final AtomicInteger cacheTotal;
        private final long maxSize;
        private final int maxCount;

        private LruFileStore(File directory, long maxSize, int maxCount) {
            this.directory = directory;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            cacheSize = new AtomicLong();
            cacheTotal = new AtomicInteger();
            startScan();
        }

        private void startScan() {
            new Thread(new DirScanTask(this)).start();
        }

        /**
         * First evicts until one more file fits under maxCount, then until the new file's bytes
         * fit under maxSize. Only then does it add the file to both counters and stamp its use
         * time. For example, with maxCount 3 and 3 files tracked, one file is evicted before the
         * count goes back to 3.
         */
        private void commit(File file) {
            int total = cacheTotal.get();
            while ((total + 1) > maxCount) {
                long removedSize = evictOldest();
                cacheSize.addAndGet(-removedSize);
                total = cacheTotal.addAndGet(-1);
            }
            cacheTotal.addAndGet(1);
            long size = sizeOf(file);
            long curSize = cacheSize.get();
            while (curSize + size > maxSize) {
                long removedSize = evictOldest();
                curSize = cacheSize.addAndGet(-removedSize);
            }
            cacheSize.addAndGet(size);
            Long now = System.currentTimeMillis();
            file.setLastModified(now);
            lastUsage.put(file, now);
        }

        private File touch(String key) {
            File file = fileFor(key);
            Long now = System.currentTimeMillis();
            if (file.exists()) {
                file.setLastModified(now);
                lastUsage.put(file, now);
            }
            return file;
        }

        private File fileFor(String key) {
            // Files are named by the decimal key.hashCode(), so keys with equal hash codes share
            // one file.
            return new File(directory, "" + key.hashCode());
        }

        /**
         * The size is read before deleting, and the counters and lastUsage change only when the
         * delete succeeds.
         */
        private boolean delete(String key) {
            File file = fileFor(key);
            long size = sizeOf(file);
            boolean deleted = file.delete();
            if (deleted) {
                cacheSize.addAndGet(-size);
                cacheTotal.addAndGet(-1);
                lastUsage.remove(file);
            }
            return deleted;
        }

        /**
         * Scans every tracked entry for the smallest use time and deletes that file. Returns the
         * size measured before deleting, or 0 when nothing is tracked.
         */
        private long evictOldest() {
            File leastUsedFile;
            if (lastUsage.isEmpty()) {
                return 0;
            } else {
                Set<Map.Entry<File, Long>> entries = lastUsage.entrySet();
                // Iterating the entry set of a synchronized map requires holding the map's own
                // lock.
                synchronized (lastUsage) {
                    leastUsedFile = null;
                    Long leastUsedNum = null;
                    for (Map.Entry<File, Long> entry : entries) {
                        if (leastUsedFile == null) {
                            leastUsedFile = entry.getKey();
                            leastUsedNum = entry.getValue();
                        } else {
                            Long lastValueUseNum = entry.getValue();
                            if (lastValueUseNum < leastUsedNum) {
                                leastUsedFile = entry.getKey();
                                leastUsedNum = lastValueUseNum;
                            }
                        }
                    }
                }
                long removedSize = sizeOf(leastUsedFile);
                if (leastUsedFile.delete()) {
                    lastUsage.remove(leastUsedFile);
                }
                return removedSize;
            }
        }

        long sizeOf(File file) {
            return file.length();
        }

    }

}
