/*
 * Builds two data-bound layouts on a bare Robolectric activity and checks that binding variables
 * reach the views. The certificate test fills a phone number into a formatted string and then
 * searches the view tree for that exact text with shows. The change-trip test ties the binding to
 * the activity's lifecycle, so a LiveData value set on the view model flows into the included
 * vehicle-description binding. Each test gets a fresh activity from screen.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescription;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Screens set their content through DataBindingUtil, which finds the binding through the merged mapper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenBindingsTest {

    @Before
    public void images() {
        // The app sets Picasso up when it starts; a sandbox keeps the one set by an earlier test.
        try {
            // setSingletonInstance throws IllegalStateException once a singleton exists, so every
            // later test in the same sandbox lands in the catch and keeps the first instance.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // already set up
        }
    }

    private static AppCompatActivity screen() {
        // setup() drives the activity through create, start and resume, so setContentView runs on
        // a live activity.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void certificateScreenShowsTheSupportNumberToCall() {
        AppCompatActivity activity = screen();
        ActivityCertificateOfInsuranceBinding binding =
                DataBindingUtil.setContentView(activity, R.layout.activity_certificate_of_insurance);

        binding.setSupportPhoneNumber("555 0100");
        // Bindings are applied lazily; executePendingBindings applies them now so the tree already
        // holds the text when it is searched.
        binding.executePendingBindings();

        // The kCallSupport format with 555 0100 filled in; the test passes only if some TextView
        // shows exactly this string.
        String expected = activity.getString(R.string.kCallSupport, "555 0100");
        assertTrue(expected + " not shown", shows(binding.getRoot(), expected));
    }

    @Test
    public void changeTripVehicleSummaryFollowsTheViewModel() {
        AppCompatActivity activity = screen();
        ActivityChangeTripBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_change_trip);
        // Without a lifecycle owner the binding does not observe LiveData, and the later setValue
        // would never reach the included layout.
        binding.setLifecycleOwner(activity);
        // All four suppliers return null; only the description LiveData is used here.
        ChangeTripActivityViewModel viewModel = new ChangeTripActivityViewModel(() -> null, () -> null, () -> null, () -> null);

        binding.setVM(viewModel);
        binding.executePendingBindings();
        // No description has been posted yet, so the include's variable is still null.
        assertNull(binding.includeLayoutVehicleImageDescription.getVM());

        LayoutVehicleImageDescription description = new LayoutVehicleImageDescription((ConfigManager) null);
        viewModel.getLayoutVehicleImageDescriptionLiveData().setValue(description);
        binding.executePendingBindings();
        assertSame(description, binding.includeLayoutVehicleImageDescription.getVM());
    }

    /**
     * Depth-first walk that returns on the first TextView whose whole text equals the string; a
     * partial match does not count, and only ViewGroups are descended into.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
