/*
 * Warns of an outstanding account balance and offers to update the card. onCreateView picks the
 * message by app mode: the gig variant, or a default variant whose support phone number becomes a
 * tappable tel: link. The primary button sets updateCardClicked before dismissing, and onDismiss
 * then either hands that flag to the callback under UPDATED_PAYMENT_CLICKED or, with no callback
 * set, opens the home screen on its My Info tab. setAppModeToUse must be called before
 * onCreateView and setCallback before dismissal to take effect.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class NegativeAccountBalanceDialogFragment extends GenericMavenDialogFragment implements View.OnClickListener {

    public static final String UPDATED_PAYMENT_CLICKED = "UPDATED_PAYMENT_CLICKED";

    private BasicCallback callback = null;
    /**
     * True only after the primary button; it is the value the callback receives on dismissal.
     */
    private boolean updateCardClicked = false;
    private Integer appMode = null;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.tvTitle.setText(R.string.kOutstandingAccountBalanceTitle);

        String supportPhoneNumber = DataProviderApplication.getConfigManager().getSupportPhoneNumber();

        // Null means no override was set, so the mode comes from the ConfigManager inherited from
        // the base class.
        if (appMode == null) {
            appMode = this.configManager.getAppMode();
        }

        // app mode 2 shows the gig variant of the message
        if (appMode == ConfigManager.GIG) {
            String message = getString(R.string.kGigOutstandingAccountBalanceMessage);
            this.tvMessage.setText(message);
        } else {
            String message = getString(R.string.kOutstandingAccountBalanceMessage, supportPhoneNumber);

            String supportPhoneNumberLink = "tel:" + supportPhoneNumber;
            this.tvMessage.setText(message);
            // Replaces the plain text set just above with a version where the phone number links
            // to the tel: URI; LinkMovementMethod is needed for taps on that link to be handled.
            this.tvMessage.setText(GeneralUtils.addHyperlinkInString(getActivity(), message, supportPhoneNumber, supportPhoneNumberLink));
            this.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
        
        this.btnPrimary.setText(R.string.kUpdateCreditCard);
        this.btnSecondary.setVisibility(View.VISIBLE);
        this.btnSecondary.setText(R.string.kCancel);
        this.btnClose.setVisibility(View.VISIBLE);
        return view;
    }

    public void setCallback(BasicCallback callback) {
        this.callback = callback;
    }

    @Override
    public void btnPrimaryClicked() {
        this.updateCardClicked = true;
        dismiss();
    }

    @Override public void btnSecondaryClicked() {
        dismiss();
    }

    @Override public void onResume() {
        super.onResume();
        // Dismisses again if the fragment resumes after the update button was pressed, so the
        // dialog does not stay up.
        if (this.updateCardClicked) {
            dismiss();
        }
    }

    @Override public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (this.callback != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(UPDATED_PAYMENT_CLICKED, this.updateCardClicked);
            this.callback.onComplete(bundle);
        } else {
            // Without a callback, any dismissal, whether cancel, close or update, opens
            // HomeScreenActivity with LOAD_TAB asking for the My Info tab. Skipped when the
            // fragment is no longer attached to an activity.
            if (getActivity() != null) {
                Intent homeScreenIntent = new Intent(getActivity(), HomeScreenActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putString("LOAD_TAB", "HOME_SCREEN_TAB_POS_MY_INFO");
                homeScreenIntent.putExtras(bundle);
                startActivity(homeScreenIntent);
            }
        }
    }

    public void setAppModeToUse(int appMode) {
        this.appMode = appMode;
    }

}
