/*
 * Shows a fixed list of help request categories and sends the tapped one to the submit-request
 * page. Dependencies are injected in onAttach. onCreateView logs an analytics action and binds
 * categoryArray to the list. On a tap, the chosen HelpCategoryItem is put in a Bundle as a
 * Parcelable under HelpSubmitRequestFragment.EXTRA_MESSAGE_CATEGORY. Navigation happens only when
 * the parent fragment is a HelpContainerFragment, which then opens its SUBMIT_REQUEST page with
 * that bundle.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentHelpSubmitRequestCategoriesBinding;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HelpSubmitRequestCategoryFragment extends Fragment {

    /**
     * The list shows items in array order, and a tap's position indexes straight into this array,
     * so the adapter and the click handler must both use this same array. Each item takes three
     * string resource ids plus one plain string as its third argument.
     */
    private static final HelpCategoryItem[] categoryArray = new HelpCategoryItem[]{
            new HelpCategoryItem(R.string.kHelpRequestOptionsReservations, R.string.kHelpFormMyReservations,  "Reservation Related Issue", R.string.kHelpFormMyReservationsDescription), // My Reservations
            new HelpCategoryItem(R.string.kHelpRequestOptionsPayments, R.string.kHelpFormPayments,  "Billing Inquiry/Issues", R.string.kHelpFormPaymentsDescription), //Payments
            new HelpCategoryItem(R.string.kHelpRequestOptionsAccount, R.string.kHelpFormMyAccount,  "Account Status/Inquiry", R.string.kHelpFormMyAccountDescription), //My Account
            new HelpCategoryItem(R.string.kHelpRequestOptionsAccidentsClaims, R.string.kHelpFormAccidentClaim,  "Accident Reporting/Emergency", R.string.kHelpFormAccidentClaimDescription), // Accidents & Claims
            new HelpCategoryItem(R.string.kHelpRequestOptionsQuestionsCar, R.string.kHelpFormQuestionsCar, "Vehicle Condition", R.string.kHelpFormQuestionsCarDescription), // Questions About Car
            new HelpCategoryItem(R.string.kHelpRequestOptionsOther, R.string.kHelpFormOtherQuestions, "General Inquiries", R.string.kHelpFormOtherQuestionsDescription), // Other
    };

    @Inject
    ConfigManager configManager;

    @Inject
    LogManager logManager;

    @Inject
    MavenViewModelFactory viewModelFactory;

    public HelpSubmitRequestCategoryFragment() {}

    public static HelpSubmitRequestCategoryFragment newInstance() {
        return new HelpSubmitRequestCategoryFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the fields are already set when any later
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Map<String,Object> map = new HashMap<>();
        // The analytics map key is the same string resource as the tracked action, and its value
        // is "Pressed".
        map.put(GeneralUtils.getString(R.string.Maven_Help_TabSelect), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_Help_TabSelect, map);

        FragmentHelpSubmitRequestCategoriesBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_submit_request_categories, container, false);
        // By default ArrayAdapter fills each row of the item layout with the element's toString(),
        // so the visible text comes from HelpCategoryItem.toString().
        binding.lvCategories.setAdapter(new ArrayAdapter(requireActivity(), R.layout.layout_help_request_category_item, categoryArray));
        binding.lvCategories.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable(HelpSubmitRequestFragment.EXTRA_MESSAGE_CATEGORY, categoryArray[position]);

            // Outside a HelpContainerFragment the bundle is built but nothing is shown, so the tap
            // has no visible effect.
            if (getParentFragment() instanceof HelpContainerFragment) {
                ((HelpContainerFragment) getParentFragment()).goToPage(HelpContainerFragment.HelpPage.SUBMIT_REQUEST, bundle);
            }
        });
        return binding.getRoot();
    }
}
