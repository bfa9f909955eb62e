package com.zenrolix.urbanactive.cityone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Displays the menu of legal documents; each entry opens the matching document.
 */
public class LegalActivity extends AppCompatActivity {
    private static final String TAG = LegalActivity.class.getName();

    protected ListView lvLegalMenu;                   // Legal menu items list
    private List<String> menuItems;                               // Menu items list

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle method here reports to Callback before calling super; new overrides
        // should keep that order.
        Callback.onCreate(this);

        Map<String, Object> contentParams = new HashMap<>();
        contentParams.put(GeneralUtils.getString(R.string.Maven_More_Legal), "Pressed");
        AnalyticsManager
                .trackAction(R.string.Maven_More_Legal, contentParams);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);

        // This replaces the default handler for every thread in the process, not just this
        // activity, each time the activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        // Find frame layout
        View parentView = findViewById(R.id.fragment_legal);
        // Initialize views
        initViews(parentView);

        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kLegal), true);

        String strMemberAgreement = getResources().getString(R.string.kMemberAgreement);
        String strPrivacyPolicy = getResources().getString(R.string.kPrivacyPolicy);
        String strEULA = getResources().getString(R.string.kEULA);
        String strOpenSourceSoftware = getResources().getString(R.string.kOpenSourceSoftware);
        String strOnStarTermsAndConditions = getResources().getString(R.string.kOnStarTermsAndConditions);
        String strOnStarPrivacyPolicy = getResources().getString(R.string.kOnStarPrivacyPolicy);
        String leasingAgreement = getString(R.string.kLeaseRentalAgreement);

        // Order matters because ListOnClick and the icon switch in getView work by position, not
        // by text. Index 0 is the lease or member agreement, 1 the privacy policy, 2 the EULA, 3
        // open source software, and 4 and 5 the OnStar entries.
        menuItems = new ArrayList<>();

        // Exactly one of the two agreements is listed, so the list always has at least four
        // entries.
        if (DataProviderApplication.getConfigManager().isGigMode()) {
            menuItems.add(leasingAgreement);
        } else {
            menuItems.add(strMemberAgreement);
        }

        menuItems.addAll(Arrays.asList(
                strPrivacyPolicy,
                strEULA,
                strOpenSourceSoftware));

        // Without this flag the list stops at four entries, so click positions 4 and 5 never
        // occur.
        if (DataProviderApplication.getConfigManager().isLegalIncludeOnStar())
            menuItems.addAll(Arrays.asList(
                    strOnStarTermsAndConditions,
                    strOnStarPrivacyPolicy));

        String version = "";
        try {
            Context context = getApplicationContext();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName; //Version Name
        } catch (PackageManager.NameNotFoundException e) {
            // do nothing
        }

        // Initialize the private menu adapter
        MainMenuAdapter adapterLegalMenu = new MainMenuAdapter();

        // The adapter reads menuItems directly, so the list must be complete before the adapter is
        // attached.
        lvLegalMenu.setAdapter(adapterLegalMenu);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "LegalActivity created"));
    }

    /**
     * Called when the activity is about to start interacting with the user.
     */
    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    /**
     * Adapter that shows each legal menu entry with its icon and click handler.
     */
    class MainMenuAdapter extends BaseAdapter {

        // Return the size of the menu
        public int getCount() {
            return menuItems.size();
        }

        // Return the item found at the position index
        public String getItem(int position) {
            return menuItems.get(position);
        }

        // Return the id of the item found at the position index
        public long getItemId(int position) {
            // Rows with the same text get the same id, because the id is the text's hash code.
            return menuItems.get(position).hashCode();
        }

        /**
         * Get a View that displays the data at the specified position in the data set,
         * showing the menu text and an icon chosen by position.
         *
         * @param position	The position of the item whose data we want within the adapter's data set.
         * @param convertView	The old view to reuse, if possible.
         * @param parent	The parent that this view will eventually be attached to.
         * @return	A view corresponding to the data at the specified position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            MainMenuViewHolder view_holder;	// Holds the text and icon views of the row
            String menu_item = getItem(position);// which corresponds to the data that located at position index in our menu adapter
            // If View is null we can inflate a new one
            if (convertView == null) {
                // Get the Application context in order to inflate the new View
                Context context = getApplicationContext();
                // Inflate the list item layout
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_list_item_legal, parent, false);
                // Create a MainMenuViewHolder class in order to handle data
                view_holder = new MainMenuViewHolder();
                // Retrieve its children
                view_holder.tvMenuText = convertView.findViewById(R.id.tvMenuText);
                view_holder.ivMenuImage = convertView.findViewById(R.id.ivMenuImage);

                // The holder is stored as the tag so that a recycled row skips the findViewById
                // lookups.
                convertView.setTag(view_holder);
            } else {
                // Get current View Holder
                view_holder = (MainMenuViewHolder)convertView.getTag();
            }
            // Fill the row only if the item is not null
            if (menu_item != null) {
                view_holder.tvMenuText.setText(menu_item);

                // Icons are picked by position, not by item text, so reordering menuItems means
                // changing these cases too. Positions 4 and above use the privacy policy icon.
                switch (position){
                    case 0:
                        view_holder.ivMenuImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_privacy_policy));
                        break;
                    case 1:
                        view_holder.ivMenuImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_eula));
                        break;
                    case 2:
                        view_holder.ivMenuImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_oss));
                        break;
                    case 3:
                        view_holder.ivMenuImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_faq));
                        break;
                    default:
                        view_holder.ivMenuImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_privacy_policy));
                        break;
                }

                // A new listener is set on every bind because recycled rows move between
                // positions. The position is captured here, not read at click time.
                convertView.setOnClickListener(new ListOnClick(position));
            }

            return convertView;
        }

        /**
         * Holds the views of a row inflated from <code>layout_list_item_legal.xml</code>.
         */
        protected class MainMenuViewHolder {
            protected TextView tvMenuText;		// Menu item text;
            protected ImageView ivMenuImage;	// Menu item icon;
        }
    }

    /**
     * Handles a click on a legal menu item by opening the matching document.
     */
    protected class ListOnClick implements View.OnClickListener {

        private int position;

        protected ListOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Callback.onClick_ENTER(v);
            // The finally block makes sure onClick_EXIT follows onClick_ENTER even if starting an
            // activity throws.
            try {
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User selected item at position: " + position));

                switch (position){
                    case 0:
                        // Position 0 is tracked as the member agreement in both modes, even when
                        // the row shows the lease agreement.
                        Map<String, Object> contentParams = new HashMap<>();

                        contentParams.put(GeneralUtils.getString(R.string.Maven_More_Legal_MemberAgreement), "Pressed");
                        AnalyticsManager
                                .trackAction(R.string.Maven_More_Legal_MemberAgreement, contentParams);

                        // This check must agree with the one in onCreate that chose the text for
                        // row 0.
                        if (DataProviderApplication.getConfigManager().isGigMode()) {
                            Intent intent = new Intent(LegalActivity.this, SignUpMemberAgreementActivity.class);

                            // If any link in this chain is null, the market id extra is left out
                            // and the screen still opens.
                            try {
                                intent.putExtra("SignUpLegalActivity.extra.marketId",
                                        MyInfoManager.getInstance().getInfo().getPersonalInfo().getPreferredMarketId());
                            } catch (NullPointerException npe) {
                            }
                            intent.putExtra("SignUpLegalActivity.extra.programId", Constants.PROGRAM_TYPE_GIG);
                            intent.putExtra("GigSignUpMarketActivity.extra.convertMode", false);
                            intent.putExtra("SignUpLegalActivity.extra.viewOnly", true);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(LegalActivity.this, MemberAgreementActivity.class));
                        }
                        break;
                    case 1:

                        contentParams = new HashMap<>();

                        contentParams.put(GeneralUtils.getString(R.string.Maven_More_Legal_PrivacyPolicy), "Pressed");
                        AnalyticsManager
                                .trackAction(R.string.Maven_More_Legal_PrivacyPolicy, contentParams);

                        startActivity(new Intent(LegalActivity.this, PrivacyPolicyActivity.class));
                        break;
                    case 2:
                        contentParams = new HashMap<>();

                        contentParams.put(GeneralUtils.getString(R.string.Maven_More_Legal_EULA), "Pressed");
                        AnalyticsManager
                                .trackAction(R.string.Maven_More_Legal_EULA, contentParams);

                        // The "legal" value selects the text in LegalTextActivity; any value it
                        // does not recognise shows the EULA.
                        startActivity(new Intent(getApplicationContext(), LegalTextActivity.class).putExtra("legal", "EULA"));
                        break;
                    case 3:
                        contentParams = new HashMap<>();

                        contentParams.put(GeneralUtils.getString(R.string.Maven_More_Legal_OSS), "Pressed");
                        AnalyticsManager
                                .trackAction(R.string.Maven_More_Legal_OSS, contentParams);

                        startActivity(new Intent(getApplicationContext(), LegalTextActivity.class).putExtra("legal", "openSoftwareLicense"));
                        break;
                    case 4:
                        contentParams = new HashMap<>();

                        contentParams.put(GeneralUtils.getString(R.string.Maven_More_Legal_OnStarTerms), "Pressed");
                        AnalyticsManager
                                .trackAction(R.string.Maven_More_Legal_OnStarTerms, contentParams);

                        startActivity(new Intent(LegalActivity.this, OnStarTermsConditionsActivity.class));
                        break;
                    case 5:
                        contentParams = new HashMap<>();

                        contentParams.put(GeneralUtils.getString(R.string.Maven_More_Legal_OnStarPrivacyPolicy), "Pressed");
                        AnalyticsManager
                                .trackAction(R.string.Maven_More_Legal_OnStarPrivacyPolicy, contentParams);

                        startActivity(new Intent(LegalActivity.this, OnStarPrivacyPolicy.class));
                        break;
                    // The menu has at most six entries, so this branch is only a fallback. It
                    // repeats the privacy policy action of position 1.
                    default:
                        contentParams = new HashMap<>();

                        contentParams.put(GeneralUtils.getString(R.string.Maven_More_Legal_PrivacyPolicy), "Pressed");
                        AnalyticsManager
                                .trackAction(R.string.Maven_More_Legal_PrivacyPolicy, contentParams);

                        startActivity(new Intent(LegalActivity.this, PrivacyPolicyActivity.class));
                        break;
                }
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }

    /**
     * Initializes view objects. This method is usually called from {@link #onCreate(Bundle)}
     *
     * @param rootView The view from which retrieve all the views;
     */
    private void initViews(View rootView) {

        // The passed view must contain R.id.lvLegalList, or lvLegalMenu stays null and setAdapter
        // in onCreate fails.
        lvLegalMenu = rootView.findViewById(R.id.lvLegalList);
    }

    /**
     * Called when the activity is being destroyed.
     * <p/>
     * This will clear all the object's references from current view
     */
    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        lvLegalMenu = null;
        super.onDestroy();
    }

    /*
     *      START OVERRIDE MENU ITEM CLICK STUFF
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        // The finally block pairs the EXIT call with ENTER on both return paths.
        try {
            // Handle presses on the action bar items
            switch (item.getItemId()) {
                // The action bar's up arrow acts as back and is consumed here; other ids are
                // logged and passed to super.
                case android.R.id.home:
                    onBackPressed();
                    return true;
                default:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User selected options menu item with ID: " + item.getItemId()));
                    return super.onOptionsItemSelected(item);
            }
        } finally {
            Callback.onOptionsItemSelected_EXIT();
        }
    }

/*
 *      END OVERRIDE MENU ITEM CLICK STUFF
 */
}
