/*
 * Feeds a parsed reservations response straight into ReservationManager's listener and inspects
 * two effects. The first is the alarms scheduled with the system AlarmManager, read back through
 * Robolectric's shadow. The second is the list that getPast returns. All times are built from a
 * minute-aligned now and written as UTC strings, so every expected trigger is exact arithmetic on
 * start and end.
 */
package com.zenrolix.urbanactive.cityone.managers.reservation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.google.gson.Gson;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestReservationsEvent;
import com.zenrolix.urbanactive.cityone.models.GetUserReservationsResponse;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * What the reservation manager makes of the member's reservations when they arrive: the reminders of the next trip,
 * before and after its start and end, and the past trips of a day window.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationsArriveTest {

    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /**
     * Dropping the part below a minute leaves the milliseconds at zero, which the
     * seconds-precision format cannot carry. Without this, the times parsed back would differ from
     * start and end and the alarm comparisons would fail.
     */
    private final long now = System.currentTimeMillis() / MINUTE * MINUTE;
    /**
     * The trip starts a day ahead, so every reminder, the earliest being 14 minutes before start,
     * lies in the future.
     */
    private final long start = now + DAY;
    private final long end = start + TimeUnit.HOURS.toMillis(3);
    private final ReservationManager reservations = DataProviderApplication.getInstance().getAppComponent().getReservationManager();

    @After
    public void tearDown() {
        DataProviderApplication.unregisterForEvents(reservations);
    }

    private static String reservation(String id, int rentalType, long start, long end) {
        // With the UTC zone set, the Z pattern writes the offset as +0000, for example
        // 2030-01-01T10:00:00+0000.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "{\"reservationId\":\"" + id + "\",\"programId\":1,\"rentalTypeId\":" + rentalType
                + ",\"reservationStartDate\":\"" + format.format(start) + "\",\"reservationEndDate\":\"" + format.format(end) + "\"}";
    }

    private void arrive(String upcoming, String past) {
        // The current list is always empty, and an empty argument gives an empty JSON array.
        String json = "{\"status\":\"success\",\"data\":{\"current\":[],\"past\":[" + past + "],\"upcoming\":[" + upcoming + "]}}";
        RequestReservationsEvent<GetUserReservationsResponse> event = new RequestReservationsEvent<>();
        event.apiResponse = new Gson().fromJson(json, GetUserReservationsResponse.class);
        reservations.getReservationsListener(event);
    }

    /**
     * Sorting makes the comparison independent of the order in which the manager scheduled the
     * alarms.
     */
    private static List<Long> reminders() {
        AlarmManager alarms = (AlarmManager) DataProviderApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            times.add(alarm.getTriggerAtMs());
        }
        Collections.sort(times);
        return times;
    }

    @Test
    public void aRoundTripIsRemindedBeforeAndAfterItsStartAndItsEnd() {
        arrive(reservation("R-1", Constants.ROUND_TRIP_TYPE, start, end), "");

        // A round trip gets four alarms: 14 minutes before start, 5 after start, 5 before end and
        // 5 after end. With start 1440 minutes ahead, the first fires 1426 minutes from now.
        assertEquals(Arrays.asList(start - 14 * MINUTE, start + 5 * MINUTE, end - 5 * MINUTE, end + 5 * MINUTE), reminders());
    }

    @Test
    public void aOneWayTripIsRemindedAnHourBeforeItsEndAndWhenLate() {
        arrive(reservation("R-1", Constants.ONE_WAY_TYPE, start, end), "");

        // A one-way trip gets no alarms at its start, only one 60 minutes before end and one 5
        // minutes after it.
        assertEquals(Arrays.asList(end - 60 * MINUTE, end + 5 * MINUTE), reminders());
    }

    @Test
    public void onlyTheEarliestUpcomingTripIsReminded() {
        // R-2 is listed first but starts a day later. Only R-1's two alarms are expected, so the
        // manager picks the trip by date, not by list order.
        arrive(reservation("R-2", Constants.ONE_WAY_TYPE, start + DAY, end + DAY) + "," + reservation("R-1", Constants.ONE_WAY_TYPE, start, end), "");

        assertEquals(Arrays.asList(end - 60 * MINUTE, end + 5 * MINUTE), reminders());
    }

    @Test
    public void pastTripsComeNewestFirstWithinTheDayWindow() {
        arrive("", reservation("P-40", Constants.ROUND_TRIP_TYPE, now - 40 * DAY, now - 40 * DAY + MINUTE) + ","
                + reservation("P-2", Constants.ROUND_TRIP_TYPE, now - 2 * DAY, now - 2 * DAY + MINUTE) + ","
                + reservation("P-10", Constants.ROUND_TRIP_TYPE, now - 10 * DAY, now - 10 * DAY + MINUTE));

        // A 30-day window drops P-40 and orders the rest newest first, 2 days ago before 10,
        // although they arrived as 40, 2, 10. A window of 0 keeps all three.
        assertEquals(Arrays.asList("P-2", "P-10"), ids(reservations.getPast(30)));
        assertEquals(Arrays.asList("P-2", "P-10", "P-40"), ids(reservations.getPast(0)));
    }

    private static List<String> ids(List<UserReservation> list) {
        List<String> ids = new ArrayList<>();
        for (UserReservation reservation : list) {
            ids.add(reservation.getReservationId());
        }
        return ids;
    }
}
