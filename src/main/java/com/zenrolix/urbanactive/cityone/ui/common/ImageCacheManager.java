/*
 * Stores and finds trip image files in a subfolder of a cache directory. Each file is named
 * id_source_index_millis.jpg, so the id, source and slot can be read back from the name. Every
 * lookup first makes sure the subfolder exists, then keeps only files matching the id and source
 * given at construction. Matches are parsed into ImageInfo and sorted by slot. The class can also
 * delete one file by path or all matching files, and can produce a downscaled JPEG copy of an
 * image.
 */
package com.zenrolix.urbanactive.cityone.ui.common;

import android.graphics.Bitmap;

import androidx.annotation.StringDef;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageCacheManager {

    public static final String PRE_TRIP = "pre";
    public static final String POST_TRIP = "post";
    public static final String HELP_REQUEST = "help";
    public static final String NAME_EXT = ".jpg";

    private static final String TAG = "ImageCacheManager";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PRE_TRIP, POST_TRIP, HELP_REQUEST})
    public @interface Type {
    }

    private File cacheDir;
    private final String imageSource; // A value that is either "pre", "post" or "help".

    private String imageId;
    private String imagePath;

    /**
     * @param imgType  A value that is either "pre", "post" or "help".
     */
    public ImageCacheManager(File cacheDir, String imgType, String tripId, String key) {
        this.cacheDir = cacheDir;
        this.imageSource = imgType;
        this.imageId = tripId;
        this.imagePath = key;
    }

    /**
     * The folder is created if missing, but the file itself is not. Each call stamps the current
     * time into the name, so repeated calls for the same index give different files.
     */
    public File genImageFile(int imageIndex) {
        File imageCacheDir = buildImageCacheDir();
        return new File(imageCacheDir, genFileName(imageIndex));
    }

    public String genFileName(int imageIndex) {
        // Example: id "T9", source "pre", index 2 at time 1234 gives "T9_pre_2_1234.jpg".
        return imageId + "_" + imageSource + "_" + imageIndex + "_" + System.currentTimeMillis() + NAME_EXT;
    }

    /**
     * If several files share the index, the first one in the sorted list is returned; null means
     * no file for that slot.
     */
    public File findImageFileByImageIndex(int imageIndex) {
        for (ImageInfo imageFile : findImageFiles()) {
            if (imageFile.getIndex() == imageIndex) {
                return new File(imageFile.getAbsPath());
            }
        }

        return null;
    }

    private File buildImageCacheDir() {
        File imageCacheDir = new File(cacheDir, imagePath);
        if (!imageCacheDir.exists()) {
            imageCacheDir.mkdirs();
        }
        return imageCacheDir;
    }

    public List<ImageInfo> findImageFiles() {
        List<ImageInfo> imageFiles = new ArrayList<>();
        File imageCacheDir = buildImageCacheDir();
        if (imageCacheDir.isDirectory()) {
            // Keeps only names whose first two underscore-separated parts equal imageId and
            // imageSource, so files for other trips or sources in the same folder are skipped.
            File[] caches = imageCacheDir.listFiles((File dir, String name) -> isNameMatch(name));

            for (File cache : caches) {
                imageFiles.add(ImageInfo.parse(cache.getAbsolutePath()));
            }
        }

        // Sorting by slot index gives callers the images in slot order, whatever order the
        // directory listing used.
        Collections.sort(imageFiles, ImageInfo.INDEX_COMPARATOR);

        return imageFiles;
    }

    public boolean isCache(File file) {
        if (file.exists()) {
            return isNameMatch(file.getName());
        }
        return false;
    }

    /**
     * For "T9_pre_2_1234.jpg" the parts are T9, pre, 2 and 1234.jpg; only the first two are
     * compared.
     */
    private boolean isNameMatch(String name) {
        String[] values = name.split("_");
        return values[0].equals(imageId) && values[1].equals(imageSource);
    }

    /**
     * The parameter shadows the subfolder field. Returns true only if a file with exactly this
     * absolute path was found in the folder and deleted.
     */
    public boolean deleteImageFile(String imagePath) {
        File imageCacheDir = buildImageCacheDir();
        if (!imageCacheDir.exists() || !imageCacheDir.isDirectory()) {
            return false;
        }

        boolean removed = false;

        File[] files = imageCacheDir.listFiles();
        for (File file : files) {
            if (file.getAbsolutePath().equals(imagePath)) {
                removed = file.delete();
            }
        }

        return removed;
    }

    public void deleteAllImages() {
        File imageCacheDir = buildImageCacheDir();
        if (!imageCacheDir.exists() || !imageCacheDir.isDirectory()) {
            return;
        }

        File[] files = imageCacheDir.listFiles();

        // Only files passing isCache are deleted, so the folder itself and files for other trips
        // remain.
        for (File file : files) {
            if (isCache(file)) {
                file.delete();
            }
        }
    }

    private File getImageFileByPath(String imagePath) {
        if (imagePath != null) {
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                return imageFile;
            }
        }
        return null;
    }

    /**
     * Returns null when the path is null, the file is missing, no bitmap is decoded, or an
     * IOException occurs. Otherwise it returns the image as JPEG bytes at quality 85.
     */
    public byte[] scaleDownImage(String imagePath, int pixelHeight) {
        byte[] bytes = null;
        File imageFile = getImageFileByPath(imagePath);

        if (imageFile != null) {
            try {
                Bitmap bitmap;
                // resize(0, h) fixes only the height and keeps the aspect ratio, and onlyScaleDown
                // never enlarges. For example, 4000x3000 with pixelHeight 1000 becomes about
                // 1333x1000. get() loads synchronously and blocks the calling thread.
                bitmap = Picasso.get()
                            .load(imageFile)
                            .resize(0, pixelHeight)
                            .onlyScaleDown()
                            .get();
                if (bitmap != null) {
                    LogManager.d(TAG, "height: " + bitmap.getHeight() + ", width: " + bitmap.getWidth());
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
                    bytes = byteArrayOutputStream.toByteArray();
                    bitmap.recycle();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bytes;
    }
}
