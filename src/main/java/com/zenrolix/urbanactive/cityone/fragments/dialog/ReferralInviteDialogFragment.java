/*
 * Bottom sheet that lets a user share a referral invite by e-mail or text message. newInstance
 * packs the name, promo code and discount into the arguments; onCreateDialog reads the name and
 * promo code back, formats a subject and body, and wires the mail and message views to send
 * intents. Each sender starts a chooser and then dismisses the sheet.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class ReferralInviteDialogFragment extends BottomSheetDialogFragment {

    @Inject
    ConfigManager configManager;

    private static final String KEY_PROMO_CODE = "promo_code";
    private static final String KEY_DISCOUNT = "discount";
    private static final String KEY_FULLNAME = "full_name";

    private String promoCode;
    private String name;

    public static ReferralInviteDialogFragment newInstance(String fullName, String promoCode, String discount) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_PROMO_CODE, promoCode);
        arguments.putString(KEY_DISCOUNT, discount);
        arguments.putString(KEY_FULLNAME, fullName);

        ReferralInviteDialogFragment fragment = new ReferralInviteDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so configManager is set before the fragment's own
        // attach and create steps.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assumes arguments are present, as newInstance always sets them; a fragment built another
        // way fails here with a NullPointerException.
        Bundle arguments = getArguments();
        promoCode = arguments.getString(KEY_PROMO_CODE);
        name = arguments.getString(KEY_FULLNAME);

        String subject = getString(R.string.kReferralInviteSubjectFormatted, name);
        // A missing promo code appears in the body as "N/A"; the name is formatted into the
        // subject as given, even if null.
        String body = getString(R.string.kReferralShareInviteBodyFormatted,
                promoCode == null ? "N/A" : promoCode);

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setContentView(R.layout.referral_invite_dialog);
        dialog.findViewById(R.id.mail).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle mail.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            startActivity(Intent.createChooser(intent, getString(R.string.kSendMailWith)));
            dismiss();
        });
        dialog.findViewById(R.id.message).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("sms:"));
            // Messaging apps read the body from the sms_body extra rather than EXTRA_TEXT.
            intent.putExtra("sms_body", body);
            startActivity(Intent.createChooser(intent, getString(R.string.kSendMessageWith)));
            dismiss();
        });
        return dialog;
    }

}
