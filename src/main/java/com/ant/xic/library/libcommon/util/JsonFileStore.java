/*
 * Saves an object as JSON into an existing file and reads it back through FileUtils and the shared
 * GsonHelper. Writing fails when the file does not exist.
 */
package com.ant.xic.library.libcommon.util;

import com.ant.xic.library.libcommon.Logger;

import java.io.File;
import java.lang.reflect.Type;

public class JsonFileStore<T> {

    public T readJson(File file, Type type){
        String jsonStr = FileUtils.readText(file);
        if (!StringUtil.isEmpty(jsonStr)) {
            return GsonHelper.getInstance().fromJson(jsonStr, type);
        } else {
            Logger.debug("jsonStr is empty");
        }
        return null;
    }

    public boolean writeJson(File file, T obj){
        return FileUtils.writeText(file, GsonHelper.getInstance().toJson(obj));
    }
}
