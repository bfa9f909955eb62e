/*
 * Supplies the home screen's tab fragments to a ViewPager, with each tab's position read from
 * ConfigManager at construction. getItem first returns the fragment already instantiated at that
 * position, which instantiateItem and destroyItem track in registeredFragments. Otherwise it
 * creates, or reuses from its cache, the fragment of whichever tab owns that position, and it
 * returns null for a position no tab owns. In cleaner mode the FAQ tab takes the slot configured
 * for MyInfo, and find-a-car uses CleanerFindACarFragment.
 */
package com.zenrolix.urbanactive.cityone;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenrolix.urbanactive.cityone.fragments.home.CleanerFindACarFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.FAQFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.ui.help.HelpContainerFragment;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class HomeScreenViewPagerAdapter extends FragmentPagerAdapter {
    public static final String FIND_A_CAR = "FIND_A_CAR";
    public static final String MY_TRIPS = "MY_TRIPS";
    public static final String MY_INFO = "MY_INFO";
    public static final String HELP = "HELP";
    /**
     * Fragments the pager has instantiated, keyed by position; an entry lasts until destroyItem
     * removes it.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    private final ConfigManager configManager;

    private HomeScreenActivity activity;
    private int homeScreenTabCount;
    /**
     * A position of -1 means the tab is absent; initTabPos replaces these values with positions
     * from config.
     */
    private int posFindACar = -1;
    private int posMyTrips = -1;
    private int posMyInfo = -1;
    private int posHelp = -1;
    private int posFaq = -1;

    // Cached tab fragments
    private Fragment findACar;
    private Fragment myTrips;
    private Fragment myInfo;
    private Fragment help;
    private Fragment faq;
    private Fragment keyFob;

    public HomeScreenViewPagerAdapter(FragmentManager fm, HomeScreenActivity activity) {
        super(fm);
        this.activity = activity;

        configManager = DataProviderApplication.getConfigManager();
        initTabPos();
    }

    private void initTabPos() {
        homeScreenTabCount = configManager.getHomeScreenTabCount();

        posFindACar = configManager.getHomeScreenTabPosFindACar();
        posMyTrips = configManager.getHomeScreenTabPosMyTrips();
        if (configManager.isCleanerMode()) {
            // In cleaner mode posMyInfo stays -1, so MyInfo matches no position and FAQ takes its
            // slot.
            posFaq = configManager.getHomeScreenTabPosMyInfo();
        } else {
            posMyInfo = configManager.getHomeScreenTabPosMyInfo();
        }
        posHelp = configManager.getHomeScreenTabPosHelp();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = registeredFragments.get(position);
        if (fragment == null) {
            // Tabs are checked in this order, so if two tabs were configured at the same position,
            // the earlier check wins.
            if (posFindACar == position) {
                if (findACar == null) {
                    if (configManager.isCleanerMode()) {
                        findACar = CleanerFindACarFragment.newInstance();
                    } else {
                        findACar = FindACarFragment.newInstance();
                    }
                }
                return findACar;
            } else if (posMyTrips == position) {
                if (myTrips == null) {
                    myTrips = TripsFragment.newInstance();
                }
                return myTrips;
            } else if (posMyInfo == position) {
                if (myInfo == null) {
                    myInfo = MyInfoFragment.newInstance();
                }
                return myInfo;
            } else if (posHelp == position) {
                if (help == null) {
                    help = HelpContainerFragment.newInstance();
                }
                return help;
            } else if (posFaq == position) {
                if (faq == null) {
                    faq = FAQFragment.newInstance();
                }
                return faq;
            } else {
                // Null for any position no tab owns.
                return null;
            }

        } else {
            return fragment;
        }
    }

    @Override
    public int getCount() {
        // Reads the count from config on every call rather than returning homeScreenTabCount.
        return configManager.getHomeScreenTabCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Titles are returned only when the tab-title feature is on; otherwise, and for unowned
        // positions, the result is null.
        if(configManager.isFeatureIncludeTabTitle()) {
            if(posFindACar == position) {
                return activity.getString(R.string.kFindACar);
            } else if(posMyTrips == position) {
                return activity.getString(R.string.kMyTrips);
            } else if(posMyInfo == position) {
                return activity.getString(R.string.kMyInfo);
            } else if(posHelp == position) {
                return activity.getString(R.string.kHelp);
            } else if (posFaq == position) {
                return activity.getString(R.string.kFaq);
            }
        }
        return null;
    }


    // Reserve fragment references when they are displayed
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem may return a fragment the FragmentManager already holds without
        // calling getItem, so recording the result here keeps registeredFragments matched to the
        // fragment the pager shows.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    // Unreserve fragments
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After this, getRegisteredFragment returns null for the page, but the tab's cached field
        // keeps the fragment for getItem to reuse.
        registeredFragments.remove(position);

        super.destroyItem(container, position, object);
    }

    /**
     * Find fragments by position
     * @param position the position of the fragment
     * @return a reference to displayed frag. null if not displayed
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    public int getPosFindACar() {
        return posFindACar;
    }

    public int getPosMyTrips() {
        return posMyTrips;
    }

    public int getPosMyInfo() {
        return posMyInfo;
    }

    public int getPosHelp() {
        return posHelp;
    }

    public int getPosFaq() {
        return posFaq;
    }

    /**
     * Value read at construction, unlike getCount, which reads config again on each call.
     */
    public int getHomeScreenTabCount() {
        return homeScreenTabCount;
    }
}
