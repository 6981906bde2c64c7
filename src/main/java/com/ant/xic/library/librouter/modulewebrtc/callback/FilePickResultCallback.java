/*
 * Hands back a File together with a String progress callback.
 */
package com.ant.xic.library.librouter.modulewebrtc.callback;

import java.io.File;

public interface FilePickResultCallback {
    void onResultFile(File file, ProgressCallback<String> callback);
}
