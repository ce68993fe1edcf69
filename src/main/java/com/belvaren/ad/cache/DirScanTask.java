/*
 * Rebuilds an LruFileStore's counters from disk. It sums file sizes, counts the files in the store
 * directory and seeds lastUsage with each file's last-modified time.
 */
package com.belvaren.ad.cache;

import java.io.File;

class DirScanTask implements Runnable {

    final DiskCache.LruFileStore store;

    DirScanTask(DiskCache.LruFileStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        int count = 0;
        File[] files = store.directory.listFiles();
        if (files != null) {
            int size = 0;
            for (File file : files) {
                size += store.sizeOf(file);
                count += 1;
                store.lastUsage.put(file, file.lastModified());
            }
            // set replaces the counters rather than adding to them.
            store.cacheSize.set(size);
            store.cacheTotal.set(count);
        }
    }

}
