/*
 * Keeps a string map per file path in memory, loaded once from a Java-serialized HashMap and
 * cached in instances, with writes going back to the same file in the background. Editor puts
 * change the in-memory map at once; apply marks a write as pending and queues a WriteTask on one
 * writer thread shared by every store. The pendingWrite and writing flags merge bursts of applies
 * into few file writes. The read-write lock is used in reverse: puts share the read lock, while
 * the snapshot takes the write lock to copy a map no put is changing.
 */
package com.ant.xic.library.libcommon;

import com.ant.xic.library.libcommon.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class KeyValueStore {

    /**
     * Concurrent map read outside the lock in getInstance; only creation is synchronized.
     */
    private final static Map<String, KeyValueStore> instances = new ConcurrentHashMap<>();
    private final static ExecutorService writer = Executors.newSingleThreadExecutor();

    private final Editor editor = new Editor();
    private final AtomicBoolean pendingWrite = new AtomicBoolean(false);
    private final AtomicBoolean writing = new AtomicBoolean(false);
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final String name;
    private final Map<String, Object> values;

    private KeyValueStore(String name, Map<String, Object> values) {
        this.name = name;
        this.values = new ConcurrentHashMap<>();
        if (values != null) {
            this.values.putAll(values);
        }
    }

    public Editor editor() {
        return editor;
    }

    public static class FileStore {

        private final String path;

        public FileStore(String path) {
            this.path = path;
            try {
                this.ensureParentDir();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private void ensureParentDir() throws IOException {
            File file = new File(this.path).getParentFile();
            if ((file != null) && !file.exists()) {
                file.mkdirs();
            }
        }

        public void writeObject(Object obj) {
            FileOutputStream fos = null;
            FileChannel fc = null;
            ObjectOutputStream oos = null;
            try {
                this.ensureParentDir();
                // Opening the stream truncates the file, so the serialized map replaces the old
                // contents entirely; IO errors are only printed.
                fos = new FileOutputStream(this.path);
                fc = fos.getChannel();
                oos = new ObjectOutputStream(fos);
                oos.writeObject(obj);
                oos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.close(fc);
                IoUtils.close(oos);
                IoUtils.close(fos);
            }
        }

        /**
         * Returns null when the file is absent or cannot be read or deserialized, which
         * getInstance turns into an empty store.
         */
        public Object readObject() {
            if (!IoUtils.exists(this.path)) {
                return null;
            }

            ObjectInputStream ois = null;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(this.path);
                ois = new ObjectInputStream(fis);
                return ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.close(ois);
                IoUtils.close(fis);
            }
            return null;
        }
    }

    /**
     * Returns null for a null or empty path. The first check runs without the lock; inside the
     * lock it is repeated, so two threads racing on a new path read the file and create the store
     * only once.
     */
    public static KeyValueStore getInstance(String path) {

        if ((path == null) || (path.length() == 0)) {
            return null;
        }

        if (instances.containsKey(path)) {
            return instances.get(path);
        }

        synchronized (KeyValueStore.class) {
            if (!instances.containsKey(path)) {
                FileStore store = new FileStore(path);
                HashMap<String, Object> values = (HashMap<String, Object>) store.readObject();
                instances.put(path, new KeyValueStore(path, values));
            }
        }

        return instances.get(path);
    }

    public String getString(String key, String defValue) {
        if (this.values.containsKey(key)) {
            return (String) this.values.get(key);
        }
        return defValue;
    }

    public class Editor {

        private class WriteTask implements Runnable {
            @Override
            public void run() {
                // Several applies before the first task starts queue several tasks, and the first
                // write clears pendingWrite, so the later ones return here. For example, two
                // applies in a row queue tasks A and B; A writes once and B exits.
                if (!pendingWrite.get()) {
                    return;
                }
                KeyValueStore.this.writing.compareAndSet(false, true);
                // Cleared before the snapshot, so a put arriving after this point sets it
                // again and triggers the reschedule below.
                KeyValueStore.this.pendingWrite.compareAndSet(true, false);
                KeyValueStore.this.lock.writeLock().lock();
                Map<String, Object> values = new HashMap<>(KeyValueStore.this.values);
                KeyValueStore.this.lock.writeLock().unlock();

                FileStore store = new FileStore(KeyValueStore.this.name);
                store.writeObject(values);

                KeyValueStore.this.writing.compareAndSet(true, false);
                // An apply during the write saw writing set and queued nothing; its pendingWrite
                // is caught here, and a new task writes the newer snapshot.
                if (pendingWrite.get()) {
                    scheduleCommit();
                }
            }
        }

        /**
         * Synchronized on the Editor, so checking writing and queuing the task happen as one step
         * with respect to other scheduleCommit callers.
         */
        private synchronized void scheduleCommit() {
            if (KeyValueStore.this.writing.get()) {
                return;
            }
            KeyValueStore.writer.execute(new WriteTask());
        }

        private void commitAsync() {
            KeyValueStore.this.pendingWrite.compareAndSet(false, true);
            this.scheduleCommit();
        }

        private void put(String key, Object value) {
            KeyValueStore.this.lock.readLock().lock();
            try {
                // A null value deletes the key, since ConcurrentHashMap rejects null values;
                // getString then falls back to its default.
                if (value == null) {
                    KeyValueStore.this.values.remove(key);
                } else {
                    KeyValueStore.this.values.put(key, value);
                }
            } finally {
                KeyValueStore.this.lock.readLock().unlock();
            }
        }

        public Editor putString(String key, String value) {
            this.put(key, value);
            return this;
        }

        /**
         * Returns true straight away; the write happens later on the writer thread, and its
         * failures are only printed.
         */
        public boolean apply() {
            this.commitAsync();
            return true;
        }
    }
}
