/*
 * A reusable image slot view. Depending on the path it is given, it shows nothing, an add-photo
 * button, or a thumbnail with its capture time and a delete button. Its slot number comes from its
 * view id, image0 to image7, and is read once at construction. Clicks on the add and delete
 * controls are reported with that number to an ImageLayoutListener.
 */
package com.zenrolix.urbanactive.cityone.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.LayoutImageBinding;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ImageLayout extends FrameLayout {

    private static final String TAG = "ImageLayout";

    public static final String ADD_PHOTO = "ADD_PHOTO";

    /**
     * Shows the capture time in 12-hour form with AM/PM, using the device locale.
     */
    private final SimpleDateFormat imageDateFormat = new SimpleDateFormat("MM/dd/yy hh:mm a", Locale.getDefault());

    private LayoutImageBinding binding;

    private ImageLayoutListener imageLayoutListener;

    private String imagePath;

    public interface ImageLayoutListener {
        void onAddPhotoClicked(int index);

        void onDeletePhotoClicked(int index);
    }

    public ImageLayout(Context context) {
        super(context);
        init(null, 0);
    }

    public ImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_image, this, true);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ImageLayout, defStyle, 0);

        // Index 0 is the only styled attribute read; when set, its drawable replaces the default
        // image of the add control.
        Drawable actionImage = typedArray.getDrawable(0);
        if(actionImage != null){
            binding.actionImage.setImageDrawable(actionImage);
        }

        typedArray.recycle();

        // Starts in the empty state, so no add control is visible until a caller passes ADD_PHOTO.
        setImagePath(null);

        // Read once here and captured by both click handlers, so a later id change does not change
        // the reported slot; an unknown id reports -1.
        int index = getIndex();

        binding.actionImage.setOnClickListener(view -> {
            LogManager.d(TAG, "add photo clicked");
            if (imageLayoutListener != null) {
                imageLayoutListener.onAddPhotoClicked(index);
            }
        });

        binding.delete.setOnClickListener(view -> {
            LogManager.d(TAG, "delete clicked");
            if (imageLayoutListener != null) {
                imageLayoutListener.onDeletePhotoClicked(index);
            }
        });
    }

    /**
     * null hides everything. ADD_PHOTO shows only the add action. Any other value is treated as a
     * file path.
     */
    public void setImagePath(String imagePath) {
        if (imagePath == null) {
            binding.actionImage.setVisibility(View.GONE);
            Picasso.get().cancelRequest(binding.imageView);
            binding.imageView.setImageBitmap(null);

            binding.delete.setVisibility(View.GONE);
            binding.imageTime.setVisibility(View.GONE);
        } else if (ADD_PHOTO.equals(imagePath)) {
            binding.actionImage.setVisibility(View.VISIBLE);
            // Any pending Picasso load is cancelled before the bitmap is cleared, so a late load
            // cannot repaint the cleared slot.
            Picasso.get().cancelRequest(binding.imageView);
            binding.imageView.setImageBitmap(null);

            binding.delete.setVisibility(View.GONE);
            binding.imageTime.setVisibility(View.GONE);
        } else {
            binding.actionImage.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);

            binding.delete.setVisibility(View.VISIBLE);
            binding.imageTime.setVisibility(View.VISIBLE);

            // Runs before this.imagePath is updated, which is what lets loadThumbnail compare the
            // new path with the previous one.
            loadThumbnail(imagePath);
        }

        this.imagePath = imagePath;
    }

    public void setImageLayoutListener(ImageLayoutListener imageLayoutListener) {
        this.imageLayoutListener = imageLayoutListener;
    }

    private void loadThumbnail(String imagePath) {
        if (imagePath != null) {
            File file = new File(imagePath);
            if (file.exists()) {
                // Setting the same path again skips reloading. A new path loads a thumbnail 100
                // pixels high, keeping its aspect ratio. The time shown is parsed from the file
                // name, and a name that ImageInfo cannot parse yields timestamp 0.
                if (!imagePath.equals(this.imagePath)) {
                    ImageInfo imageInfo = ImageInfo.parse(imagePath);
                    Picasso.get()
                        .load(file).resize(0, 100)
                        .into(binding.imageView);
                    binding.imageTime.setText(imageDateFormat.format(imageInfo.getTimestamp()));
                    LogManager.d(TAG, "Using camera image: " + imagePath);
                }
            }
        } else {
            binding.imageView.setImageBitmap(null);
            binding.imageTime.setText(null);
        }
    }

    /**
     * Maps ids image0 to image7 onto slots 0 to 7; any other id, including none, gives -1.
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
