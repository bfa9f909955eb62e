/*
 * Shows the kNotParticipantFormatted message in the parent dialog layout, with the support phone
 * number from ConfigManager made tappable. onAttach injects the listener and ConfigManager before
 * the view is built. onCreateView reuses the parent's view, hides the title and close button, and
 * labels both buttons. Tapping the number notifies the CallListener and then simulates a press of
 * the primary button.
 */
package com.zenrolix.urbanactive.cityone.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class NoneParticipantDialogFragment extends GenericMavenDialogFragment {

    private final static String TAG = "NoneParticipantDF";

    @Inject
    CallListener listener;
    @Inject
    ConfigManager configManager;

    @Override
    public void onAttach(Context context) {
        // Injection must happen before onCreateView, because configManager is dereferenced while
        // the view is built.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's view is returned unchanged, and the widgets adjusted below come from the
        // parent class.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        tvTitle.setVisibility(View.GONE);
        btnClose.setVisibility(View.GONE);
        final String supportPhoneNumber = configManager.getSupportPhoneNumber();
        final String message = getString(R.string.kNotParticipantFormatted, supportPhoneNumber);
        final SpannableString spannableString = new SpannableString(message);
        // indexOf returns -1 if the formatted message does not contain the number, and then
        // setSpan throws IndexOutOfBoundsException. If the number appears more than once, only the
        // first occurrence is linked. Example: in "Call 123 for help" with number "123", the start
        // is 5 and the span covers [5, 8).
        final int startIndexOfCall = message.indexOf(supportPhoneNumber);
        // Makes the phone number in the message clickable
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Without an injected listener, only the primary-button click runs, so the
                // dialog's primary action follows the tap either way.
                if (listener != null)
                    listener.onCallClicked();
                btnPrimary.performClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        }, startIndexOfCall, startIndexOfCall + supportPhoneNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setText(spannableString);
        btnPrimary.setText(R.string.kOK);
        btnSecondary.setText(R.string.kCancel);
        btnSecondary.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Called from the span's click handler before the primary button is pressed.
     */
    public interface CallListener {
        void onCallClicked();
    }
}
