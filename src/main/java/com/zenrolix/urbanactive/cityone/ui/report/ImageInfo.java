/*
 * Holds the parts of a cached image file name (reservation id, report type, index and timestamp)
 * together with its full path. parse pulls these parts out of the path with a regular expression,
 * and INDEX_COMPARATOR orders instances by index.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class ImageInfo {
	/**
	 * The leading slash ties the match to the start of the file-name segment of a path, and the
	 * groups are id, type, index and timestamp.
	 */
	private static final Pattern IMAGE_NAME_PATTERN = Pattern.compile("/([^_]+)_(pre|post)_(\\d+)_(\\d+)\\.jpg");
	private String absPath;
	private String reservationId;
	@ImageCacheManager.Type
	private String reportType;
	private int index;
	private long timestamp;

	/**
	 * Compares only the index, so two files with the same index compare as equal.
	 */
	static final Comparator<ImageInfo> INDEX_COMPARATOR = (lhs, rhs) -> Integer.compare(lhs.index, rhs.index);

	public ImageInfo() {
	}

	public ImageInfo(String absPath, String reservationId, @ImageCacheManager.Type String reportType, int index, long timestamp) {
		this.absPath = absPath;
		this.reservationId = reservationId;
		this.reportType = reportType;
		this.index = index;
		this.timestamp = timestamp;
	}


	public static ImageInfo parse(String absPath) {
		if (absPath != null) {
			Matcher matcher = IMAGE_NAME_PATTERN.matcher(absPath);
			if (matcher.find()) {
				try {
					return new ImageInfo(absPath,
							matcher.group(1),
							matcher.group(2),
							Integer.parseInt(matcher.group(3)),
							Long.parseLong(matcher.group(4)));
				} catch (NumberFormatException e) {
					// Thrown when a digit group is too long for int or long, and parsing then
					// falls through to the empty result.
					e.printStackTrace();
				}
			}
		}
		// Whenever parsing fails, the result has a null path, id and type, with index and
		// timestamp 0.
		return new ImageInfo();
	}

	public String getAbsPath() {
		return absPath;
	}

	public String getReservationId() {
		return reservationId;
	}

	@ImageCacheManager.Type
	public String getReportType() {
		return reportType;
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
				", reservationId='" + reservationId + '\'' +
				", reportType='" + reportType + '\'' +
				", index=" + index +
				", timestamp=" + timestamp +
				'}';
	}
}
