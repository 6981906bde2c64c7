/*
 * Small file helpers that report failure through null or false plus a log entry instead of
 * throwing. writeText needs the file to exist and replaces its contents. readText joins the
 * non-empty lines with newlines.
 */
package com.ant.xic.library.libcommon.util;

import com.ant.xic.library.libcommon.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {

    public static File createFile(String filePath){
        File file = new File(filePath);
        File parent = file.getParentFile();

        // An existing file is returned as is. Otherwise missing parent directories are created
        // first, and null results if that fails.
        if(file.exists()) {
            return file;
        } else if (parent != null && !parent.exists()) {
            if (!parent.mkdirs()) {
                return null;
            }
        }
        try {
            // createNewFile returns false when the file appeared in the meantime, and that also
            // ends in null.
            if (file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            Logger.error(e.getMessage());
        }
        return null;
    }

    public static boolean deleteFile(String filePath) {

        if (!StringUtil.isEmpty(filePath)) {
            File file = new File(filePath);

            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    public static String readText(File file) {
        if (file.exists()) {
            StringBuilder content = new StringBuilder();
            try (FileReader fileReader = new FileReader(file); BufferedReader bufReader = new BufferedReader(fileReader)) {
                String line;
                while ((line = bufReader.readLine()) != null) {
                    // Empty lines are dropped, so the result can differ from the file's exact
                    // contents.
                    if (!StringUtil.isEmpty(line)) {
                        content.append(line);
                        content.append("\n");
                    }
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
            // A read error returns whatever was read before it. Only a missing file gives null.
            return content.toString();
        }
        return null;
    }

    public static boolean writeText(File file, String str){
        String msg;
        if (!StringUtil.isEmpty(str) && file.exists()) {
            // FileWriter opened without append mode truncates the file before writing.
            try (FileWriter fileWriter = new FileWriter(file); BufferedWriter writer = new BufferedWriter(fileWriter)) {
                writer.write(str);
                return true;
            } catch (Exception e) {
                msg = e.getMessage();
                Logger.error(msg);
            }
        } else {
            Logger.debug("str is empty or file not exits");
        }
        return false;
    }
}
