package com.zenrolix.urbanactive.cityone.fragments.home;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.common.IntFragmentInteractionListener;

/**
 * Base for home fragments whose host Activity must implement IntFragmentInteractionListener;
 * attaching to any other host fails at once.
 */
public class BaseCityOneFragment extends Fragment {

    /**
     * A reference to the {@code Activity} implementation of the
     * {@link IntFragmentInteractionListener IntFragmentInteractionListener}
     * interface.
     */
    private IntFragmentInteractionListener fragmentInteractionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attempt to tie the IntFragmentInteractionListener to it's parent Activity.
        if (context instanceof IntFragmentInteractionListener) {
            fragmentInteractionListener = (IntFragmentInteractionListener) context;
        }
        else {
            // Thrown during attach, so a wrong host shows up when the fragment is added rather
            // than on first use.
            throw new ClassCastException(context.toString() + " must implement BaseCityOneFragment.IntFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
