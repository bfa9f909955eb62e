/*
 * Drives the home screen's Find a Car tab against a local back end, through the MemberFlow and
 * StartFlow helpers. One test reserves the first listed car and checks that no row left in the
 * list repeats its first four texts. Another opens cars by model and colour and opens their valet,
 * residential and monthly-only dialogs. The third switches to list view, picks SUV in the filter
 * tray and reads the rows. The tall screen qualifier gives the list and the details room to lay
 * out their rows.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.StartFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.MonthlyOnlyDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ResidentialInfoDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ValetInfoDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.BackEnd;

/**
 * Finding a car: the list shows the back end's free cars; a row opens that car, which once reserved is no longer
 * offered; in list view the filter tray narrows the list to the car type chosen. A car at a valet station, a
 * residential car and a car let by the month only say so on their details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class FindACarTest {

    // A fresh back end for each test: a car reserved by one is not offered to the next.
    @Before
    public void startBackEnd() throws Exception {
        // Uses the default port, which the app's region settings point at, as RegionSettingsTest
        // checks.
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @After
    public void stopBackEnd() {
        // Stopping after every test frees the port for the next start.
        BackEnd.stop();
    }

    @Test
    public void rowOpensItsCarWhichOnceReservedLeavesTheList() throws Exception {
        MemberFlow flow = MemberFlow.signIn();

        // openFirstCar returns the row's texts in view order; the first four are joined into the
        // title form, so parts A, B, C and D give "A B C - D".
        List<String> row = flow.openFirstCar();
        String car = row.get(0) + " " + row.get(1) + " " + row.get(2) + " - " + row.get(3);
        assertEquals(car, ((TextView) flow.current.findViewById(R.id.cdCityTitle)).getText().toString());

        flow.reserveShownCar();
        HomeScreenActivity home = (HomeScreenActivity) flow.current;
        // Returns to the Find a Car tab through the bottom navigation.
        home.getBinding().bottomNav.getBinding().navFindacar.performClick();
        // Three seconds for the list to reload from the back end after the reservation.
        flow.idle(3000);
        RecyclerView list = flow.homeTab(FindACarFragment.class).getView().findViewById(R.id.rvFindACar);
        // At least one vehicle row must remain; otherwise the loop below would pass with nothing
        // to compare.
        assertNotNull("other cars are still offered", list.findViewById(R.id.lvVehicle));
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> offered = new ArrayList<>();
            // Texts are collected in view order, so the first four line up with the four parts
            // taken from the reserved row.
            StartFlow.collect(list.getChildAt(i), offered);
            // Math.min keeps subList from throwing on a row with fewer than four texts.
            assertNotEquals("the reserved car is not offered for the same hours", row.subList(0, 4), offered.subList(0, Math.min(4, offered.size())));
        }
    }

    @Test
    public void valetResidentialAndMonthlyOnlyCarsExplainThemselves() throws Exception {
        // Signs in with the resident account; the cars below are found by model and colour.
        MemberFlow flow = MemberFlow.signIn(SignedInFlow.RESIDENT_EMAIL, SignedInFlow.RESIDENT_PASSWORD);
        flow.openCar("Bolt EV", "Black");
        View valet = flow.current.findViewById(R.id.cdCityRibbon);
        assertEquals(View.VISIBLE, valet.getVisibility());
        valet.performClick();
        // The dialog opens asynchronously, so the test polls for up to five seconds.
        flow.until(() -> flow.dialog() instanceof ValetInfoDialogFragment, 5000);
        assertTrue(flow.texts().contains(flow.current.getString(R.string.kValetInfoOneTitle)));
        flow.click("Got it").idle(500);
        ViewGroup column = flow.current.findViewById(R.id.content_column);
        // The residential badge is found by position, as the sibling right after the image-slider
        // indicators in the content column, so reordering that column breaks this lookup.
        View residential = column.getChildAt(column.indexOfChild(flow.current.findViewById(R.id.cdCityImageSliderIndicators)) + 1);
        assertEquals(View.VISIBLE, residential.getVisibility());
        residential.performClick();
        flow.until(() -> flow.dialog() instanceof ResidentialInfoDialogFragment, 5000);
        assertTrue(flow.texts().contains(flow.current.getString(R.string.kResidentsOnlyMessage)));
        flow.click(flow.current.getString(R.string.kClose)).idle(500);
        // Back must reach the home screen before the next car can be opened from its list.
        flow.current.onBackPressed();
        flow.until(() -> flow.current instanceof HomeScreenActivity, 10000);

        flow.openCar("Equinox", "Blue");
        // On this car, tapping the end date is what brings up the monthly-only dialog.
        flow.current.findViewById(R.id.tripEndDate).performClick();
        flow.until(() -> flow.dialog() instanceof MonthlyOnlyDialogFragment, 5000);
        assertTrue(flow.texts().contains(flow.current.getString(R.string.kMonthlyOnlyMessage)));
    }

    @Test
    public void filterTrayInListViewNarrowsTheList() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        FindACarFragment findACar = flow.homeTab(FindACarFragment.class);
        // After the switch to list view, a height above zero shows that the map icon and the
        // search field have been laid out.
        findACar.getBinding().listviewIcon.performClick();
        flow.idle(3000);
        assertTrue("list view offers the way back to the map", findACar.getBinding().mapviewIcon.getHeight() > 0);
        assertTrue("and the search field", findACar.getBinding().searchTextCurrentLocation.getHeight() > 0);

        // The filter is a menu item, so it is clicked through the activity's shadow.
        shadowOf(flow.current).clickMenuItem(R.id.action_filter);
        flow.idle(1000);
        View tray = findACar.getBinding().carLocatorFilterLayout;
        // The tray fills in its choices asynchronously; the SUV option is awaited before it is
        // clicked.
        assertTrue(StartFlow.waitFor(() -> StartFlow.find(tray, "SUV") != null, 5000));
        StartFlow.click(tray, "SUV");
        flow.idle(2000);
        List<String> listed = new ArrayList<>();
        StartFlow.collect(findACar.getView().findViewById(R.id.rvFindACar), listed);
        // The Tahoe must stay in the list after the SUV filter and the Malibu must be gone.
        assertTrue(listed + " lists the SUV", listed.contains("Tahoe"));
        assertFalse(listed + " and no other type", listed.contains("Malibu"));
    }
}
