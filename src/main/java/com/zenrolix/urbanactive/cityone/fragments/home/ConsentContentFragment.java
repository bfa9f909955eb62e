/*
 * Shows one legal document for consent. The policy's type selects the matching content from the
 * consent data, and that content is either fetched from its URL or rendered from inline HTML in a
 * WebView. The inner ConsentWebView owns the WebView and its progress bar. On both paths the
 * WebView is hidden while loading; once progress reaches 100 the spinner is hidden, the page is
 * shown and the host ConsentActivity's buttons are enabled. The two response objects must be set
 * through newInstance before onCreateView runs.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ConsentActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetConsentDataResponse;
import com.zenrolix.urbanactive.cityone.models.GetConsentStatusResponse;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class ConsentContentFragment extends Fragment
{

    /**
     * Supplies the document type that picks the content. When it is null, onCreateView skips
     * loading entirely.
     */
    private GetConsentStatusResponse legalPolicy;
    private GetConsentDataResponse consentData;

    private static final String TAG = "ConsentContentFragment";

    /**
     * Rebuilt in every onCreateView around the newly inflated view, so it always holds that view's
     * WebView and progress bar.
     */
    private ConsentWebView webContent;

    /**
     * Both values are kept only in fields of this instance; initViews dereferences both, so
     * neither may be null. A fragment the system rebuilds has neither and shows nothing until
     * ConsentActivity, which fetches both again, replaces it.
     */
    public static ConsentContentFragment newInstance(GetConsentStatusResponse consent, GetConsentDataResponse data)
    {
        ConsentContentFragment fragment = new ConsentContentFragment();
        fragment.legalPolicy = consent;
        fragment.consentData = data;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_consent_content, container, false);
	    // Replaces the process-wide default uncaught exception handler with a new instance on
	    // every view creation.
	    Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        webContent = new ConsentWebView(view);
        if (legalPolicy != null)
        {
            initViews();
        }

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "ConsentContentFragment launched"));

        return view;
    }

    private void initViews()
    {
        // Looks up the entry whose type matches the policy. With no match nothing is loaded, the
        // spinner is not shown, and the buttons are not enabled from here.
        GetConsentDataResponse.Data dataContent = consentData.getDataByType(legalPolicy.getType());

        if (dataContent != null)
        {
            // An entry without a URL carries its HTML inline and is rendered locally; otherwise
            // the document is loaded from the URL.
            if (dataContent.isUrlNull())
            {
                webContent.setupWebContent(dataContent);
            }
            else
            {
                webContent.loadWebData(dataContent.getUrl());
            }
        }
        else
        {
            LogManager.e(TAG, "No data found for type: " + legalPolicy.getType());
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    /**
     * The cast fails if the host is not a ConsentActivity, and getActivity returns null once the
     * fragment is detached. In either case the exception is caught and printed, so a late load
     * callback cannot crash the app.
     */
    private void enableButtons()
    {
        try
        {
            ((ConsentActivity) getActivity()).enableButtons();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private class ConsentWebView
    {
        private WebView conWebContent;
        private ProgressBar conWebLoading;

        public ConsentWebView(View consentView)
        {
            conWebContent = consentView.findViewById(R.id.consentWebView);
            conWebLoading = consentView.findViewById(R.id.conWebLoading);
        }

        public void loadWebData(String url)
        {
            // Hidden while the page loads; the callback below makes it visible only once progress
            // reaches 100.
            conWebContent.setVisibility(View.GONE);
            conWebContent.setWebChromeClient(new WebChromeClient()
            {
                @Override
                public void onProgressChanged(WebView view, int progress)
                {
                    // Progress can reach 100 again for each page opened inside this view. Each
                    // time, the script runs again and the buttons are enabled again.
                    if (progress == 100)
                    {
                        conWebLoading.setVisibility(View.GONE);
                        // This javascript: URL runs inside the loaded page. It appends a style
                        // element that hides the header, footer, page title, tabs and similar
                        // chrome, stretches iframes to at least 600px high, and triggers a click
                        // on inviteCodesEnabled through the page's jQuery.
                        String javascript = "javascript:(function () { " +
                                                "var styleElement = document.createElement('style');" +
                                                "document.documentElement.appendChild(styleElement);" +
                                                "$(\'#inviteCodesEnabled\').trigger(\'click\');" +
                                                "styleElement.textContent = 'header {display : none !important} " +
                                                    "footer {display : none !important} " +
                                                    "h1.page-title {display: none !important}" +
                                                    "#viewHolder {padding :0px 0 30px !important}" +
                                                    ".nav-tabs {display: none !important}" +
                                                    ".footer {display: none !important}" +
                                                    ".section-header{display: none !important}" +
                                                    " .maincont.parsys{padding-bottom: 0px}" +
                                                    ".clearfix{display: none !important}" +
                                                    "iframe{ height: 100% !important; min-height: 600px !important; }';})()";

                        view.loadUrl(javascript);
                        conWebContent.setVisibility(View.VISIBLE);
                        enableButtons();
                    }
                }
            });
            conWebContent.setWebViewClient(new WebViewClient()
            {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    // Keeps link navigation inside this WebView instead of handing it to another
                    // app. Returning true tells the WebView that the load was handled here.
                    view.loadUrl(url);
                    return true;
                }
            });

            conWebLoading.setVisibility(View.VISIBLE);
            conWebContent.getSettings().setJavaScriptEnabled(true);

            conWebContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            conWebContent.loadUrl(url);
        }

        public void setupWebContent(GetConsentDataResponse.Data dataByType)
        {
            conWebContent.setVisibility(View.GONE);
            conWebContent.setWebChromeClient(new WebChromeClient()
            {
                @Override
                public void onProgressChanged(WebView view, int progress)
                {
                    if (progress == 100)
                    {
                        conWebLoading.setVisibility(View.GONE);
                        conWebContent.setVisibility(View.VISIBLE);

                        enableButtons();
                    }
                }
            });

            conWebLoading.setVisibility(View.VISIBLE);
            conWebContent.getSettings().setJavaScriptEnabled(true);

            conWebContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            String fixedContent = fixContentMarginOverflow(dataByType);
            // The HTML comes from the string built by fixContentMarginOverflow; it is not fetched
            // over the network.
            conWebContent.loadDataWithBaseURL("", fixedContent, "text/html", "UTF-8", "");

            // Buttons are enabled at once here, before any progress callback, so inline documents
            // do not wait for rendering. The callback enables them again at 100 percent.
            enableButtons();
        }

        private String fixContentMarginOverflow(GetConsentDataResponse.Data dataByType)
        {
            // Forces tables and column divs to full width and row heights to auto, so wide
            // documents fit the screen. The content is then framed in a div with a 5% margin on
            // each side and 90% width, so 5 + 90 + 5 fills 100% of the view width.
            return  "<style> " +
                        "div.col-md-12 {width:100% !important;} " +
                        "tr {height:auto !important;} " +
                        "td strong span {font-size:16.0pt !important;} " +
                        "table {width:100% !important;}" +
                    "</style>" +
                    "<div class=\"legalDocument\" style=\"margin:5%; width:90%;\">" +
                        dataByType.getContentWithVersionHtml() +
                    "</div>";
        }
    }
}
