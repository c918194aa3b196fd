/*
 * Keeps a size-bounded set of files in one directory, storing each key as valueCount files named
 * key.index. Writes go through an Editor into key.index.tmp files, and commit renames them into
 * place, then trims the directory to maxSize by deleting the oldest files by last-modified time. A
 * read through get opens every value file and stamps its modification time, so reading counts as
 * recent use. The returned Snapshot owns the opened streams until it is closed. After close, get,
 * edit and remove throw IllegalStateException.
 */
package com.ixvano.android.mascot.frameworks.cache;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A small disk cache: each key holds {@code valueCount} files in the cache directory ({@code key.index}).
 * An edit writes temporary files that its commit puts in place; when the cache grows past its size, the
 * entries used least recently are removed.
 */
public final class DiskLruCache implements Closeable {

    /**
     * The suffix marks uncommitted edit files, which size and trimToSize leave out.
     */
    private static final String TMP = ".tmp";

    private final File mDirectory;
    private final int mValueCount;
    private final long mMaxSize;
    private boolean mClosed;

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        mDirectory = directory;
        mValueCount = valueCount;
        mMaxSize = maxSize;
    }

    /** Opens (and creates) the cache in {@code directory}. */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        // A zero or negative size or value count is rejected before the directory is touched.
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be > 0");
        }
        // An existing directory is used as it is, and mkdirs also creates any missing parents.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("can't create " + directory);
        }
        return new DiskLruCache(directory, valueCount, maxSize);
    }

    /**
     * For example, key "img" with index 1 maps to the file "img.1" in the cache directory.
     */
    private File file(String key, int index) {
        return new File(mDirectory, key + "." + index);
    }

    private void checkNotClosed() {
        if (mClosed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    /** The entry of {@code key}, or null when it is not complete in the cache. */
    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        InputStream[] ins = new InputStream[mValueCount];
        for (int i = 0; i < mValueCount; i++) {
            File f = file(key, i);
            try {
                ins[i] = new FileInputStream(f);
            } catch (FileNotFoundException e) {
                for (int j = 0; j < i; j++) {
                    ins[j].close();
                }
                return null;
            }
            // The timestamp is set only after the file opened, and it is what trimToSize sorts by.
            f.setLastModified(System.currentTimeMillis());
        }
        return new Snapshot(ins);
    }

    /** An editor of the entry of {@code key}. */
    public synchronized Editor edit(String key) throws IOException {
        checkNotClosed();
        return new Editor(key);
    }

    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        boolean removed = false;
        for (int i = 0; i < mValueCount; i++) {
            // The |= still tries every index, and the result is true if at least one file was
            // deleted.
            removed |= file(key, i).delete();
        }
        return removed;
    }

    public File getDirectory() {
        return mDirectory;
    }

    public synchronized boolean isClosed() {
        return mClosed;
    }

    /**
     * Sums every non-temporary file in the directory, including any file the cache did not write
     * itself.
     */
    public synchronized long size() {
        long size = 0;
        File[] files = mDirectory.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!f.getName().endsWith(TMP)) {
                    size += f.length();
                }
            }
        }
        return size;
    }

    /**
     * Example: with maxSize 100, a.0 (60 bytes, oldest) and b.0 (50 bytes) total 110, so a.0 is
     * deleted and the remaining 50 stops the loop.
     */
    private synchronized void trimToSize() {
        long size = size();
        if (size <= mMaxSize) {
            return;
        }
        File[] files = mDirectory.listFiles();
        if (files == null) {
            return;
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        list.sort(Comparator.comparingLong(File::lastModified));
        for (File f : list) {
            if (size <= mMaxSize) {
                break;
            }
            if (f.getName().endsWith(TMP)) {
                continue;
            }
            // Files are removed one at a time, so a key may lose only some of its indexes, and get
            // then returns null for it.
            size -= f.length();
            f.delete();
        }
    }

    @Override
    public synchronized void close() throws IOException {
        // Only sets the flag; Snapshots already handed out keep their streams open.
        mClosed = true;
    }

    /** Deletes the cache and its files. */
    public void delete() throws IOException {
        // Removes the files listed in the directory after closing; the directory itself stays.
        close();
        File[] files = mDirectory.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /** The values of an entry. */
    public final class Snapshot implements Closeable {
        private final InputStream[] mIns;

        private Snapshot(InputStream[] ins) {
            mIns = ins;
        }

        /**
         * The index must be below valueCount, the length of the stream array.
         */
        public InputStream getInputStream(int index) {
            return mIns[index];
        }

        @Override
        public void close() {
            // An IOException from one stream is ignored so the remaining streams are still closed.
            for (InputStream in : mIns) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Writes the values of an entry; {@link #commit()} publishes them. */
    public final class Editor {
        private final String mKey;

        private Editor(String key) {
            mKey = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            // Writes to the temporary name, replacing any uncommitted file for the same index.
            return new FileOutputStream(new File(mDirectory, mKey + "." + index + TMP));
        }

        public void commit() throws IOException {
            for (int i = 0; i < mValueCount; i++) {
                File tmp = new File(mDirectory, mKey + "." + i + TMP);
                // An index with no temporary file keeps its earlier committed file. A failed
                // rename throws after the lower indexes have already been renamed.
                if (tmp.exists() && !tmp.renameTo(file(mKey, i))) {
                    throw new IOException("can't commit " + mKey);
                }
            }
            // Trimming runs after every commit, so the new files count toward the limit at once.
            trimToSize();
        }

        public void abort() {
            // Deletes only the temporary files; values committed earlier stay in place.
            for (int i = 0; i < mValueCount; i++) {
                new File(mDirectory, mKey + "." + i + TMP).delete();
            }
        }
    }
}
