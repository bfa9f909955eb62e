/*
 * Renders one page of the info pager from a position and three resource ids: page number, title,
 * message and image. When the message is kChargingMessage, the first occurrence of each of four
 * names in its text becomes a blue, tappable span that opens a web page through ACTION_VIEW.
 * onCreate takes the resource ids from the arguments and the position from the saved state or the
 * field. onCreateView then builds the views from them.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentKeyfobInfoItemBinding;

public class FobInfoFragment extends Fragment {

    private static final String URL_PLUGSHARE = "http://www.plugshare.com";
    private static final String URL_EVGO = "https://www.evgo.com";
    private static final String URL_CHARGEPOINT = "https://www.chargepoint.com";
    /**
     * Only the three resource-id keys go into the arguments; KEY_POSITION is used only in the
     * saved state.
     */
    private static final String KEY_POSITION = "InfoFragment.position";
    private static final String KEY_TITLE = "InfoFragment.titleRes";
    private static final String KEY_MESSAGE = "InfoFragment.messageRes";
    private static final String KEY_IMAGE = "InfoFragment.imageRes";

    private int imageRes;
    private int position;
    private int titleRes;
    private int messageRes;
    /**
     * Resolved once in onCreate and read by each span's updateDrawState whenever the text is
     * drawn.
     */
    private int blueColor;

    /**
     * Values go into fields. The resource ids are also kept in arguments, and position is saved
     * under KEY_POSITION, so all of them survive recreation.
     */
    public static Fragment newInstance(int position, int titleRes, int messageRes, int imageRes) {
        FobInfoFragment fragment = new FobInfoFragment();
        fragment.position = position;
        fragment.titleRes = titleRes;
        fragment.messageRes = messageRes;
        fragment.imageRes = imageRes;
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE, titleRes);
        args.putInt(KEY_MESSAGE, messageRes);
        args.putInt(KEY_IMAGE, imageRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Each value falls back to its field when the key is absent, so argument values win
            // whenever they are present.
            titleRes = args.getInt(KEY_TITLE, titleRes);
            messageRes = args.getInt(KEY_MESSAGE, messageRes);
            imageRes = args.getInt(KEY_IMAGE, imageRes);
        }
        // Position is not in the arguments, so after recreation it comes only from this key.
        // Otherwise it keeps the value newInstance set, or 0.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_POSITION)) {
            position = savedInstanceState.getInt(KEY_POSITION);
        }

        // Needs the attached context, which is available in onCreate.
        blueColor = ContextCompat.getColor(getContext(), R.color.accent_blue);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentKeyfobInfoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keyfob_info_item, container, false);
        // The zero-based position is shown one-based: position 0 displays "1".
        binding.page.setText(String.valueOf(position + 1));
        binding.title.setText(titleRes);

        // Only this one message is matched by resource id; every other message is set as plain
        // text with no links.
        if (messageRes == R.string.kChargingMessage) {
            String text = getString(messageRes);
            SpannableString spannable = new SpannableString(text);

            // Matches are case-sensitive, and each links only its first occurrence; a name absent
            // from the localized text is skipped.
            addSpan(spannable, "plugshare.com", URL_PLUGSHARE);
            addSpan(spannable, "PlugShare", URL_PLUGSHARE);
            addSpan(spannable, "EVgo", URL_EVGO);
            addSpan(spannable, "ChargePoint", URL_CHARGEPOINT);

            binding.message.setText(spannable);
            // Without LinkMovementMethod, taps on the spans would not reach their onClick.
            binding.message.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            binding.message.setText(messageRes);
        }
        binding.image.setImageResource(imageRes);

        return binding.getRoot();
    }

    private void addSpan(SpannableString spannable, String match, String link) {
        final String text = spannable.toString();
        // For example, a 4-character match found at index 12 gives a span from 12 to 16, with the
        // end exclusive.
        int start = text.indexOf(match);

        if (start < 0) {
            return;
        }

        // The exclusive-exclusive flag keeps text inserted at either edge out of the span.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FobInfoFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The superclass applies the standard link style (link color and underline) first,
                // and the color is then replaced with blueColor.
                super.updateDrawState(ds);
                ds.setColor(blueColor);
            }
        }, start, start + match.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after the superclass state and read back in onCreate.
        outState.putInt(KEY_POSITION, position);
    }
}
