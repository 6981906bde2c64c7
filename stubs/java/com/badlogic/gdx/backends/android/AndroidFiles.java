// Stand-in for libGDX's com.badlogic.gdx.backends.android.AndroidFiles (gdx-backend-android): internal
// files are read from the Android assets, local files from the app's files folder, others from the disk.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AndroidFiles implements Files {
    final AssetManager assets;
    final String localPath;

    AndroidFiles(AssetManager assets, String localPath) {
        this.assets = assets;
        this.localPath = localPath.endsWith("/") ? localPath : localPath + "/";
    }

    /** A file handle whose Internal files come from the Android assets. */
    class AssetFileHandle extends FileHandle {
        AssetFileHandle(String path, FileType type) {
            super(path.replace('\\', '/'), type);
        }
        AssetFileHandle(File file, FileType type) {
            super(file, type);
        }
        @Override public FileHandle child(String name) {
            return new AssetFileHandle(file.getPath().isEmpty() ? new File(name) : new File(file, name), type);
        }
        @Override public FileHandle sibling(String name) {
            return new AssetFileHandle(new File(file.getParent() == null ? "" : file.getParent(), name), type);
        }
        @Override public FileHandle parent() {
            File p = file.getParentFile();
            return new AssetFileHandle(p == null ? new File("") : p, type);
        }
        @Override public InputStream read() {
            if (type != FileType.Internal) return super.read();
            try {
                return assets.open(file.getPath().replace('\\', '/'));
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading file: " + file + " (" + type + ")", e);
            }
        }
        @Override public boolean exists() {
            // Only an asset that opens as a file counts as existing here; libGDX's backend also
            // counts an asset folder that lists entries.
            if (type != FileType.Internal) return super.exists();
            try {
                read().close();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        @Override public File file() {
            if (type == FileType.Local) return new File(localPath, file.getPath());
            return file;
        }
    }

    @Override public FileHandle getFileHandle(String path, FileType type) {
        // A local path comes back as an Absolute handle under the files folder, so its type() is
        // Absolute, where libGDX keeps Local.
        return type == FileType.Local ? new AssetFileHandle(new File(localPath, path), FileType.Absolute)
                : new AssetFileHandle(path, type);
    }
    @Override public FileHandle classpath(String path) { return new AssetFileHandle(path, FileType.Classpath); }
    @Override public FileHandle internal(String path) { return new AssetFileHandle(path, FileType.Internal); }
    @Override public FileHandle external(String path) { return new AssetFileHandle(path, FileType.External); }
    @Override public FileHandle absolute(String path) { return new AssetFileHandle(path, FileType.Absolute); }
    @Override public FileHandle local(String path) { return getFileHandle(path, FileType.Local); }
    @Override public String getExternalStoragePath() { return localPath; }
    /**
     * Always false, and the external path above is the files folder, unlike libGDX, which checks
     * and uses the device's external storage.
     */
    @Override public boolean isExternalStorageAvailable() { return false; }
    @Override public String getLocalStoragePath() { return localPath; }
    @Override public boolean isLocalStorageAvailable() { return true; }
}
