/*
 * One test goes through every layout named in R.layout. It inflates those with a generated
 * data-binding class through that class and checks its view fields, then inflates each PLAIN entry
 * and looks up its ids. Problems go into one list rather than failing at the first, so a single
 * run names every broken layout.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every data-binding layout through its binding class, and every plain layout through LayoutInflater,
 * as the screens do. A binding fails on a wrong root tag, a view of another class than it casts to, or a view
 * or included layout it cannot find; a plain layout fails when a view its code looks up by id is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Plain layouts, each with the ids its code finds. */
    private static final String[][] PLAIN = {
            {"activity_splash_screen", "splashScreenLogoImageView"},
            {"activity_billing", "billingRootLayout"},
            {"activity_legal", "fragment_legal", "lvLegalList"},
            {"activity_legal_text", "tvLegalText", "tvLegalTitle", "tvLegalDivider", "tvLegalSecondaryText"},
            {"activity_member_agreement", "pbLoading", "wvMemberAgreement"},
            {"activity_privacy_policy", "pbLoading", "wvPrivacyPolicy"},
            {"fragment_bluetooth_error", "btnCloseFragment"},
            {"fragment_consent_content", "consentWebView", "conWebLoading"},
            {"fragment_current_payment_method", "currentPaymentProfileDescription", "currentPaymentProfileIcon"},
            {"fragment_debug_console_dialog", "btnDebugConsoleList", "btnDebugConsoleClear", "btnDebugConsolePauseResume"},
            {"layout_content_log_viewer", "logViewerOptionInfo", "logViewerOptionCommunications",
                    "logViewerOptionBluetooth", "logViewerOptionError", "logEntryLayout"},
            {"layout_custom_picker_checkbox_item", "customPickerCheckboxItem", "customPickerCheckboxItemText"},
            {"layout_custom_picker_item", "customPickerItemText"},
            {"layout_find_a_car_additional_text"},
            {"layout_list_item_legal", "tvMenuText", "ivMenuImage"},
            {"layout_loading_bar", "progressIndicator"},
            {"layout_log_entry", "logEntryDescriptionLine"},
            {"layout_region_picker", "btnRegionPickerSet", "btnXClose", "regionPickerList"},
            {"layout_region_picker_item", "regionPickerItemText"},
            {"layout_reservation_insurance", "camera_note", "cd_city_we_provide_gas", "cd_city_you_pay_gas"},
            {"layout_reservation_insurance_australia", "camera_note"},
            {"layout_rv_loading"},
            {"layout_staion_map_infowindow", "iwStationName", "iwStationAddress"},
            {"layout_station_info_window", "infoWindowStationName", "infoWindowStationAddress", "infoWindowStationInventory"},
    };

    @Test
    public void everyLayoutInflatesWithTheViewsItsCodeUses() throws Exception {
        // The screens inflate in an activity, and some views (the key fob) need one as their context.
        AppCompatActivity context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = context.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int bound = 0;

        // Each public static field of R.layout is one layout resource, and its field name is the
        // resource name.
        for (Field layout : R.layout.class.getFields()) {
            Class<?> binding = bindingClass(layout.getName());
            if (binding == null) {
                continue;
            }
            // Counts only layouts that have a binding; the floor at the end checks this count.
            bound++;
            try {
                // inflate is static, so the receiver is null. An exception thrown inside it
                // arrives wrapped in InvocationTargetException, and its cause is recorded below.
                Object b = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                for (Field field : binding.getFields()) {
                    // Fields typed as a View hold views found by id, and fields typed as a
                    // ViewDataBinding hold included layouts; a null in either means the binding
                    // did not find it.
                    boolean viewOrInclude = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    if (viewOrInclude && field.get(b) == null) {
                        failures.add(layout.getName() + ": no view for " + field.getName());
                    }
                }
            } catch (InvocationTargetException e) {
                failures.add(layout.getName() + ": " + e.getCause());
            }
        }

        for (String[] plain : PLAIN) {
            try {
                // Inflating against a FrameLayout parent with attachToRoot false lets the root's
                // layout parameters be built without attaching it. A name missing from R.layout or
                // R.id throws NoSuchFieldException, which is not a RuntimeException, so it ends
                // the test instead of being added to the list.
                View root = inflater.inflate(R.layout.class.getField(plain[0]).getInt(null), new FrameLayout(context), false);
                // Index 0 is the layout and the rest are ids; a one-element entry such as
                // layout_rv_loading only has to inflate.
                for (int i = 1; i < plain.length; i++) {
                    if (root.findViewById(R.id.class.getField(plain[i]).getInt(null)) == null) {
                        failures.add(plain[0] + ": no view " + plain[i]);
                    }
                }
            } catch (RuntimeException e) {
                failures.add(plain[0] + ": " + e);
            }
        }

        assertTrue(failures.toString(), failures.isEmpty());
        // If the names built in bindingClass stopped matching the generated classes, every layout
        // would be skipped and the first loop would pass with nothing checked; this floor catches
        // that.
        assertTrue("binding layouts found: " + bound, bound >= 113);
    }

    /** The generated binding class of a layout, or null for a layout without one. */
    private static Class<?> bindingClass(String layoutName) {
        // For example, "layout_region_picker_item" becomes the app package followed by
        // ".databinding.LayoutRegionPickerItem", one capital per underscore-separated part.
        StringBuilder name = new StringBuilder(R.class.getPackage().getName() + ".databinding.");
        for (String part : layoutName.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            // Data binding generates a ...BindingImpl next to the abstract ...Binding, so
            // requiring the Impl skips layouts with no binding class. The abstract class is the
            // one returned because it declares the static inflate and the public view fields.
            Class.forName(name + "BindingImpl");
            return Class.forName(name + "Binding");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
