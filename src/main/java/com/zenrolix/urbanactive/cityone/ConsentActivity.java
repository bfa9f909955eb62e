/*
 * Walks the user through each legal consent that is still unaccepted for the primary consent
 * program and community, one document at a time. onCreate fires two API requests whose replies
 * arrive as bus events in getConsentStatusesListener and getConsentPagesData. Only after both
 * succeed does loadNextConsent pick the first unaccepted status and show it in a
 * ConsentContentFragment. Accepting posts the consent, and postLegalConsentListener uses the last
 * pressed button to route the reply, advancing to the next document on success. Once none remain,
 * the activity closes or forwards the reservation to the end-trip feedback screen, while a
 * successful decline may log the user out.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.events.consent.RequestConsentDataEvent;
import com.zenrolix.urbanactive.cityone.events.consent.RequestConsentStatusesEvent;
import com.zenrolix.urbanactive.cityone.events.consent.RequestPostLegalConsentEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ConfirmConsentDeclineFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.ConsentContentFragment;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.GetConsentDataResponse;
import com.zenrolix.urbanactive.cityone.models.GetConsentStatusResponse;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.managers.LoadingSpinnerView;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

public class ConsentActivity extends AppCompatActivity {

  private static final String TAG = "ConsentActivity";

  /**
   * Filled from the statuses response; its order decides which unaccepted consent is shown first.
   */
  private List<GetConsentStatusResponse> consentsList;
  /**
   * The consent on screen; both button handlers and the post reply read its type, document id and
   * flags, so loadNextConsent must set it before any button is pressed.
   */
  private GetConsentStatusResponse currentConsentReponse;
  private GetConsentDataResponse consentDataResponse;
  /**
   * Counts the two fetch replies still pending. If statuses arrive first the count drops to 1, and
   * the data reply then drops it to 0 and triggers the first display; either order gives exactly
   * one display.
   */
  private int callbacksNeededForDisplay = 2;
  private Button acceptButton;
  private Button declineButton;
  private View consentButtons;
  private TextView cfConsentHeader;

  /**
   * Last pressed consent button, used to tell accept and decline responses apart in the post
   * listener.
   */
  private View currentButton;

  /**
   * Null when the activity was started without a reservation; then finishing the last consent just
   * closes the screen.
   */
  private String reservationId;
  private LoadingSpinnerView loadingSpinnerView;

  /**
   * Android callback after activity is created defining all of its behavior
   *
   * @param savedInstanceState Activity state before restoration
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DataBindingUtil.setContentView(this, R.layout.activity_consent);
    loadingSpinnerView = new LoadingSpinnerView(findViewById(R.id.consentActivity), R.id.consentActivity);
    reservationId = getIntent().getStringExtra("reservationId");
    initViews();
    GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kConsent), false);
    showLoadingSpinner();
    // Both requests use the same program and community ids; their results come back as events, not
    // return values.
    GMApi.getInstance().getConsentStatuses(GMPreferenceHelper.getPrimaryLegalConsentProgramId(),
        GMPreferenceHelper.getPrimaryCommunityId());
    GMApi.getInstance().getConsentData(GMPreferenceHelper.getPrimaryLegalConsentProgramId(),
        GMPreferenceHelper.getPrimaryCommunityId());
    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "ConsentActivity created"));
  }

  private void initViews() {
    acceptButton = (Button) findViewById(R.id.conAcceptBtn);
    declineButton = (Button) findViewById(R.id.conDeclineBtn);
    consentButtons = findViewById(R.id.llConsentButtons);
    cfConsentHeader = (TextView) findViewById(R.id.cfConsentHeader);
    acceptButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        currentButton = v;
        showLoadingSpinner();
        // The spinner stays up until postLegalConsentListener hides it when the reply arrives.
        GMApi.getInstance().postLegalConsent(currentConsentReponse.getType(),
            currentConsentReponse.getLegalDocumentId(),
            "accept");
      }
    });
    declineButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        currentButton = v;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Decline does not post directly; the confirmation dialog gets the consent type and
        // document id, and its reply is still routed by currentButton being the decline button.
        ConfirmConsentDeclineFragment.newInstance(
            currentConsentReponse.getType(), currentConsentReponse.getLegalDocumentId()).show(ft, "dialog");
      }
    });
  }

  private void setCfConsentHeader(String text) {
    cfConsentHeader.setText(text);
  }

  private void setActivityTitle(int legalDocType) {
    // Only changes the title; an unknown type keeps the previous title and just logs a warning.
    switch (legalDocType) {
      case Constants.CONSENT_DOC_TYPE_PRIVACY_POLICY:
        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kPrivacyPolicy), false);
        break;
      case Constants.CONSENT_DOC_TYPE_MEMBER_AGREEMENT:
        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kMemberAgreement), false);
        break;
      case Constants.CONSENT_DOC_TYPE_ONSTAR_TERMS:
        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kOnStarTermsAndConditions), false);
        break;
      case Constants.CONSENT_DOC_TYPE_ONSTAR_PRIVACY_POLICY:
        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kOnStarPrivacyPolicy), false);
        break;
      case 5:
        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kRentalAgreement), false);
        break;
      default:
        LogManager.w(TAG, "Not support doc type: " + legalDocType);
    }
  }

  /**
   * The buttons and header are hidden each time a consent is chosen or the flow ends.
   */
  private void loadNextConsent() {
    disableButtons();
    // The consent accept callback triggers the next consent to load.
    for (GetConsentStatusResponse consentStatusStructure : consentsList) {
      // Picks the first entry not yet accepted, so with statuses accepted, pending, pending the
      // second one shows, and after it is accepted the third.
      if (!consentStatusStructure.getAccepted()) {
        // Need to store a reference to the current consent for getting the accept/decline dialogs working.
        currentConsentReponse = consentStatusStructure;
        loadConsent();
        return;
      }
    }
    // A null reservationId means there is no trip to continue, so the activity just closes.
    // Otherwise the reservation with that ID is forwarded under the "extra.reservation" key.
    if (reservationId == null) {
      this.finish();
    } else {
      Intent takeMeToEndTrip = new Intent(this, EndTripFeedbackActivity.class);
      // The reservation is looked up by its ID at this point from the reservation manager.
      takeMeToEndTrip.putExtra("extra.reservation", ReservationManager.getInstance().getReservationById(reservationId));
      startActivity(takeMeToEndTrip);
      finish();
    }
  }

  private void loadConsent() {
    // With no current consent nothing is shown and the spinner is left as is.
    if (currentConsentReponse != null) {
      ConsentContentFragment consentFragment = ConsentContentFragment.newInstance(currentConsentReponse,
          consentDataResponse);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // replace swaps out any previous consent fragment so only one document occupies the
      // container.
      transaction.replace(R.id.consentContainer, consentFragment);
      transaction.commit();
      String title = currentConsentReponse.getTitle();
      int type = currentConsentReponse.getType();
      LogManager.getInstance().writeLog(
          new LogEntry(this, LogManager.LogType.LogTypeInfo, "Setting consent type to " + type));
      setActivityTitle(type);
      setCfConsentHeader(title);
      loadingSpinnerView.hide();
    }
  }

  public void enableButtons() {
    consentButtons.setVisibility(View.VISIBLE);
    cfConsentHeader.setVisibility(View.VISIBLE);
  }

  private void disableButtons() {
    consentButtons.setVisibility(View.GONE);
    cfConsentHeader.setVisibility(View.GONE);
  }

  private void policyAcceptedSuccess() {
    LogManager.getInstance().writeLog(
        new LogEntry(this, LogManager.LogType.LogTypeInfo, "Policy successfully accepted"));
    // Marking the status accepted in the list is what makes loadNextConsent skip it on the next
    // pass.
    currentConsentReponse.setAccepted(true);
    // Fetch the next consent (or finish this activity)
    loadNextConsent();
  }

  private void showLoadingSpinner() {
    loadingSpinnerView.show();
  }

  private void policyAcceptedFailure() {
    LogManager.getInstance().writeLog(
        new LogEntry(this, LogManager.LogType.LogTypeError, "Consent API call fail"));
    // The current consent stays on screen, so the user can press accept again.
    Toast.makeText(this, R.string.kServerErrorBody, Toast.LENGTH_LONG).show();
  }

  @Subscribe
  public void postLegalConsentListener(RequestPostLegalConsentEvent e) {
    loadingSpinnerView.hide();
    if (currentButton == acceptButton) {
      // For accept, the already-consented error code also counts as success, while for decline any
      // error counts as failure.
      if (e.error == null || e.error.getCode() == ApiCodeConstants.USER_ALREADY_CONSENTED) {
        // Either our post works or the consent has already been accepted. Either way, success!
        policyAcceptedSuccess();
      } else {
        policyAcceptedFailure();
      }
    } else if (currentButton == declineButton) {
      if (e.error == null) {
        policyDeclinedSuccess();
      } else {
        policyDeclinedFailure();
      }
    } else {
      // Reached if a reply arrives while currentButton is neither button, such as null before any
      // press.
      LogManager.e(TAG, new IllegalStateException("Not handled action: " + currentButton));
    }
  }

  @Subscribe
  public void getConsentPagesData(RequestConsentDataEvent e) {
    // An error in either fetch closes the screen without showing a consent.
    if (e.error == null) {
      consentDataResponse = e.apiResponse;
      callbacksNeededForDisplay--;
      if (callbacksNeededForDisplay == 0) {
        loadingSpinnerView.hide();
        loadNextConsent();
      }
    } else {
      this.finish();
    }
  }

  @Subscribe
  public void getConsentStatusesListener(RequestConsentStatusesEvent e) {
    if (e.error == null) {
      // The response is cast to an array and wrapped; the list is fixed-size, so entries are
      // updated in place through setAccepted rather than removed.
      consentsList = Arrays.asList((GetConsentStatusResponse[]) e.apiResponse);
      LogManager.getInstance().writeLog(
          new LogEntry(this, LogManager.LogType.LogTypeInfo, "Consent fetch succeeded"));
      // When all the API calls are ready, we can display the data.
      callbacksNeededForDisplay--;
      if (callbacksNeededForDisplay == 0) {
        loadingSpinnerView.hide();
        loadNextConsent();
      }
    } else {
      this.finish();
    }
  }

  @Override
  public void onBackPressed() {
    LogManager.getInstance().writeLog(
        new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User pressed back button from Consent"));
    // Back navigation is intentionally disabled on this screen.
  }

  //region Lifecycle
  @Override
  public void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop means replies that arrive while the activity is
    // stopped are not handled.
    DataProviderApplication.registerForEvents(this);
  }

  @Override
  protected void onStop() {
    DataProviderApplication.unregisterForEvents(this);
    super.onStop();
  }

  private void policyDeclinedSuccess() {
    // When isKeepInIfDecline is true the user stays signed in and the activity simply closes,
    // without loading further consents.
    if (currentConsentReponse.isKeepInIfDecline()) {
      // No biggie, no logout here.
    } else {
      AccountHelper.getInstance().logout();
      // Going to send user to the signup screen and turn off other activities.
      Intent signOutIntent = new Intent(this, SignInUpActivity.class);
      // CLEAR_TOP removes activities above the sign-in screen if it is already in the stack.
      signOutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(signOutIntent);
      LogManager.getInstance().writeLog(
          new LogEntry(this, LogManager.LogType.LogTypeReception, "Post of policy decline succeeded"));
    }
    finish();
  }

  private void policyDeclinedFailure() {
    Toast.makeText(this, getString(R.string.kServerErrorBody), Toast.LENGTH_LONG).show();
    LogManager.getInstance().writeLog(
        new LogEntry(this, LogManager.LogType.LogTypeError, "Post of policy decline failed"));
  }
  //endregion
}
