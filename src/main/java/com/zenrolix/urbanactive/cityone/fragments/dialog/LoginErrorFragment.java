/*
 * Tells the user that login failed and offers a way to phone support. The body text comes from
 * CountryResourceHelper. For the Australia region the separate phone-number view is hidden, phone
 * numbers inside the body become links, and those links are redrawn without underlines. Tapping
 * the phone-number view asks for CALL_PHONE through PermissionHelper and then opens the dialer
 * with the configured support number. show() is overridden so that an exception from displaying
 * the dialog is logged instead of thrown.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentLoginErrorBinding;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class LoginErrorFragment extends AppCompatDialogFragment implements View.OnClickListener {

    private static final String TAG = LoginErrorFragment.class.getName();

    public static LoginErrorFragment newInstance() {
        return new LoginErrorFragment();
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must
     * remain.
     */
    public LoginErrorFragment() {
        super();
    }


    /**
     * Any exception from super.show is logged under TAG and swallowed, for example an
     * IllegalStateException when the manager has already saved its state. The dialog is then
     * simply not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            LogManager.e(TAG, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, DataProviderApplication.getConfigManager().getDialogTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLoginErrorBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_error, container, false);

        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());
        initViews(binding);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo,
                "LoginErrorFragment launched"));
        return binding.getRoot();
    }

    private void initViews(FragmentLoginErrorBinding binding) {

        binding.tvLoginSubTitle.setText(CountryResourceHelper.getLoginErrorBody());

        // The region code is compared with the Australia code, ignoring case.
        if ( EnvironmentManager.getInstance().getCurrentRegion().getCountryCode().equalsIgnoreCase(CountryResourceHelper.CountryRes.AUSTRALIA.getCode())) {
            binding.tvLoginPhoneNumber.setVisibility(View.GONE);
            // Linkify wraps each phone number it finds in the body in a URLSpan with a tel: URL.
            Linkify.addLinks(binding.tvLoginSubTitle, Linkify.PHONE_NUMBERS);
            // This call has to come after Linkify, because it replaces the spans Linkify just
            // created.
            stripUnderlines(binding.tvLoginSubTitle);
        }

        // Both listeners are set in every region, even when the phone-number view is GONE.
        binding.tvLoginPhoneNumber.setOnClickListener(this);
        binding.btnXClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View source) {
        switch (source.getId()) {
            case R.id.tvLoginPhoneNumber:
                onCallClicked(source);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction,
                        "User elected to call support"));
                break;

            case R.id.btnXClose:
                dismiss();
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction,
                        "User elected to cancel"));
                break;

        }
    }


    /**
     * The dial URI is "tel:" followed by the configured number, so a number N gives "tel:N". The
     * dialer is started inside the callback, after the permission exchange has finished.
     */
    public void onCallClicked(View source) {
        // The dialer opens once CALL_PHONE is answered, granted or refused: ACTION_DIAL needs no
        // permission.
        PermissionHelper.getInstanceForActivity(getFragmentManager()).validatePermission(Manifest.permission.CALL_PHONE,
                new PermissionHelper.PermissionHelperCallback() {
                    @Override
                    public void onPermissionsResult(PermissionHelper.PermissionsStatus permissionsStatus) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + DataProviderApplication.getConfigManager().getSupportPhoneNumber()));
                        startActivity(intent);
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo,
                                "Calling support"));
                    }
                });
    }



    /**
     * The text is copied into a SpannableString. Each URLSpan is removed and replaced by a
     * URLSpanNoUnderline with the same URL and the same start and end. For example, a link
     * covering characters 10 to 22 is swapped for one that still covers 10 to 22. setText is
     * needed at the end because the edits apply to the copy.
     */
    private void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span: spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    /**
     * super.updateDrawState applies the usual link styling, and only the underline is then
     * switched off, so the link colour stays.
     */
    private class URLSpanNoUnderline extends URLSpan {
        private URLSpanNoUnderline(String url) {
            super(url);
        }
        @Override public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

}
