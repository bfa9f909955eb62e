/*
 * Schedules reminder alarms and in-app timers for one reservation taken from ReservationManager,
 * and cancels them again. setNotifications first cancels everything, then picks the first current
 * reservation or, failing that, the earliest-starting upcoming one, and hands it to
 * setNotificationsForReservation. That method builds the notifications, sets exact AlarmManager
 * broadcasts to LocalNotificationReceiver and posts matching Runnables on a main-thread Handler;
 * each Runnable posts a NotifyReservationNotificationEvent. Every PendingIntent and Runnable it
 * records is stored per reservation ID in two maps that share the same event keys, and each cancel
 * path reads those maps to undo the alarms and timers. The instance is a lazily created singleton,
 * and reset cancels all of it and drops the instance.
 */
package com.zenrolix.urbanactive.cityone.managers.reservation;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.LocalNotificationReceiver;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.events.HomeScreenActivity.NotifyReservationNotificationEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReservationTimerResponseDialogFragment;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.views.MavenNotification;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationHelper {

    /**
     * Event keys shared by both inner maps, so the alarm and the UI timer for the same moment sit
     * under the same key and can be cancelled together.
     */
    private static final String KEY_RESERVATION_UPCOMING = "upcoming";
    private static final String KEY_RESERVATION_LATE_START = "lateStart";
    private static final String KEY_RESERVATION_ENDING = "ending";
    private static final String KEY_RESERVATION_LATE_END = "lateEnd";
    private static final String KEY_RESERVATION_GIG_ENDING_SOON = "gigEndingSoon";
    private static final String KEY_RESERVATION_GIG_OVERDUE = "gigOverdue";

    /**
     * Reservation ID to (event key to scheduled alarm PendingIntent); filled at the end of
     * setNotificationsForReservation and read by every Android-side cancel method.
     */
    private HashMap<String, HashMap<String, PendingIntent>> tripNotificationSets = new HashMap<>();

    /**
     * Reservation ID to (event key to posted Runnable), kept in step with tripNotificationSets so
     * the UI timers can be removed from mHandler later.
     */
    private HashMap<String, HashMap<String, Runnable>> tripNotificationUITimers = new HashMap<>();

    /**
     * Bound to the application's main looper, so every UI timer Runnable runs on the main thread;
     * built when the singleton is constructed, so the application instance must already exist by
     * then.
     */
    private Handler mHandler = new Handler(DataProviderApplication.getInstance().getMainLooper());

    private Notification endingTripNotification;
    private Notification endingOneWayTripNotification;
    private Notification overdueTripNotification;
    private Notification upcomingTripNotification;
    private Notification inProgressTripNotification;
    private Notification gigTripEndingSoonNotification;
    private Notification gigTripOverdueNotification;

    private static NotificationHelper singletonInstance = null;
    /**
     * Guards the gig overdue alarm and timer: once scheduled it stays true, and only
     * cancelAllNotifications sets it back to false.
     */
    private boolean alreadyAlertedTripOverdue = false;

    private NotificationHelper() {
        // hidden constructor
    }

    /**
     * Rebuilds all seven Notification objects on each scheduling pass; they share one
     * PendingIntent that opens HomeScreenActivity, and CLEAR_TOP with SINGLE_TOP reuses an
     * existing instance rather than stacking a new one.
     */
    private void initNotifs(UserReservation reservation) {
        Context context = DataProviderApplication.getInstance();
        Intent notificationIntent = new Intent(context, HomeScreenActivity.class);
        notificationIntent.setPackage(context.getPackageName());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        upcomingTripNotification     = MavenNotification.newInstance(context, context.getString(R.string.kLocalNotificationTitle), context.getString(R.string.kLocalNotification15MinuteBeforeStart), pendingIntent);
        inProgressTripNotification   = MavenNotification.newInstance(context, context.getString(R.string.kLocalNotificationTitle), context.getString(R.string.kLocalNotification5MinuteAfterStart), pendingIntent);
        endingTripNotification       = MavenNotification.newInstance(context, context.getString(R.string.kLocalNotificationTitle), context.getString(R.string.kLocalNotificationEnds5Minutes), pendingIntent);
        endingOneWayTripNotification = MavenNotification.newInstance(context, context.getString(R.string.kLocalNotificationTitle), context.getString(R.string.kLocalNotificationEnds1Hour), pendingIntent);
        overdueTripNotification      = MavenNotification.newInstance(context, context.getString(R.string.kLocalNotificationTitle), context.getString(R.string.kLocalNotification5MinutesLate), pendingIntent);
        gigTripEndingSoonNotification= MavenNotification.newInstance(context, context.getString(R.string.kReservationEnding),      context.getString(R.string.kReservationEndingDescription), pendingIntent);
        gigTripOverdueNotification   = MavenNotification.newInstance(context, context.getString(R.string.kReservationLate),        context.getString(R.string.kReservationLateMessage), pendingIntent);
    }

    /**
     * Created on first call and returned unchanged until reset clears it.
     */
    public static NotificationHelper getInstance() {
        if (singletonInstance == null) {
            singletonInstance = new NotificationHelper();
        }
        return singletonInstance;
    }

    /**
     * Cancels before nulling, so alarms and posted timers from the old instance don't outlive it;
     * the next getInstance then starts with empty maps and a fresh Handler.
     */
    public static void reset() {
        NotificationHelper.getInstance().cancelAllNotifications();
        singletonInstance = null;
    }

    /**
     * Only one reservation is ever scheduled per call, because everything from earlier calls is
     * cancelled first.
     */
    public void setNotifications() {
        // make sure we dont have the old stuff set
        cancelAllNotifications();
        List<UserReservation> upcomingReservations = ReservationManager.getInstance().getUpcoming();
        List<UserReservation> currentReservations = ReservationManager.getInstance().getCurrent();
        // moreReservations tells the gig path whether to skip the ending-soon alert; with a
        // current reservation any upcoming one counts, while with no current one the chosen
        // reservation is itself in the upcoming list, so more than one is needed.
        if (currentReservations.size() > 0) {
            // only the first current reservation gets notifications
            setNotificationsForReservation(currentReservations.get(0), upcomingReservations.size() > 0);
        } else if (upcomingReservations.size() > 0) {
            // pick the upcoming reservation that starts first
            UserReservation firstReservation = upcomingReservations.get(0);
            for (UserReservation upcomingReservation : upcomingReservations) {
                // Strict less-than keeps the earlier list entry on ties; for start times 10:00,
                // 09:00 and 09:00 the second entry is chosen.
                if (upcomingReservation.getStartDateTime() < firstReservation.getStartDateTime()) {
                    firstReservation = upcomingReservation;
                }
            }
            setNotificationsForReservation(firstReservation, upcomingReservations.size() > 1);
        }
    }

    /**
     * Drops only the pre-start and late-start alarm and timer for one reservation; the ending and
     * overdue ones stay scheduled.
     */
    public void cancelStartTripNotificationsForRes(String resId){
        cancelStartTripAndroidNotificationsForReservation(resId);
        cancelStartTripUINotificationsForReservation(resId);
    }

    /**
     * Builds one broadcast per kind of alert, then schedules a subset by mode: cleaner mode
     * schedules nothing, the gig program gets ending-soon and overdue, and the rest get start
     * alerts (round trip only) and end alerts unless NOTIFY_UPCOMING_ONLY is set. An alarm or
     * timer is recorded only when it is scheduled, except for the gig overdue pair, which is
     * always recorded.
     */
    private void setNotificationsForReservation(final UserReservation reservation, boolean moreReservations) {
        initNotifs(reservation);

        Calendar triggerCalendar = Calendar.getInstance();
        // converts wall-clock times to uptime for Handler.postAtTime
        long offset = triggerCalendar.getTimeInMillis() - SystemClock.uptimeMillis();

        Context context = DataProviderApplication.getInstance();
        final Long upcomingTime = reservation.getStartDateTime();
        final Long endingTime   = reservation.getEndDateTime();
        final String resID      = reservation.getReservationId();

        // Filled as each alert is scheduled and stored under resID at the end, replacing any
        // earlier maps for the same reservation.
        HashMap<String, PendingIntent> reservationNotificationIntents = new HashMap<>();
        HashMap<String, Runnable> reservationNotificationUITimers = new HashMap<>();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent upcomingIntent = new Intent(context, LocalNotificationReceiver.class);
        upcomingIntent.putExtra("notification", upcomingTripNotification);
        upcomingIntent.setPackage(context.getPackageName());

        Intent inProgressIntent = new Intent(context, LocalNotificationReceiver.class);
        inProgressIntent.putExtra("notification", inProgressTripNotification);
        inProgressIntent.setPackage(context.getPackageName());

        Intent endingIntent = new Intent(context, LocalNotificationReceiver.class);
        endingIntent.setPackage(context.getPackageName());
        // The ending alarm carries a different notification text for round trips and one-way
        // trips.
        if (reservation.getRentalTypeId() == Constants.ROUND_TRIP_TYPE) {
            endingIntent.putExtra("notification", endingTripNotification);
        } else {
            endingIntent.putExtra("notification", endingOneWayTripNotification);
        }

        Intent overdueIntent = new Intent(context, LocalNotificationReceiver.class);
        overdueIntent.putExtra("notification", overdueTripNotification);
        overdueIntent.setPackage(context.getPackageName());

        Intent gigEndingIntent = new Intent(context, LocalNotificationReceiver.class);
        gigEndingIntent.putExtra("notification", gigTripEndingSoonNotification);
        gigEndingIntent.setPackage(context.getPackageName());

        Intent gigOverdueIntent = new Intent(context, LocalNotificationReceiver.class);
        gigOverdueIntent.putExtra("notification", gigTripOverdueNotification);
        gigOverdueIntent.setPackage(context.getPackageName()); 

        // Request codes 1 to 6 are fixed, so each kind of alert maps to the same PendingIntent on
        // every call, and FLAG_UPDATE_CURRENT replaces its extras with the notification built
        // here.
        PendingIntent pendingUpcomingIntent = PendingIntent.getBroadcast(context, 1, upcomingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingStartedIntent  = PendingIntent.getBroadcast(context, 2, inProgressIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingEndingIntent   = PendingIntent.getBroadcast(context, 3, endingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent tripOverdueIntent     = PendingIntent.getBroadcast(context, 4, overdueIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent gigEndingSoonIntent   = PendingIntent.getBroadcast(context, 5, gigEndingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent gigOverduePendingIntent = PendingIntent.getBroadcast(context, 6, gigOverdueIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // In cleaner mode no branch runs, yet empty maps are still stored under resID below.
        boolean isCleanerMode = DataProviderApplication.getConfigManager().isCleanerMode();
        if (!isCleanerMode) {
            if (reservation.getProgramId() == Constants.PROGRAM_TYPE_GIG) { //GIG  program
                if (!moreReservations) {  //Ending soon notification will not show up if there are other reservations
                    // The trigger is the end time shifted by the gig ending-soon constant in
                    // hours; it is scheduled only while that moment is still after now.
                    triggerCalendar.setTime(new Date(endingTime));
                    triggerCalendar.add(Calendar.HOUR, Constants.gigEndingSoonNotificationTimeRangeHours);
                    if (triggerCalendar.getTime().after(new Date())) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerCalendar.getTimeInMillis(), gigEndingSoonIntent);
                        reservationNotificationIntents.put(KEY_RESERVATION_GIG_ENDING_SOON, gigEndingSoonIntent);
                    }
                    // The UI timer is posted only when the 72-hour point is still ahead, like the
                    // alarm above.
                    Runnable timer = new Runnable() { //timer for ending soon
                        @Override
                        public void run() {
                            // Carries the timer type and reservation ID, so whoever handles the
                            // event knows which alert fired and for which reservation.
                            DataProviderApplication.postEvent(new NotifyReservationNotificationEvent(ReservationTimerResponseDialogFragment.TimerType.GigEndingSoonTripTimer, resID));
                            mHandler.removeCallbacks(this);
                        }
                    };
                    // triggerCalendar still holds the ending-soon time from above, so this check
                    // matches the alarm's check apart from the time that has passed.
                    if (triggerCalendar.getTime().after(new Date())) {
                        reservationNotificationUITimers.put(KEY_RESERVATION_GIG_ENDING_SOON, timer);
                        mHandler.postAtTime(timer, (triggerCalendar.getTimeInMillis() - offset));
                    }
                }
                // Reset from endingTime because the ending-soon block above left the calendar
                // shifted; an end at 10:00 gives an overdue trigger at 10:00 the next day.
                triggerCalendar.setTime(new Date(endingTime));
                triggerCalendar.add(Calendar.HOUR, 24);  //Overdue = 24 hours after end time.
                Runnable overDueTimer = new Runnable() {
                    @Override
                    public void run() {
                        DataProviderApplication.postEvent(new NotifyReservationNotificationEvent(ReservationTimerResponseDialogFragment.TimerType.GigOverdueTripTimer, resID));
                        mHandler.removeCallbacks(this);
                    }
                };
                // Recorded before the guard, so the cancel methods see these entries even when
                // this call skipped scheduling; cancelling an alarm that was never set does
                // nothing.
                reservationNotificationIntents.put(KEY_RESERVATION_GIG_OVERDUE, gigOverduePendingIntent);
                reservationNotificationUITimers.put(KEY_RESERVATION_GIG_OVERDUE, overDueTimer);
                // There is no future-time check here; a past trigger makes setExact fire right
                // away, and postAtTime runs the Runnable as soon as the queue reaches it.
                if(!alreadyAlertedTripOverdue) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerCalendar.getTimeInMillis(), gigOverduePendingIntent);
                    mHandler.postAtTime(overDueTimer, (triggerCalendar.getTimeInMillis() - offset));
                    alreadyAlertedTripOverdue = true;
                }
            } else {
                // When true, only the pre-start alarm and timer for a round trip are scheduled;
                // every late-start, ending and overdue alert is skipped.
                boolean isNotifyUpcomingOnly = DataProviderApplication.getConfigManager().getBooleanValue("NOTIFY_UPCOMING_ONLY");
                if (reservation.getRentalTypeId() == Constants.ROUND_TRIP_TYPE) { // 1: round trip, otherwise one-way trip
                    // 14 Minute before
                    triggerCalendar.setTime(new Date(upcomingTime));
                    // Example: a start at 09:00 gives 08:46; the alarm is skipped once that time
                    // has passed or the reservation is already active.
                    triggerCalendar.add(Calendar.MINUTE, -14);
                    if (triggerCalendar.getTime().after(new Date()) && !reservation.isActive()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerCalendar.getTimeInMillis(), pendingUpcomingIntent);
                        reservationNotificationIntents.put(KEY_RESERVATION_UPCOMING, pendingUpcomingIntent);
                    }

                    //timer upcoming trip ui alert
                    triggerCalendar.setTime(new Date(upcomingTime));
                    triggerCalendar.add(Calendar.MINUTE, -14);
                    // Same trigger and same conditions as the alarm, so the UI timer and the
                    // notification for the pre-start alert either both exist or both don't.
                    if (triggerCalendar.getTime().after(new Date()) && !reservation.isActive()) {
                        Runnable timer = new Runnable() {
                            @Override
                            public void run() {
                                DataProviderApplication.postEvent(new NotifyReservationNotificationEvent(ReservationTimerResponseDialogFragment.TimerType.UpcomingTripTimer, resID));
                                mHandler.removeCallbacks(this);
                            }
                        };
                        reservationNotificationUITimers.put(KEY_RESERVATION_UPCOMING, timer);
                        mHandler.postAtTime(timer, (triggerCalendar.getTimeInMillis() - offset));
                    }

                    // Late-start alerts exist only for round trips, as this block sits inside the
                    // round-trip branch.
                    if (!isNotifyUpcomingOnly) {

                        // 5 Minutes after
                        triggerCalendar.setTime(new Date(upcomingTime));
                        // Trigger is the start time plus the late-start constant; unlike the
                        // pre-start alert, it does not depend on whether the reservation is
                        // active.
                        triggerCalendar.add(Calendar.MINUTE, Constants.lateTripStartNotificationTimeRangeMinutes);
                        if (triggerCalendar.getTime().after(new Date())) {
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerCalendar.getTimeInMillis(), pendingStartedIntent);
                            reservationNotificationIntents.put(KEY_RESERVATION_LATE_START, pendingStartedIntent);
                        }

                        // Trip start is now late
                        triggerCalendar.setTime(new Date(upcomingTime));
                        triggerCalendar.add(Calendar.MINUTE, Constants.lateTripStartNotificationTimeRangeMinutes);
                        if (triggerCalendar.getTime().after(new Date())) {
                            Runnable timer = new Runnable() {
                                @Override
                                public void run() {
                                    DataProviderApplication.postEvent(new NotifyReservationNotificationEvent(ReservationTimerResponseDialogFragment.TimerType.InProgressTripTimer, resID));
                                    mHandler.removeCallbacks(this);
                                }
                            };
                            reservationNotificationUITimers.put(KEY_RESERVATION_LATE_START, timer);
                            mHandler.postAtTime(timer, (triggerCalendar.getTimeInMillis() - offset));
                        }
                    }
                }
                // Runs for both round trips and one-way trips; only the lead time before the end
                // differs.
                if (!isNotifyUpcomingOnly) {
                    // 5 minutes (round trip) or 60 minutes (one-way) before end
                    triggerCalendar.setTime(new Date(endingTime));
                    // Round trips and one-way trips use different constants for how far from the
                    // end time the ending alert fires.
                    if (reservation.getRentalTypeId() == Constants.ROUND_TRIP_TYPE) {
                        triggerCalendar.add(Calendar.MINUTE, Constants.upcomingTripEndNotificationTimeRangeMinutes);
                    } else {
                        triggerCalendar.add(Calendar.MINUTE, Constants.upcomingOneWayTripEndNotificationTimeRangeMinutes);
                    }
                    if (triggerCalendar.getTime().after(new Date())) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerCalendar.getTimeInMillis(), pendingEndingIntent);
                        reservationNotificationIntents.put(KEY_RESERVATION_ENDING, pendingEndingIntent);
                    }

                    // Trip is now Late
                    triggerCalendar.setTime(new Date(endingTime));
                    // Trigger is the end time plus the late-end constant, scheduled only while it
                    // is still in the future.
                    triggerCalendar.add(Calendar.MINUTE, Constants.lateTripEndNotificationTimeRangeMinutes);
                    if (triggerCalendar.getTime().after(new Date())) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerCalendar.getTimeInMillis(), tripOverdueIntent);
                        reservationNotificationIntents.put(KEY_RESERVATION_LATE_END, tripOverdueIntent);
                    }

                    // timer ending trip ui alert
                    triggerCalendar.setTime(new Date(endingTime));
                    // Recomputed from endingTime because the late-end block above moved the
                    // calendar.
                    if (reservation.getRentalTypeId() == Constants.ROUND_TRIP_TYPE) {
                        triggerCalendar.add(Calendar.MINUTE, Constants.upcomingTripEndNotificationTimeRangeMinutes);
                    } else {
                        triggerCalendar.add(Calendar.MINUTE, Constants.upcomingOneWayTripEndNotificationTimeRangeMinutes);
                    }
                    if (triggerCalendar.getTime().after(new Date())) {
                        // Both rental types store their timer under KEY_RESERVATION_ENDING; only
                        // the timer type in the posted event differs.
                        if (reservation.getRentalTypeId() == Constants.ROUND_TRIP_TYPE) {
                            Runnable timer = new Runnable() {
                                @Override
                                public void run() {
                                    DataProviderApplication.postEvent(new NotifyReservationNotificationEvent(ReservationTimerResponseDialogFragment.TimerType.EndingTripTimer, resID));
                                    mHandler.removeCallbacks(this);
                                }
                            };
                            reservationNotificationUITimers.put(KEY_RESERVATION_ENDING, timer);
                            mHandler.postAtTime(timer, (triggerCalendar.getTimeInMillis() - offset));
                        } else {
                            Runnable timer = new Runnable() {
                                @Override
                                public void run() {
                                    DataProviderApplication.postEvent(new NotifyReservationNotificationEvent(ReservationTimerResponseDialogFragment.TimerType.OneWayEndingTripTimer, resID));
                                    mHandler.removeCallbacks(this);
                                }
                            };
                            reservationNotificationUITimers.put(KEY_RESERVATION_ENDING, timer);
                            mHandler.postAtTime(timer, (triggerCalendar.getTimeInMillis() - offset));
                        }
                    }

                    // Reservation Overdue
                    triggerCalendar.setTime(new Date(endingTime));
                    // Same trigger as the late-end alarm above, so the overdue alarm and its UI
                    // timer are scheduled together or not at all.
                    triggerCalendar.add(Calendar.MINUTE, Constants.lateTripEndNotificationTimeRangeMinutes);
                    if (triggerCalendar.getTime().after(new Date())) {
                        Runnable timer = new Runnable() {
                            @Override
                            public void run() {
                                DataProviderApplication.postEvent(new NotifyReservationNotificationEvent(ReservationTimerResponseDialogFragment.TimerType.OverdueTripTimer, resID));
                                mHandler.removeCallbacks(this);
                            }
                        };
                        reservationNotificationUITimers.put(KEY_RESERVATION_LATE_END, timer);
                        mHandler.postAtTime(timer, (triggerCalendar.getTimeInMillis() - offset));
                    }
                }
            }
        }
        // Stored even when empty, so the maps always hold an entry for the reservation last passed
        // in.
        tripNotificationSets.put(resID, reservationNotificationIntents);
        tripNotificationUITimers.put(resID, reservationNotificationUITimers);
    }

    /**
     * Resetting the flag here is the only way the gig overdue alarm can be scheduled again on a
     * later pass.
     */
    private void cancelAllNotifications() {
        cancelAllAndroidNotifications();
        cancelAllUINotifications();
        alreadyAlertedTripOverdue = false;
    }

    /**
     * Cancels the standard and gig alarms and empties the inner map. The entry itself stays in
     * tripNotificationSets.
     */
    private void cancelNotificationsForReservation(String reservationId) {
        Context context = DataProviderApplication.getInstance();
        HashMap<String, PendingIntent> reservationNotificationIntents = tripNotificationSets.get(reservationId);
        // Null when this ID was never scheduled, in which case nothing is cancelled.
        if (reservationNotificationIntents != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent upcoming   = reservationNotificationIntents.get(KEY_RESERVATION_UPCOMING);
            PendingIntent lateStart  = reservationNotificationIntents.get(KEY_RESERVATION_LATE_START);
            PendingIntent ending     = reservationNotificationIntents.get(KEY_RESERVATION_ENDING);
            PendingIntent lateEnd    = reservationNotificationIntents.get(KEY_RESERVATION_LATE_END);
            PendingIntent gigEndingSoon = reservationNotificationIntents.get(KEY_RESERVATION_GIG_ENDING_SOON);
            PendingIntent gigOverdue    = reservationNotificationIntents.get(KEY_RESERVATION_GIG_OVERDUE);
            // cancel them
            if (gigEndingSoon != null) {
                alarmManager.cancel(gigEndingSoon);
            }
            if (gigOverdue != null) {
                alarmManager.cancel(gigOverdue);
            }
            if (upcoming != null) {
                alarmManager.cancel(upcoming);
            }
            if (lateStart != null) {
                alarmManager.cancel(lateStart);
            }
            if (ending != null) {
                alarmManager.cancel(ending);
            }
            if (lateEnd != null) {
                alarmManager.cancel(lateEnd);
            }
            // Emptied rather than removed, because the caller is still iterating
            // tripNotificationSets and clears it only after the loop.
            reservationNotificationIntents.clear();
        }
    }

    /**
     * Removes all six possible timers from mHandler, then empties the inner map. Its only caller
     * here is cancelAllUINotifications, which passes keys taken from the map itself, so the lookup
     * finds a map.
     */
    private void cancelUINotificationsForReservation(String reservationId) {
        HashMap<String, Runnable> reservationNotificationTimers = tripNotificationUITimers.get(reservationId);

        Runnable upcomingTimer = reservationNotificationTimers.get(KEY_RESERVATION_UPCOMING);
        Runnable lateStartTimer  = reservationNotificationTimers.get(KEY_RESERVATION_LATE_START);
        Runnable endingTimer     = reservationNotificationTimers.get(KEY_RESERVATION_ENDING);
        Runnable lateEndTimer    = reservationNotificationTimers.get(KEY_RESERVATION_LATE_END);
        Runnable gigEndingSoonTimer = reservationNotificationTimers.get(KEY_RESERVATION_GIG_ENDING_SOON);
        Runnable gigOverdueTimer    = reservationNotificationTimers.get(KEY_RESERVATION_GIG_OVERDUE);

        // cancel them
        mHandler.removeCallbacks(gigEndingSoonTimer);
        mHandler.removeCallbacks(gigOverdueTimer);
        mHandler.removeCallbacks(upcomingTimer);
        mHandler.removeCallbacks(lateStartTimer);
        mHandler.removeCallbacks(endingTimer);
        mHandler.removeCallbacks(lateEndTimer);

        // The outer entry stays; cancelAllUINotifications clears the outer map after its loop.
        reservationNotificationTimers.clear();
    }

    /**
     * Handles only the two start-related alarms, leaving the ending and overdue alarms scheduled.
     */
    private void cancelStartTripAndroidNotificationsForReservation(String reservationId) {
        Context context = DataProviderApplication.getInstance();
        if(tripNotificationSets != null) {
            HashMap<String, PendingIntent> reservationNotificationIntents = tripNotificationSets.get(reservationId);
            if (reservationNotificationIntents != null) {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent upcoming = reservationNotificationIntents.get(KEY_RESERVATION_UPCOMING);
                PendingIntent lateStart = reservationNotificationIntents.get(KEY_RESERVATION_LATE_START);
                // cancel them
                if (upcoming != null) {
                    alarmManager.cancel(upcoming);
                }
                if (lateStart != null) {
                    alarmManager.cancel(lateStart);
                }
                // Removing the keys means a later full cancel won't touch these two alarms again.
                reservationNotificationIntents.remove(KEY_RESERVATION_UPCOMING);
                reservationNotificationIntents.remove(KEY_RESERVATION_LATE_START);
            }
        }
    }

    /**
     * UI-side counterpart of the method above; it removes the pre-start and late-start timers and
     * their keys, and leaves the rest.
     */
    private void cancelStartTripUINotificationsForReservation(String reservationId) {
        if(tripNotificationUITimers != null) {
            HashMap<String, Runnable> reservationNotificationTimers = tripNotificationUITimers.get(reservationId);
            if (reservationNotificationTimers != null) {
                Runnable upcomingTimer = reservationNotificationTimers.get(KEY_RESERVATION_UPCOMING);
                Runnable lateStartTimer = reservationNotificationTimers.get(KEY_RESERVATION_LATE_START);

                // cancel them
                mHandler.removeCallbacks(upcomingTimer);
                mHandler.removeCallbacks(lateStartTimer);

                reservationNotificationTimers.remove(KEY_RESERVATION_UPCOMING);
                reservationNotificationTimers.remove(KEY_RESERVATION_LATE_START);
            }
        }
    }



    /**
     * The outer map is cleared only after the loop, since clearing it while iterating its entry
     * set would throw ConcurrentModificationException; the per-reservation call only changes inner
     * maps.
     */
    private void cancelAllAndroidNotifications() {
        for (Map.Entry<String, HashMap<String, PendingIntent>> reservationAndroidNotifications : tripNotificationSets.entrySet()) {
            cancelNotificationsForReservation(reservationAndroidNotifications.getKey());
        }
        tripNotificationSets.clear();
    }

    /**
     * Same pattern as the Android-side loop: each reservation's timers are removed first, then the
     * outer map is cleared once the loop is done.
     */
    private void cancelAllUINotifications() {
        for (Map.Entry<String, HashMap<String, Runnable>> reservationTimers : tripNotificationUITimers.entrySet()) {
            cancelUINotificationsForReservation(reservationTimers.getKey());
        }
        tripNotificationUITimers.clear();
    }
}
