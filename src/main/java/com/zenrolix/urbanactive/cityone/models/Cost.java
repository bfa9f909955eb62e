/*
 * Models a billing price as up to four optional rates: hourly, daily, weekly and monthly. Each
 * rate is a CostRate that holds raw, tax and total amounts plus preformatted text.
 * getMavenCostString picks a summary template according to which of hourly, daily and monthly are
 * present. Each rate renders its own text through getFormattedStr, which chooses the amount text
 * by region. Cost and CostRate both move between Android components as Parcelables, so each write
 * order must match its read order.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.Utils;

/**
 * This class represents the cost structure for billing to the user. Much
 * of the field descriptions are self descriptive.
 */
public class Cost implements Parcelable {
    private String currencyCode;
    /**
     * A null rate counts as absent in the summary and in the only-checks below.
     */
    private CostRate hourly;
    private CostRate daily;
    private CostRate weekly;
    private CostRate monthly;

    public Cost() {
        super();
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public CostRate getHourly() {
        return hourly;
    }

    public CostRate getWeekly() {
        return weekly;
    }

    public void setHourly(CostRate hourly) {
        this.hourly = hourly;
    }

    public void setWeekly(CostRate weekly) {
        this.weekly = weekly;
    }

    public CostRate getDaily() {
        return daily;
    }

    public void setDaily(CostRate daily) {
        this.daily = daily;
    }

    public CostRate getMonthly() {
        return monthly;
    }

    public void setMonthly(CostRate monthly) {
        this.monthly = monthly;
    }

    /**
     * Null when there is no weekly rate or it has no text to show. formatResId must be a format
     * string with one slot for the amount.
     */
    public String getWeeklyStr(int formatResId) {
        // Stays null when weekly is null, and also when weekly's chosen amount text is null.
        String str = null;
        if (weekly != null) {
            str = weekly.getFormattedStr(formatResId);
        }

        return str;
    }

    /**
     * Chooses a template by which of hourly, daily and monthly are non-null, and never looks at
     * weekly. One rate uses kPricingOneOption with a qualifier, two use kPricingTwoOptions and
     * three use kPricingThreeOptions. Rates are always listed in the order hourly, daily, monthly.
     */
    public String getMavenCostString() {
        if (hourly != null && daily == null && monthly == null) {
            return GeneralUtils.getString(R.string.kPricingOneOption, hourly.getFormattedStr(R.string.kPerHour), GeneralUtils.getString(R.string.kHourlyOnly));
        } else if (daily != null && hourly == null && monthly == null) {
            return GeneralUtils.getString(R.string.kPricingOneOption, daily.getFormattedStr(R.string.kPerDay), GeneralUtils.getString(R.string.kDailyOnly));
        } else if (monthly != null && hourly == null && daily == null) {
            // For monthly only, the qualifier is the block-rate format filled with the configured
            // maximum trip length in days.
            return GeneralUtils.getString(R.string.kPricingOneOption, monthly.getFormattedStr(R.string.kPerMonth), String.format(GeneralUtils.getString(R.string.kBlockRateFormatted), DataProviderApplication.getConfigManager().getMaximumTripLengthDays()));
        } else if (hourly != null && daily != null && monthly == null) {
            // For example, hourly and daily set with monthly null lands here and gives the
            // per-hour text, then the per-day text.
            return GeneralUtils.getString(R.string.kPricingTwoOptions, hourly.getFormattedStr(R.string.kPerHour), daily.getFormattedStr(R.string.kPerDay));
        } else if (hourly != null && monthly != null && daily == null) {
            return GeneralUtils.getString(R.string.kPricingTwoOptions, hourly.getFormattedStr(R.string.kPerHour), monthly.getFormattedStr(R.string.kPerMonth));
        } else if (daily != null && monthly != null && hourly == null) {
            return GeneralUtils.getString(R.string.kPricingTwoOptions, daily.getFormattedStr(R.string.kPerDay), monthly.getFormattedStr(R.string.kPerMonth));
        } else if (hourly != null && daily != null && monthly != null) {
            return GeneralUtils.getString(R.string.kPricingThreeOptions, hourly.getFormattedStr(R.string.kPerHour), daily.getFormattedStr(R.string.kPerDay), monthly.getFormattedStr(R.string.kPerMonth));
        }

        // Reached only when hourly, daily and monthly are all null, whatever weekly holds.
        return null;
    }

    /**
     * Indicates whether or not a rate is for hourly charge only
     * @return true if vehicle is hourly rate only, false if there are multiple rates available
     */
    public boolean isHourlyOnly() {
        // Weekly is not checked, so a cost with hourly and weekly but no daily or monthly still
        // counts as hourly only.
        return hourly != null && daily == null && monthly == null;
    }

    /**
     * Indicates whether or not a rate is for montly charge only
     * @return true if vehicle is monthly rate only, false if there are multiple rates available
     */
    public boolean isMonthlyOnly() {
        // As with isHourlyOnly, a weekly rate does not stop this from returning true.
        return monthly != null && hourly == null && daily == null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as currency, then hourly, weekly, daily and monthly. Cost(Parcel)
        // must read them in this exact order, or rates land in the wrong fields.
        dest.writeString(this.currencyCode);
        // A null rate is written as a null marker and read back as null.
        dest.writeParcelable(this.hourly, flags);
        dest.writeParcelable(this.weekly, flags);
        dest.writeParcelable(this.daily, flags);
        dest.writeParcelable(this.monthly, flags);
    }

    protected Cost(Parcel in) {
        this.currencyCode = in.readString();
        // CostRate's class loader is passed so the nested rates can be rebuilt from the parcel.
        this.hourly = in.readParcelable(CostRate.class.getClassLoader());
        this.weekly = in.readParcelable(CostRate.class.getClassLoader());
        this.daily = in.readParcelable(CostRate.class.getClassLoader());
        this.monthly = in.readParcelable(CostRate.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild Cost objects and arrays from a Parcel.
     */
    public static final Creator<Cost> CREATOR = new Creator<Cost>() {
        public Cost createFromParcel(Parcel source) {
            return new Cost(source);
        }

        public Cost[] newArray(int size) {
            return new Cost[size];
        }
    };

    /**
     * The price for one billing period: raw, tax and total amounts as floats, each with a matching
     * preformatted string.
     */
    public static class CostRate implements Parcelable {
        private float raw;
        private float tax;
        private float total;
        private String formatted;
        private String taxFormatted;
        private String totalFormatted;

        /**
         * Fills the string resource formatResId, which must take one string argument, with the
         * chosen amount text.
         */
        private String getFormattedStr(int formatResId) {
            String str = null;
            String amountText = null;

            // For Australia, use the totalFormatted
            if (EnvironmentManager.getInstance().isAustraliaRegion() && !Utils.isNullOrEmpty(totalFormatted)) {
                // The total text is chosen only in the Australia region, and only when it is
                // non-empty.
                amountText = totalFormatted;
            } else {
                // Every other region, or an Australia rate with empty totalFormatted, uses
                // formatted, even if that is null.
                amountText = formatted;
            }

            // When the chosen text is null the method returns null instead of filling the
            // template.
            if (amountText != null) {
                str = String.format(GeneralUtils.getString(formatResId), amountText);
            }

            return str;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the three floats, then the three strings; CostRate(Parcel) reads them in this
            // same order.
            dest.writeFloat(this.raw);
            dest.writeFloat(this.tax);
            dest.writeFloat(this.total);
            dest.writeString(this.formatted);
            dest.writeString(this.taxFormatted);
            dest.writeString(this.totalFormatted);
        }

        CostRate(Parcel in) {
            this.raw = in.readFloat();
            this.tax = in.readFloat();
            this.total = in.readFloat();
            this.formatted = in.readString();
            this.taxFormatted = in.readString();
            this.totalFormatted = in.readString();
        }

        public static final Creator<CostRate> CREATOR = new Creator<CostRate>() {
            public CostRate createFromParcel(Parcel source) {
                return new CostRate(source);
            }

            public CostRate[] newArray(int size) {
                return new CostRate[size];
            }
        };
    }
}
