/*
 * Confirms that the user wants to decline a legal consent document identified by a consent type
 * and a document id. The message is chosen by consent type, with a generic message for any type
 * other than privacy policy or rental renewal. Confirming shows a progress dialog that cannot be
 * cancelled and posts "decline" through GMApi. The dialog stays up until the event-bus listener
 * receives a RequestPostLegalConsentEvent, which closes both the progress dialog and this
 * fragment. Event registration lasts from onCreate to onDestroy, so the reply is not missed while
 * the fragment is paused.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.events.consent.RequestPostLegalConsentEvent;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.squareup.otto.Subscribe;

public class ConfirmConsentDeclineFragment extends GenericMavenDialogFragment implements View.OnClickListener {

    /**
     * The key named CONSENT_TYPE stores its value under the string "consentId". newInstance and
     * onCreate use the same constant, so they stay in step.
     */
    private static final String CONSENT_TYPE = "consentId";
    private static final String DOCUMENT_ID = "documentId";
    private ProgressDialog progress;

    /**
     * Creates an instance of this dialog Fragment and loads in
     * a Bundle with the consentId and documentId
     *
     * @param consentType - Term of legal consent
     * @param documentId  - Version of agreed upon consent
     * @return DialogFragment
     */
    public static ConfirmConsentDeclineFragment newInstance(int consentType, int documentId) {
        ConfirmConsentDeclineFragment fragment = new ConfirmConsentDeclineFragment();

        Bundle args = new Bundle();
        args.putInt(CONSENT_TYPE, consentType);
        args.putInt(DOCUMENT_ID, documentId);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Both values stay 0 when the fragment has no arguments.
     */
    private int consentType;
    private int documentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Response events are delivered between onCreate and onDestroy, including while paused.
        DataProviderApplication.registerForEvents(this);

        final Bundle args = this.getArguments();
        if (args != null) {
            consentType = args.getInt(CONSENT_TYPE);
            documentId = args.getInt(DOCUMENT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The progress dialog cannot be cancelled or closed by touching outside it. That keeps the
        // user waiting until the response event dismisses it.
        progress = new ProgressDialog(getActivity());
        progress.setTitle("Declining Consent");
        progress.setMessage(getResources().getString(R.string.kLOADING));
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        tvTitle.setText(resources.getString(R.string.kDeclineLegalConsentTitle));
        // Only the two named consent types get their own message, and every other value falls
        // through to the generic text.
        switch(this.consentType) {
            case Constants.CONSENT_DOC_TYPE_PRIVACY_POLICY:
                tvMessage.setText(resources.getString(R.string.kDeclinePrivacyPolicyConsentMessage));
                break;
            case Constants.CONSENT_DOC_TYPE_RENTAL_RENEWAL_AGREEMENT:
                tvMessage.setText(resources.getString(R.string.kDeclineRentalConsentMessage));
                break;
            default:
                tvMessage.setText(resources.getString(R.string.kDeclineGenericConsentMessage));
                break;
        }
        btnPrimary.setText(resources.getString(R.string.kDeclineLegalConsentConfirm));
        btnSecondary.setText(resources.getString(R.string.kDeclineLegalConsentDecline));
        btnSecondary.setVisibility(View.VISIBLE);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "ConfirmConsentDeclineFragment fragment launched"));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        DataProviderApplication.unregisterForEvents(this);
        super.onDestroy();
    }

    @Override
    public void btnPrimaryClicked() {
        progress.show();
        // No dismissal happens here. The dialog closes only when postLegalConsentListener receives
        // the response event.
        GMApi.getInstance().postLegalConsent(this.consentType, this.documentId, "decline");
    }

    @Override
    public void btnSecondaryClicked() {
        // Allowing state loss lets this dismissal go ahead even if the activity has already saved
        // its state.
        this.dismissAllowingStateLoss();
    }


    /**
     * Called when the decline has been posted.
     *
     * @param event RequestPostLegalConsentEvent
     */
    @Subscribe
    public void postLegalConsentListener(RequestPostLegalConsentEvent event) {
        // The event's contents are not checked, so any RequestPostLegalConsentEvent received while
        // this fragment is registered closes both dialogs.
        progress.dismiss();
        dismissAllowingStateLoss();
    }
}
