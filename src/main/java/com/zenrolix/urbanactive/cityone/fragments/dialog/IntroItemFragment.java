/*
 * Renders one page of an intro sequence from resource ids: a title, a message, an optional footer
 * and an optional image. newInstance writes those ids straight into fields. onSaveInstanceState
 * and onCreate carry the fields across recreation, and onCreate also resolves the colours and
 * bullet sizes that onCreateView needs. In the ConfigManager.MAVEN app mode within the Australia
 * region, the message is shown as left-aligned plain white text. Otherwise each line of the
 * message becomes a bulleted paragraph.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentIntroItemBinding;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.views.BulletSpan;

public class IntroItemFragment extends Fragment {

    /**
     * Extra for the position of this intro item.
     */
    private static final String KEY_POSITION = "IntroItemFragment.position";
    /**
     * These keys are written together in onSaveInstanceState and read together in onCreate.
     */
    private static final String KEY_TITLE_RES = "IntroItemFragment.title.res";
    private static final String KEY_MSG_RES = "IntroItemFragment.msg.res";
    private static final String KEY_FTR_RES = "IntroItemFragment.ftr.res";
    private static final String KEY_IMG_RES = "IntroItemFragment.img.res";
    private static final String KEY_APP_MODE = "IntroItemFragment.app.mode";

    /**
     * These colours are resolved once in onCreate. Only callToActionColor and defaultColor are
     * used when drawing.
     */
    private int blueColor;
    private int defaultColor;
    private int callToActionColor;
    /**
     * Bullet sizes are stored in pixels, converted from dp in onCreate.
     */
    private float bulletGapSize;
    private float bulletRadiusSize;


    /**
     * The position of this intro item.
     */
    private int position;
    private int appMode;
    /**
     * titleRes and messageRes are used without checks, so they must be valid resource ids. For
     * footerRes and imgRes, 0 means the element is absent.
     */
    private int titleRes;
    private int messageRes;
    private int footerRes;
    private int imgRes;

    /**
     * These values go into fields rather than an arguments bundle, so after recreation they come
     * back only through the saved-state bundle.
     */
    public static Fragment newInstance(int appMode, int position, int titleRes, int messageRes, int footerRes, int imgRes) {
        IntroItemFragment fragment = new IntroItemFragment();
        fragment.position = position;
        fragment.titleRes = titleRes;
        fragment.messageRes = messageRes;
        fragment.footerRes = footerRes;
        fragment.imgRes = imgRes;
        fragment.appMode = appMode;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // restore on reconstruct
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_POSITION)) {
            position = savedInstanceState.getInt(KEY_POSITION);
            titleRes = savedInstanceState.getInt(KEY_TITLE_RES);
            messageRes = savedInstanceState.getInt(KEY_MSG_RES);
            footerRes = savedInstanceState.getInt(KEY_FTR_RES);
            imgRes = savedInstanceState.getInt(KEY_IMG_RES);
            appMode = savedInstanceState.getInt(KEY_APP_MODE);
        }

        blueColor = ContextCompat.getColor(getContext(), R.color.accent_blue);
        defaultColor = ContextCompat.getColor(getContext(), R.color.dark_light_black);
        callToActionColor = ContextCompat.getColor(getContext(), R.color.call_to_action);
        // With a display density of 2.0, the 16dp gap becomes 32px and the 3dp radius becomes 6px.
        // Both are cast to int when the span is built, which truncates any fraction.
        bulletGapSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics());

        bulletRadiusSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentIntroItemBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_intro_item, container, false);

        binding.title.setText(titleRes);


        String msg = getString(messageRes);

        // This branch sets the title colour and gravity itself, and sets the message as
        // unformatted text.
        if ( appMode == ConfigManager.MAVEN && CountryResourceHelper.isAustraliaRegion() ) {
            binding.title.setGravity(Gravity.START);
            binding.title.setTextColor(callToActionColor);
            binding.message.setTextColor(Color.WHITE);
            binding.message.setText(msg);
        } else {

            // one bullet per line of the message
            String[] split = msg.split("\\r?\\n");
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            for (String s : split) {
                Spannable span = new SpannableString(s);
                span.setSpan(new BulletSpan((int) bulletGapSize, defaultColor, (int) bulletRadiusSize), 0, s.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(span);
                // A newline follows every line, including the last, so the built text ends with
                // "\n" and each span stays a separate paragraph.
                ssb.append("\n");
            }

            binding.message.setText(ssb);
        }

        // When footerRes is 0, the footer keeps whatever visibility the layout gives it.
        if (footerRes != 0) {
            binding.footer.setVisibility(View.VISIBLE);
            binding.footer.setText(footerRes);
        }

        // A 0 id hides the image with GONE, so it takes up no space.
        if ( imgRes == 0 ) {
            binding.image.setVisibility(View.GONE);
        } else {
            binding.image.setImageResource(imgRes);
        }

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // save the position and resources
        outState.putInt(KEY_POSITION, position);
        outState.putInt(KEY_TITLE_RES, titleRes);
        outState.putInt(KEY_MSG_RES, messageRes);
        outState.putInt(KEY_FTR_RES, footerRes);
        outState.putInt(KEY_IMG_RES, imgRes);
        outState.putInt(KEY_APP_MODE, appMode);
    }
}
