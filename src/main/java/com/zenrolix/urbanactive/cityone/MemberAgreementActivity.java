/*
 * Shows the member agreement in a WebView. The page content is fetched from the consent API rather
 * than from a fixed page. createContentView shows the progress bar and asks GMApi for consent
 * data. The answer arrives as a RequestConsentDataEvent at the @Subscribe method, which the base
 * class registers for events between onStart and onStop. The member agreement entry is then loaded
 * as HTML, and the view stays hidden until loading finishes. The hooks turn on the offline overlay
 * and set the title.
 */
package com.zenrolix.urbanactive.cityone;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.events.consent.RequestConsentDataEvent;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetConsentDataResponse;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.squareup.otto.Subscribe;

public class MemberAgreementActivity extends MavenBaseActivity
{

  private WebView wvMemberAgreement;
  private ProgressBar pbLoading;
  /**
   * Keeps the last successful response. It stays null until an event without an error arrives.
   */
  private GetConsentDataResponse consentDataResponse = null;

  @Override
  protected void createContentView(Bundle savedInstanceState)
  {
    setContentView(R.layout.activity_member_agreement);

    pbLoading = (ProgressBar) findViewById(R.id.pbLoading);
    wvMemberAgreement = (WebView) findViewById(R.id.wvMemberAgreement);
    pbLoading.setVisibility(View.VISIBLE);

    // The request only starts the call. The content is filled in later by getConsentPagesData.
    makeConsentDataCall();

    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "AboutActivity created"));
  }

  private void setupWebContent(GetConsentDataResponse.Data data)
  {
    // Hidden until loading completes, so the progress bar shows in place of a partly rendered
    // page.
    wvMemberAgreement.setVisibility(View.GONE);
    wvMemberAgreement.setWebChromeClient(new WebChromeClient()
                                         {
                                           @Override
                                           public void onProgressChanged(WebView view, int newProgress)
                                           {
                                             // Progress reports can repeat values. The view is
                                             // shown only once the progress equals
                                             // Constants.WEBSITE_LOADED.
                                             if (newProgress == Constants.WEBSITE_LOADED)
                                             {
                                               wvMemberAgreement.setVisibility(View.VISIBLE);
                                               pbLoading.setVisibility(View.GONE);
                                             }
                                           }
                                         });

    pbLoading.setVisibility(View.VISIBLE);
    wvMemberAgreement.getSettings().setJavaScriptEnabled(true);
    wvMemberAgreement.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
    // The HTML comes from the response data instead of from a URL.
    wvMemberAgreement.loadDataWithBaseURL("", data.getContentWithVersionHtml(), "text/html", "UTF-8", "");
  }

  public void makeConsentDataCall() {
    GMApi.getInstance().getConsentData(GMPreferenceHelper.getPrimaryLegalConsentProgramId(),
      GMPreferenceHelper.getPrimaryCommunityId());
  }

  @Subscribe
  public void getConsentPagesData(RequestConsentDataEvent event)
    {
      // On an error, or when the response has no member agreement entry, nothing changes and the
      // progress bar stays visible.
      if (event.error == null)
      {
        consentDataResponse = event.apiResponse;
        // type 2 is the member agreement
        GetConsentDataResponse.Data data = consentDataResponse.getDataByType(Constants.CONSENT_DOC_TYPE_MEMBER_AGREEMENT);
        if (data != null)
          setupWebContent(data);
      }
    }

  @Override
  protected boolean isOfflineOverlayEnabled()
  {
    // Together with the config flag, this makes the base class create the offline overlay.
    return true;
  }

  @Override
  protected int getActivityTitleRes()
  {
    return R.string.kMemberAgreement;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    Callback.onCreate(this);
    // The base onCreate calls createContentView, so the consent request starts during this call.
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy()
  {
    Callback.onDestroy(this);
    super.onDestroy();
  }

  @Override
  protected void onPause()
  {
    Callback.onPause(this);
    super.onPause();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState)
  {
    Callback.onPostCreate(this);
    super.onPostCreate(savedInstanceState);
  }

  @Override
  protected void onPostResume()
  {
    Callback.onPostResume(this);
    super.onPostResume();
  }

  @Override
  protected void onRestart()
  {
    Callback.onRestart(this);
    super.onRestart();
  }

  @Override
  protected void onResume()
  {
    Callback.onResume(this);
    super.onResume();
  }

  @Override
  protected void onStart()
  {
    Callback.onStart(this);
    super.onStart();
  }

  @Override
  protected void onStop()
  {
    Callback.onStop(this);
    super.onStop();
  }

}
