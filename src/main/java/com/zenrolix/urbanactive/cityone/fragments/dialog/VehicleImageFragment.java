/*
 * Shows one vehicle image by passing its string to the layout binding as the image URL.
 * newInstance stores the string in both the arguments and a field. onCreate reloads the field from
 * the arguments, so a recreated fragment shows the same image. onCreateView then hands the field
 * to the binding.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentVehicleImageBinding;

public class VehicleImageFragment extends Fragment {

    private static final String ARG_IMAGE = "image";

    private String image;

    public VehicleImageFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance(String image) {
        VehicleImageFragment fragment = new VehicleImageFragment();
        // The image is kept in arguments so it survives recreation of the fragment.
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE, image);
        fragment.setArguments(args);
        // The direct assignment and the value onCreate reads from the arguments are the same
        // string.
        fragment.image = image;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the empty constructor has no arguments, so image stays null.
        if (getArguments() != null) {
            image = getArguments().getString(ARG_IMAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentVehicleImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_image, container, false);
        // Whatever onCreate left is passed on unchanged, null included.
        binding.setImageUrl(image);
        return binding.getRoot();
    }
}
