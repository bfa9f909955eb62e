/*
 * Shows a set of info pages inside a dialog. A view pager is filled by FobInfoFragmentAdapter, and
 * a page indicator follows that pager. The fragment is bound as the layout's click listener so the
 * layout can reach onClose.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentKeyfobInfoDialogBinding;
import com.zenrolix.urbanactive.cityone.views.FobInfoFragmentAdapter;

public class FobInfoDialogFragment extends DialogFragment {
    private FragmentKeyfobInfoDialogBinding binding;

    public static FobInfoDialogFragment newInstance() {
        return new FobInfoDialogFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keyfob_info_dialog, container, false);

        // The child fragment manager ties the pages to this dialog rather than to the activity.
        binding.infoViewPager.setAdapter(new FobInfoFragmentAdapter(getChildFragmentManager(), getContext()));
        binding.indicator.setViewPager(binding.infoViewPager);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    public void onClose(View view) {
        dismiss();
    }

    @Override
    public int getTheme() {
        // Overriding getTheme applies PanelTheme to the dialog this fragment creates.
        return R.style.PanelTheme;
    }
}
