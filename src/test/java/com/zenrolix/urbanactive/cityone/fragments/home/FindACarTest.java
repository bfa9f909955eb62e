package com.zenrolix.urbanactive.cityone.fragments.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.BackEnd;

/** Finding a car: the list view shows the back end's available cars, and a row opens that car's details. */
@RunWith(RobolectricTestRunner.class)
public class FindACarTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void listRowOpensThatCarsDetails() throws Exception {
        MemberFlow flow = MemberFlow.signIn();

        List<String> row = flow.openFirstCar();

        String title = ((TextView) flow.current.findViewById(R.id.cdCityTitle)).getText().toString();
        assertEquals(row.get(0) + " " + row.get(1) + " " + row.get(2) + " - " + row.get(3), title);
    }
}
