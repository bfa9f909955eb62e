/*
 * Holds the parts of a cached image's file name (id, source, slot index and capture time) together
 * with its absolute path. It parses them out of a path with a regex and provides a comparator that
 * orders images by slot index.
 */
package com.zenrolix.urbanactive.cityone.ui.common;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageInfo {
    /**
     * A slash must come before the name, and the id may not contain '_' or '/'. Example:
     * "/c/x/T9_pre_2_1234.jpg" gives T9, pre, 2 and 1234.
     */
    private static final Pattern IMAGE_NAME_PATTERN = Pattern.compile("/([^_/]+)_(pre|post|help)_(\\d+)_(\\d+)\\.jpg");

    public static final Comparator<ImageInfo> INDEX_COMPARATOR = (o1, o2) -> Integer.compare(o1.index, o2.index);

    private String absPath;

    private String imageId;
    private String imageSource;

    private int index;
    private long timestamp;

    public ImageInfo(String absPath, String tripId,
                     String imageSource, int index, long timestamp) {
        this.absPath = absPath;
        this.imageId = tripId;
        this.imageSource = imageSource;
        this.index = index;
        this.timestamp = timestamp;
    }

    public ImageInfo() {
    }

    public static ImageInfo parse(String imagePath) {
        if (imagePath != null) {
            Matcher matcher = IMAGE_NAME_PATTERN.matcher(imagePath);
            // On a null path, a path with no match, or a number too large for int or long, an
            // empty ImageInfo is returned instead of null. That empty object has null strings, and
            // its index and timestamp are zero.
            if (matcher.find()) {
                try {
                    return new ImageInfo(imagePath,
                            matcher.group(1),
                            matcher.group(2),
                            Integer.parseInt(matcher.group(3)),
                            Long.parseLong(matcher.group(4)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return new ImageInfo();
    }

    public String getAbsPath() {
        return absPath;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImageSource() {
        return imageSource;
    }

    public int getIndex() {
        return index;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "ImageInfo{" +
                "absPath='" + absPath + '\'' +
                ", imageId='" + imageId + '\'' +
                ", imageSource='" + imageSource + '\'' +
                ", index=" + index +
                ", timestamp=" + timestamp +
                '}';
    }
}
