/*
 * Keeps the JPEG images of one reservation and report type in a subfolder of a cache directory.
 * genImageFile builds the path for a new image. findImageFiles lists the files whose name matches
 * this guid and type, parses each with ImageInfo and sorts them by index. The delete methods
 * remove a single file or every matching file, and scaleDownImage reads an image back as downsized
 * JPEG bytes. Every method that touches the folder goes through buildImageCacheDir.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class ImageCacheManager {
	private static final String TAG = "ImageCacheManager";
	private static final String IMAGE_PATH = "trip_survey_image";
	private static final String PRE_REPORT_IMAGE = "_pre_";
	private static final String POST_REPORT_IMAGE = "_post_";

	public static final String PRE_TRIP = "pre";
	public static final String POST_TRIP = "post";

	@Retention(RetentionPolicy.SOURCE)
	public @interface Type {
	}

	@Type
	private final String type;
	private File cacheDir;
	private String reservationGuid;
	static final String NAME_EXT = ".jpg";

	public ImageCacheManager(File cacheDir, @Type String type, String reservationGuid) {
		this.cacheDir = cacheDir;
		this.type = type;
		this.reservationGuid = reservationGuid;
	}

	File genImageFile(int index) {
		File imageCacheDir = buildImageCacheDir();
		return new File(imageCacheDir, genFileName(index));
	}

	String genFileName(int index) {
		// Any type other than PRE_TRIP gets the post marker.
		String t = type.equals(PRE_TRIP) ? PRE_REPORT_IMAGE : POST_REPORT_IMAGE;
		// For guid "abc", type pre, index 2 and time 1000 this builds "abc_pre_2_1000.jpg", which
		// isNameMatch splits into "abc", "pre", "2" and "1000.jpg".
		return reservationGuid + t + index + '_' + System.currentTimeMillis() + NAME_EXT;
	}

	/**
	 * Returns the lowest-indexed file carrying this index, or null when there is none.
	 */
	File findImageFileByImageIndex(int index) {
		List<ImageInfo> imageInfoList = findImageFiles();
		for (ImageInfo info : imageInfoList) {
			if (info.getIndex() == index) {
				return new File(info.getAbsPath());
			}
		}
		return null;
	}

	private File buildImageCacheDir() {
		File imageCacheDir = new File(cacheDir, IMAGE_PATH);
		// Creates the folder on first use, so callers can count on it existing.
		if (!imageCacheDir.exists()) {
			imageCacheDir.mkdirs();
		}
		return imageCacheDir;
	}

	List<ImageInfo> findImageFiles() {
		List<ImageInfo> imageInfos = new ArrayList<>();
		File imageDir = buildImageCacheDir();

		if (imageDir.isDirectory()) {
			File[] imageFiles = imageDir.listFiles((dir, name) -> isNameMatch(name));
			for (File image : imageFiles) {
				ImageInfo imageInfo = ImageInfo.parse(image.getAbsolutePath());
				imageInfos.add(imageInfo);
			}
		}
		// Sorting by index makes the list ascending, whatever order the file system lists the
		// files in.
		Collections.sort(imageInfos, ImageInfo.INDEX_COMPARATOR);
		return imageInfos;
	}

	boolean isCache(File image) {
		// A file that does not exist never counts as cached, even if its name matches.
		if (image.exists()) {
			return isNameMatch(image.getName());
		}
		return false;
	}

	// File names look like <reservationGuid>_<type>_<index>_<timestamp>.jpg
	private boolean isNameMatch(String imageName) {

		String[] tokens = imageName.split("_");
		return tokens[0].equals(reservationGuid)
				&& tokens[1].equals(type);
	}

	/**
	 * Matches only files directly inside the cache folder by exact absolute path, and returns the
	 * result of delete, or false when no file matches.
	 */
	boolean deleteImageFile(String absPath) {
		File imageDir = buildImageCacheDir();
		if (imageDir.exists() && imageDir.isDirectory()) {
			File[] files = imageDir.listFiles();
			for (File f : files) {
				if (f.getAbsolutePath().equals(absPath)) {
					return f.delete();
				}
			}
		}
		return false;
	}

	/**
	 * Removes only files of this guid and type, and ignores any delete that fails.
	 */
	void deleteAllImages() {
		File imageDir = buildImageCacheDir();
		if (imageDir.exists() && imageDir.isDirectory()) {
			File[] files = imageDir.listFiles();
			for (File f : files) {
				if (isCache(f)) {
					f.delete();
				}
			}
		}
	}

	File getImageFileByPath(String imagePath) {
		if (imagePath != null) {
			File image = new File(imagePath);
			if (image.exists()) {
				return image;
			}
		}
		return null;
	}

	// Scales the longer side down to toSize, keeping the aspect ratio, and returns JPEG bytes
	byte[] scaleDownImage(final String imagePath, final int toSize) {
		byte[] bytes = null;
		File image = getImageFileByPath(imagePath);

		if (image != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds set, only the dimensions are read and no pixels are loaded.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			int height = options.outHeight;
			int width = options.outWidth;
			int targetHeight = toSize;
			int targetWidth = toSize;

			// For a 4000 wide by 3000 high image and toSize 1024, the target is 1024 by 768. A
			// square image takes the else branch and becomes toSize on both sides.
			if (height > width) {
				targetWidth = (int) (width * 1.0 / height * toSize);
			} else {
				targetHeight = (int) (height * 1.0 / width * toSize);
			}
			Bitmap bitmap = GeneralUtils.decodeSampledBitmapFromFile(image, targetWidth, targetHeight);
			if (bitmap != null) {
				LogManager.d(TAG, "height: " + bitmap.getHeight() + ", width: " + bitmap.getWidth());
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
				bytes = out.toByteArray();
				// Recycling after compress frees the pixels. The result is null when the file is
				// missing or the decode returns null.
				bitmap.recycle();
			}
		}
		return bytes;
	}
}
