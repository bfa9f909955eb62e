/*
 * Shows a payment error message in which the support email address is a tappable blue link.
 * Tapping the link opens a send chooser addressed to that email. The primary button is relabelled
 * as cancel and closes through btnXClicked, and the secondary button is hidden.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class ClickableEmailDialogFragment extends GenericMavenDialogFragment {

    private Bundle mBundle;

    /**
     * Create clickable email dialog fragment
     * @param bundle bundle stored with the fragment
     */
    public static ClickableEmailDialogFragment newInstance (Bundle bundle) {
        ClickableEmailDialogFragment fragment = new ClickableEmailDialogFragment();

        // The bundle is kept only on the instance field and is not added to the fragment's
        // arguments.
        fragment.mBundle = bundle; // store bundle for later
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        final String email = DataProviderApplication.getConfigManager().getSupportEmail();
        // The kPaymentError text must contain the email it was formatted with. Both spans cover
        // the first place the email appears, found with indexOf on the formatted string.
        Spannable fullText = new SpannableString(getString(R.string.kPaymentError, email));
        fullText.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onEmailClicked();
                    }
                },
                fullText.toString().indexOf(email),
                fullText.toString().indexOf(email) + email.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fullText.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.blue)),
                fullText.toString().indexOf(email),
                fullText.toString().indexOf(email) + email.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps to the ClickableSpan. Without it, the link would
        // show but not respond.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the link from flashing a background colour while it is
        // pressed.
        tvMessage.setHighlightColor(Color.TRANSPARENT);
        tvMessage.setText(fullText);

        // With the secondary button hidden, this relabelled primary button is the dialog's only
        // button.
        btnPrimary.setText(resources.getString(R.string.kCancel));
        btnSecondary.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        super.btnXClicked();
    }

    /**
     * The support address is read here from the base class's configManager. Building the view
     * reads it through DataProviderApplication instead.
     */
    public void onEmailClicked() {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { configManager.getSupportEmail() });
        // The chooser lets the user choose which app sends the message. Its title is an empty
        // string.
        startActivity(Intent.createChooser(emailIntent, ""));
    }
}
