/*
 * Shows the FAQ web page, whose URL comes from EnvironmentManager, in a WebView with JavaScript
 * enabled. A progress bar is shown while the page loads. When progress reaches 100, a script
 * restyles the page and the bar gives way to the WebView. As a BaseCityOneFragment, it needs a
 * host that implements IntFragmentInteractionListener, or attaching throws.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.ActivityFaqBinding;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

public class FAQFragment extends BaseCityOneFragment {

	private static final String TAG = FAQFragment.class.getName();
	private ActivityFaqBinding binding;

	public static FAQFragment newInstance() {
		/**
		 * Create a new {@link FAQFragment} instance.
		 *
		 * @return A new instance of fragment {@link FAQFragment}.
		 */
		return new FAQFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		binding = DataBindingUtil.inflate(
				inflater, R.layout.activity_faq, container, false);

		final ProgressBar pbLoading = binding.pbLoading;
		final WebView wvFAQs = binding.wvFAQs;

		pbLoading.setVisibility(View.VISIBLE);
		wvFAQs.getSettings().setJavaScriptEnabled(true);
		wvFAQs.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// The client is set before loadUrl so the first progress callbacks reach it.
		wvFAQs.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// Progress reaches 100 once per completed load, so the script and the visibility
				// switch run again for each page.
				if (progress == 100) {
					// Appends a style element that hides the page's header, footer, title, tabs
					// and similar chrome and gives iframes a minimum height of 600px. It also
					// triggers a click on inviteCodesEnabled through the page's jQuery.
					String javascript = "javascript:(function () { var styleElement = document.createElement('style');"
							+ "document.documentElement.appendChild(styleElement);"
                            + "$(\'#inviteCodesEnabled\').trigger(\'click\');"
							+ "styleElement.textContent = 'header {display : none !important} "
							+ "footer {display : none !important} "
                            + "h1.page-title {display: none !important}"
                            + "#viewHolder {padding :0px 0 30px !important}"
                            + ".nav-tabs {display: none !important}"
                            + ".footer {display: none !important}"
                            + ".section-header{display: none !important}"
                            + " .maincont.parsys{padding-bottom: 0px}"
							+ ".clearfix{display: none !important}"
							+ "iframe{"
								+ " height: 100% !important;"
								+ " min-height: 600px !important;"
							+ " }"
							+ "';"
							+ "})()";
					view.loadUrl(javascript);
					pbLoading.setVisibility(View.GONE);
					view.setVisibility(View.VISIBLE);
				}
			}
		});

        wvFAQs.loadUrl(EnvironmentManager.getInstance().getFaqURL());

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "FAQActivity created"));

        return binding.getRoot();
    }
}
