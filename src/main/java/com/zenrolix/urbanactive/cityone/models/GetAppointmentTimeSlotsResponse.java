/*
 * Holds an appointment time-slot API response: Gson fills the "data" array into a list of TimeSlot
 * entries, each with epoch start and end times, a count of remaining slots and a break flag.
 * TimeSlot is Parcelable, so a slot can be passed between Android components. It can also render
 * its start time in a given time zone through TimeUtil. Success is judged only by the inherited
 * status string not being "error".
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class GetAppointmentTimeSlotsResponse extends BaseApiResponse {

    @SerializedName("data")
    private List<TimeSlot> timeSlots;

    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

    public boolean isSuccessful() {
        // Any status other than "error" counts as success, including an unexpected value.
        return !status.equals("error");
    }

    public static class TimeSlot implements Parcelable {

        @SerializedName("start")
        private Long startTime;

        @SerializedName("end")
        private Long endTime;

        /**
         * Number of bookings still open in this window. It has no SerializedName, so it is matched
         * to the JSON key by its field name.
         */
        private int slots;

        @SerializedName("on_break")
        private boolean onBreak;

        public TimeSlot() {
        }

        public TimeSlot(Long startTime, Long endTime, int slots) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.slots = slots;
        }

        public Long getStartTime() {
            return startTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public int getSlots() {
            return slots;
        }

        public boolean isOnBreak() {
            return onBreak;
        }

        /**
         * True only for a positive count, so a count of zero or below means the slot is full.
         */
        public boolean hasAvailableSlots() {
            return slots > 0;
        }

        /**
         * Returns null when no start time was parsed. Otherwise the epoch milliseconds are put
         * into a calendar for the given zone, and that same zone is passed to TimeUtil for
         * formatting.
         */
        public String getStartTimeStr(TimeZone timeZone) {
            if (startTime != null) {
                Calendar calendar = Calendar.getInstance(timeZone);
                calendar.setTimeInMillis(startTime);
                return TimeUtil.formatGigDateTime(calendar.getTimeInMillis(), timeZone);
            }
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue is used for the boxed Long values so that a null start or end survives
            // the round trip. The Parcel constructor must read the fields in exactly this order.
            dest.writeValue(this.startTime);
            dest.writeValue(this.endTime);
            dest.writeInt(this.slots);
            // The boolean is stored as one byte, 1 for true and 0 for false, because it is read
            // back by comparing against zero.
            dest.writeByte(onBreak ? (byte) 1 : (byte) 0);
        }

        /**
         * Rebuilds a slot in the same order that writeToParcel wrote it: start, end, slots, then
         * the break flag.
         */
        protected TimeSlot(Parcel in) {
            this.startTime = (Long) in.readValue(Long.class.getClassLoader());
            this.endTime = (Long) in.readValue(Long.class.getClassLoader());
            this.slots = in.readInt();
            this.onBreak = in.readByte() != 0;
        }

        /**
         * Creator that Android uses to inflate TimeSlot instances and arrays from a parcel.
         */
        public static final Parcelable.Creator<TimeSlot> CREATOR = new Parcelable.Creator<TimeSlot>() {
            @Override
            public TimeSlot createFromParcel(Parcel source) {
                return new TimeSlot(source);
            }

            @Override
            public TimeSlot[] newArray(int size) {
                return new TimeSlot[size];
            }
        };
    }
}
