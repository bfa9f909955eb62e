/*
 * Feeds a fragment pager one VehicleImageFragment per image URL, building each page on demand from
 * the stored list by position.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenrolix.urbanactive.cityone.fragments.dialog.VehicleImageFragment;

import java.util.ArrayList;
import java.util.List;

public class VehicleImageFragmentAdapter extends FragmentPagerAdapter {

    private List<String> images = new ArrayList<>();

    public VehicleImageFragmentAdapter(FragmentManager fm, List<String> urlList) {
        super(fm);
        // A null or empty list still yields one page with a null URL, so the pager has at least
        // one item.
        if (urlList == null || urlList.size() == 0) {
            images.add(null);
        } else {
            images.addAll(urlList);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return VehicleImageFragment.newInstance(images.get(position));
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
