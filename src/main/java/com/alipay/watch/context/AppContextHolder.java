/*
 * Process-wide singleton that hands out a launch token, fixed when the class loads, and forwards
 * getFilesDir to a delegate installed at application start.
 */
package com.alipay.watch.context;

import java.io.File;

public class AppContextHolder implements FilesDirProvider {

    private static final AppContextHolder instance = new AppContextHolder();

    private static final String launchToken = String.valueOf(System.currentTimeMillis());

    public static AppContextHolder getInstance() {
        return instance;
    }

    private AppContextHolder() {
    }

    private FilesDirProvider delegate;

    public String getLaunchToken() {
        return launchToken;
    }

    @Override
    public File getFilesDir() {
        // Throws NullPointerException if called before setDelegate has installed a delegate.
        return delegate.getFilesDir();
    }

    public void setDelegate(FilesDirProvider delegate) {
        this.delegate = delegate;
    }
}
