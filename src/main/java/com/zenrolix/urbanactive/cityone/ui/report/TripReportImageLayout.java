/*
 * One photo slot in a report form, shown in one of three states chosen by setImagePath. Null hides
 * the add icon, the delete button and the timestamp; ADD_PHOTO shows only the add icon; any other
 * string is treated as a file path and shows the thumbnail, the delete button and the capture
 * time. Taps on the add icon and the delete button go to an ImageLayoutListener, together with a
 * slot index fixed at construction from the view id.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.LayoutTripReportImageBinding;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

@Deprecated
public class TripReportImageLayout extends FrameLayout {
    public static final String ADD_PHOTO = "ADD_PHOTO";
    private static final String TAG = "TripReportImageLayout";
    private String imagePath;

    /**
     * Formats two-digit month, day and year with a 12-hour clock and an AM/PM marker, in the
     * device's default locale.
     */
    private final SimpleDateFormat imageDateFormat = new SimpleDateFormat("MM/dd/yy hh:mm a", Locale.getDefault());
    private LayoutTripReportImageBinding binding;
    private ImageLayoutListener imageLayoutListener;

    public interface ImageLayoutListener {
        void onAddPhotoClicked(int index);

        void onDeletePhotoClicked(int index);
    }

    public TripReportImageLayout(Context context) {
        super(context);
        init(null, 0);
    }

    public TripReportImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TripReportImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates the slot layout straight into this FrameLayout, so the binding's views become
        // children of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_trip_report_image, this, true);

        // Load attributes
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.ImageLayout, defStyle, 0);

        // first ImageLayout attribute: the action icon
        Drawable drawable = a.getDrawable(0);
        if (drawable != null) {
            binding.actionImage.setImageDrawable(drawable);
        }

        // The TypedArray must be recycled once it has been read.
        a.recycle();
        // Starts every slot in the empty state.
        setImagePath(null);

        // The index is read only once, here. Views inflated from XML already have their id at this
        // point, but any id other than image0 to image7 gives -1, and the listener then receives
        // -1.
        int index = getIndex();
        binding.actionImage.setOnClickListener(v -> {
            LogManager.d(TAG, "add photo clicked");
            if (imageLayoutListener != null) {
                imageLayoutListener.onAddPhotoClicked(index);
            }
        });

        binding.delete.setOnClickListener(v -> {
            LogManager.d(TAG, "delete clicked");
            if (imageLayoutListener != null) {
                imageLayoutListener.onDeletePhotoClicked(index);
            }
        });
    }

    public void setImagePath(String imagePath) {
        if (imagePath == null) {
            binding.actionImage.setVisibility(View.GONE);
            // Cancelling stops a pending load from filling the cleared view later.
            Picasso.get().cancelRequest(binding.imageView);
            binding.imageView.setImageBitmap(null);
            binding.delete.setVisibility(View.GONE);
            binding.imageTime.setVisibility(View.GONE);
        } else if (ADD_PHOTO.equals(imagePath)) {
            binding.actionImage.setVisibility(View.VISIBLE);
            Picasso.get().cancelRequest(binding.imageView);
            binding.imageView.setImageBitmap(null);
            binding.delete.setVisibility(View.GONE);
            binding.imageTime.setVisibility(View.GONE);
        } else {
            binding.actionImage.setVisibility(View.GONE);
            // The image view is made visible only here; the other states clear its bitmap but
            // leave its visibility as it was.
            binding.imageView.setVisibility(View.VISIBLE);
            binding.delete.setVisibility(View.VISIBLE);
            binding.imageTime.setVisibility(View.VISIBLE);

            loadThumbnail(imagePath);
        }

        // Stored after loadThumbnail, because that method compares the new path with the previous
        // one to skip reloading the same file.
        this.imagePath = imagePath;
    }

    public void setImageLayoutListener(ImageLayoutListener imageLayoutListener) {
        this.imageLayoutListener = imageLayoutListener;
    }

    private void loadThumbnail(String imagePath) {
        if (imagePath != null) {
            File file = new File(imagePath);
            if (file.exists()) {
                // Setting the same path again skips the reload and keeps the timestamp already
                // shown; a missing file leaves the view unchanged.
                if (!imagePath.equals(this.imagePath)) {
                    ImageInfo info = ImageInfo.parse(imagePath);
                    Picasso.get().load(file).into(binding.imageView);

                    binding.imageTime.setText(imageDateFormat.format(info.getTimestamp()));
                }
            }
        } else {
            binding.imageView.setImageBitmap(null);
            binding.imageTime.setText(null);
        }
    }

    /**
     * Maps the ids image0 to image7 to slots 0 to 7.
     */
    private int getIndex() {
        switch (getId()) {
            case R.id.image0:
                return 0;
            case R.id.image1:
                return 1;
            case R.id.image2:
                return 2;
            case R.id.image3:
                return 3;
            case R.id.image4:
                return 4;
            case R.id.image5:
                return 5;
            case R.id.image6:
                return 6;
            case R.id.image7:
                return 7;
            default:
                return -1;
        }
    }
}
