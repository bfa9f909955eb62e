/*
 * Represents a discount offer with its code, title, validity dates, amount and market scope, and
 * carries it between Android components as a Parcelable. Display helpers turn amount and
 * amountType into text, while isApplicableToMarket and getMarketIds choose between the marketIds
 * array and the single marketId. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, and PromoDetail copies every field of an existing Promo.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import java.util.Calendar;
import java.util.Comparator;

public class Promo implements Parcelable {

    private static final String TAG = "Promo";

    /**
     * Sorts by end date, earliest first. Every promo being sorted needs a non-null end date, since
     * Long.compareTo throws on null from either side.
     */
    public static final Comparator<Promo> EXP_COMPARATOR = (o1, o2) -> o1.getEndDate().compareTo(o2.getEndDate());

    public enum AmountType {
        FLAT_RATE(1), PERCENTAGE(2);

        private int value;

        AmountType(int i) {
            this.value = i;
        }

        int getValue() {
            return value;
        }

        /**
         * Matches by each constant's code: 1 gives FLAT_RATE, 2 gives PERCENTAGE, and any other
         * value, including 0 from an unset field, gives null.
         */
        static AmountType getAmountType(int value) {
            if (value == FLAT_RATE.getValue()) {
                return FLAT_RATE;
            } else if (value == PERCENTAGE.getValue()) {
                return PERCENTAGE;
            }

            return null;
        }
    }


    private String discountCode;
    private String title;
    private Long startDate;
    private Long endDate;
    private float amount;
    /**
     * Raw code: getAmountFormatted compares it with Constants values, while getAmountType maps it
     * through the enum's 1 and 2.
     */
    private int amountType;
    private String message;
    private String id;
    private int marketId;
    private int discountType;
    private boolean validInAllMarkets; // flag that promo is valid in any market
    private String details;
    private int[] marketIds;

    public Promo() {
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public Long getEndDate() {
        return endDate;
    }

    public float getAmount() {
        return amount;
    }

    public String getAmountFormatted() {
        // The cast truncates toward zero, so 12.9 shows as 12 and 0.5 as 0. Flat amounts get the
        // configured currency symbol in front, percentages get a trailing %, and any other type
        // shows the bare number.
        int amountInt = (int) amount;
        switch (amountType) {
            case Constants.PROMO_TYPE_AMOUNT:
                return DataProviderApplication.getConfigManager().getCurrencySymbol() + amountInt;
            case Constants.PROMO_TYPE_PERCENTAGE:
                return amountInt + "%";
            default:
                return String.valueOf(amountInt);
        }
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAmountType(int amountType) {
        this.amountType = amountType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setValidInAllMarkets(boolean validInAllMarkets) {
        this.validInAllMarkets = validInAllMarkets;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Checks if the promo code is applicable to the selected market
     */
    public boolean isApplicableToMarket(Market market) {
        if (market != null) {
            // A non-empty marketIds list decides on its own, and marketId is compared only when
            // the list is null or empty. For example, with marketIds {3, 7}, a market with id 4
            // returns false even if marketId is 4.
            if (marketIds != null && marketIds.length > 0) {
                for (int mId : marketIds) {
                    if (mId == market.getMarketId())
                        return true;
                }
                return false;
            }
            return marketId == market.getMarketId();
        }
        return false;
    }

    /**
     * Calculates the number of days from the expiration date and current date
     * if expiration date is less than now return 0
     */
    public int getExpirationDays() {
        // Only end dates after the current instant count; a null or earlier end date gives 0. Days
        // are counted as calendar-day differences, not 24-hour spans.
        if (endDate != null && endDate > System.currentTimeMillis()) {
            Calendar expCal = Calendar.getInstance();
            expCal.setTimeInMillis(endDate);
            Calendar nowCal = Calendar.getInstance();

            int yearNow = nowCal.get(Calendar.YEAR);
            int yearExp = expCal.get(Calendar.YEAR);

            if (yearExp == yearNow) {
                // Within the same year, the result is the difference of day numbers. For example,
                // an expiry on day 40 seen on day 35 gives 5, and an expiry later today gives 0.
                return expCal.get(Calendar.DAY_OF_YEAR) - nowCal.get(Calendar.DAY_OF_YEAR);
            }

            int expirationDays = 0;
            // Across years, the result starts as the days left in the current year plus the
            // expiry's day of year. For example, now on day 364 of a 365-day year and expiry on
            // day 2 of the next year gives 1 + 2 = 3.
            expirationDays += nowCal.getActualMaximum(Calendar.DAY_OF_YEAR) - nowCal.get(Calendar.DAY_OF_YEAR);
            expirationDays += expCal.get(Calendar.DAY_OF_YEAR);

            // Adds the full length of each year strictly between the two. nowCal moves forward one
            // year per pass, so getActualMaximum returns 365 or 366 for that year; expiry years
            // two apart add one year.
            for (int dy = yearExp - yearNow - 1; dy > 0; dy--) {
                nowCal.add(Calendar.YEAR, 1);
                expirationDays += nowCal.getActualMaximum(Calendar.DAY_OF_YEAR);
            }

            return expirationDays;
        }

        return 0;
    }

    public String getTitle() {
        return title;
    }

    public Long getStartDate() {
        return startDate;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getAmountAndTitle() {
        return getAmountFormatted() + " " + title;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public AmountType getAmountType() {
        return AmountType.getAmountType(amountType);
    }

    public int getMarketId() {
        return marketId;
    }

    public int getDiscountType() {
        return discountType;
    }

    public boolean isValidInAllMarkets() {
        return validInAllMarkets;
    }

    public String getDetails() {
        return details;
    }

    public boolean isReferral() {
        return discountType == 5;
    }

    @Override
    public String toString() {
        return "Promo{" +
                "discountCode='" + discountCode + '\'' +
                ", title='" + title + '\'' +
                ", endDate=" + endDate +
                ", startDate=" + startDate +
                ", amount=" + amount +
                ", amountType=" + amountType +
                ", message='" + message + '\'' +
                ", id='" + id + '\'' +
                ", marketId=" + marketId +
                ", discountType=" + discountType +
                ", validInAllMarkets=" + validInAllMarkets +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds no field names, so this order must match the Parcel constructor
        // exactly, and a new field must go at the same position in both.
        dest.writeString(discountCode);
        dest.writeString(title);
        // Unlike writeLong, writeValue can carry a null date, and readValue reads it back.
        dest.writeValue(endDate);
        dest.writeValue(startDate);
        dest.writeFloat(amount);
        dest.writeInt(amountType);
        dest.writeString(message);
        dest.writeString(id);
        dest.writeInt(marketId);
        // A null array is written as such and createIntArray returns null again, which keeps the
        // getMarketIds fallback to marketId.
        dest.writeIntArray(marketIds);
        dest.writeInt(discountType);
        dest.writeByte(this.validInAllMarkets ? (byte) 1 : (byte) 0);
        dest.writeString(details);
    }

    protected Promo(Parcel in) {
        this.discountCode = in.readString();
        this.title = in.readString();
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.amount = in.readFloat();
        this.amountType = in.readInt();
        this.message = in.readString();
        this.id = in.readString();
        this.marketId = in.readInt();
        this.marketIds = in.createIntArray();
        this.discountType = in.readInt();
        this.validInAllMarkets = in.readByte() != 0;
        this.details = in.readString();
    }

    /**
     * Always builds a plain Promo, so subclasses read back through this creator come out as Promo.
     */
    public static final Creator<Promo> CREATOR = new Creator<Promo>() {
        @Override
        public Promo createFromParcel(Parcel source) {
            return new Promo(source);
        }

        @Override
        public Promo[] newArray(int size) {
            return new Promo[size];
        }
    };

    public static class PromoDetail extends Promo {
        public PromoDetail() {
        }

        /**
         * Copies field by field through setters. The marketIds array is shared with the source
         * rather than cloned, so changing its elements affects both.
         */
        public PromoDetail(Promo p) {
            setDiscountCode(p.discountCode);

            setTitle(p.title);

            setStartDate(p.startDate);

            setEndDate(p.endDate);

            setAmount(p.amount);

            setAmountType(p.amountType);

            setMessage(p.message);

            setId(p.getId());

            setMarketId(p.marketId);

            setMarketIds(p.marketIds);

            setDiscountType(p.discountType);


            setValidInAllMarkets(p.validInAllMarkets);

            setDetails(p.details);
        }
    }

    public int[] getMarketIds() {
        // Never returns null: a null marketIds falls back to a one-element array of marketId. An
        // empty array is returned as is, although isApplicableToMarket treats empty like null.
        return marketIds != null ? marketIds : new int[]{marketId};
    }

    public void setMarketIds(int[] marketIds) {
        this.marketIds = marketIds;
    }
}
