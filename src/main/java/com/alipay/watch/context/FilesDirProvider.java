/*
 * Single-method contract for anything able to supply a files directory.
 */
package com.alipay.watch.context;

import java.io.File;

public interface FilesDirProvider {
    File getFilesDir();
}
