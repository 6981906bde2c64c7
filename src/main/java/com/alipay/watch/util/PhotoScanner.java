/*
 * Collects jpg, jpeg and png files as PhotoInfo entries holding each file's absolute path and
 * last-modified time. scanPhotos walks the given directories in order, recursing into
 * subdirectories, skipping null entries and tolerating a null list. scanSortedPhotos reuses that
 * scan and then sorts the result newest first.
 */
package com.alipay.watch.util;

import com.alipay.watch.common.image.photo.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 自定义的图片扫描器，依次扫描若干目录，获取其中的图片
 */
public class PhotoScanner {

    /**
     * 不排序的图片扫描
     *
     * @param dirs 要扫描的目录列表
     * @return 图片列表
     */
    public static List<PhotoInfo> scanPhotos(List<File> dirs) {
        List<PhotoInfo> photoInfoList = new ArrayList<PhotoInfo>();
        if (dirs != null) {
            for (File dir : dirs) {
                if (dir != null) {
                    scanDirectory(dir, photoInfoList);
                }
            }
        }
        return photoInfoList;
    }

    /**
     * 由新到旧排序的照片扫描
     *
     * @param dirs 要扫描的目录列表
     * @return 由新到旧排序的图片列表
     */
    public static List<PhotoInfo> scanSortedPhotos(List<File> dirs) {
        List<PhotoInfo> photoInfoList = scanPhotos(dirs);
        // Collections.sort is stable, so photos with equal modification times keep their scan
        // order.
        Collections.sort(photoInfoList, new NewestFirstComparator());
        return photoInfoList;
    }

    private static void scanDirectory(File dir, List<PhotoInfo> photoInfoList) {
        // listFiles returns null for a non-directory or on an I/O error, so such a path adds
        // nothing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    scanDirectory(f, photoInfoList);
                } else if (isImageFile(f.getName())) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setLastModify(f.lastModified());
                    photoInfo.setPhotoPath(f.getAbsolutePath());
                    photoInfoList.add(photoInfo);
                }
            }
        }
    }

    private static boolean isImageFile(String fileName) {
        // The extension is the text after the last dot, lower-cased, so "a.JPG" matches; a name
        // without a dot yields the whole name, so a file named just "png" also counts.
        String suffixName = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        return suffixName.equals("jpg") || suffixName.equals("png") || suffixName.equals("jpeg");
    }

    private static class NewestFirstComparator implements Comparator<PhotoInfo> {

        @Override
        public int compare(PhotoInfo photoInfo1, PhotoInfo photoInfo2) {
            // Compares explicitly instead of returning a long difference cast to int, so large
            // time gaps cannot flip the sign.
            if (photoInfo1.getLastModify() > photoInfo2.getLastModify()) {
                return -1;
            } else if (photoInfo1.getLastModify() < photoInfo2.getLastModify()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

}
