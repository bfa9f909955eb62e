/*
 * Holds the full detail of one invoice: the invoice record, billing period, time-zone strings, tax
 * total and discount, line items, tax breakdown, payment transactions, and the related vehicle and
 * reservation. The whole object graph is Parcelable, and nested Parcelables and typed lists are
 * written and read back in one fixed order. Reservation dates arrive as strings. They are turned
 * into display dates with BaseMobileApiResponse's parser and a pattern taken from
 * CountryResourceHelper. Transactions can be fetched sorted by their update comparator, which
 * reorders the stored list itself.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class GetInvoiceDetailData implements Parcelable {

    private Invoice invoice;
    private String billingPeriodStartDate;
    private String billingPeriodEndDate;
    private String formattedTimezone;
    private float taxTotal;
    private List<InvoiceLineItem> lineItems;
    private String type;
    private InvoiceVehicle vehicle;
    private InvoiceReservation reservation;
    /**
     * The JSON key "taxes" fills this list of per-tax entries.
     */
    @SerializedName("taxes")
    private List<InvoiceTaxInfo> invoiceTaxInfos;
    /**
     * The singular JSON key "paymentTransaction" fills this list.
     */
    @SerializedName("paymentTransaction")
    private List<InvoicePaymentTransaction> paymentTransactions;
    private String timeZoneForDisplay;
    private float discount;

    public GetInvoiceDetailData() {
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public String getBillingPeriodStartDate() {
        return billingPeriodStartDate;
    }

    public String getBillingPeriodEndDate() {
        return billingPeriodEndDate;
    }

    public String getFormattedTimezone() {
        return formattedTimezone;
    }

    public float getTaxTotal() {
        return taxTotal;
    }

    public List<InvoiceLineItem> getLineItems() {
        return lineItems;
    }

    public String getType() {
        return type;
    }

    public List<InvoiceTaxInfo> getInvoiceTaxInfos() {
        return invoiceTaxInfos;
    }

    public float getDiscount() {
        return discount;
    }

    public String getTimeZoneForDisplay() {
        return timeZoneForDisplay;
    }

    public InvoiceVehicle getVehicle() {
        return vehicle;
    }

    public InvoiceReservation getReservation() {
        return reservation;
    }

    public List<InvoicePaymentTransaction> getPaymentTransactions() {
        return paymentTransactions;
    }

    /**
     * True only for a non-null list with at least one item. hasTaxInfos applies the same test to
     * the taxes list.
     */
    public boolean hasInvoiceLineItems() {
        return lineItems != null && lineItems.size() > 0;
    }

    public boolean hasTaxInfos() {
        return invoiceTaxInfos != null && invoiceTaxInfos.size() > 0;
    }

    public void setPaymentTransactions(List<InvoicePaymentTransaction> paymentTransactions) {
        this.paymentTransactions = paymentTransactions;
    }

    /**
     * Sorts the held list in place with InvoicePaymentTransaction.UPDATED_COMPARATOR and returns
     * that same list. Afterward, getPaymentTransactions also sees the new order. Returns null when
     * there are no transactions.
     */
    public List<InvoicePaymentTransaction> getPaymentTransactionsSorted() {
        if (paymentTransactions != null) {
            Collections.sort(paymentTransactions, InvoicePaymentTransaction.UPDATED_COMPARATOR);
            return paymentTransactions;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.invoice, flags);
        dest.writeString(this.billingPeriodStartDate);
        dest.writeString(this.billingPeriodEndDate);
        dest.writeString(this.formattedTimezone);
        dest.writeString(this.timeZoneForDisplay);
        dest.writeFloat(this.taxTotal);
        // writeTypedList accepts a null list, and the matching createTypedArrayList then returns
        // null, so absent lists stay null after a round trip.
        dest.writeTypedList(this.lineItems);
        dest.writeString(this.type);
        dest.writeParcelable(this.vehicle, flags);
        dest.writeParcelable(this.reservation, flags);
        dest.writeTypedList(this.invoiceTaxInfos);
        dest.writeTypedList(this.paymentTransactions);
        dest.writeFloat(this.discount);
    }

    /**
     * Mirrors writeToParcel step for step. Nested parcelables are read with their own class's
     * loader so that their types can be resolved.
     */
    protected GetInvoiceDetailData(Parcel in) {
        this.invoice = in.readParcelable(Invoice.class.getClassLoader());
        this.billingPeriodStartDate = in.readString();
        this.billingPeriodEndDate = in.readString();
        this.formattedTimezone = in.readString();
        this.timeZoneForDisplay = in.readString();
        this.taxTotal = in.readFloat();
        this.lineItems = in.createTypedArrayList(InvoiceLineItem.CREATOR);
        this.type = in.readString();
        this.vehicle = in.readParcelable(InvoiceVehicle.class.getClassLoader());
        this.reservation = in.readParcelable(InvoiceReservation.class.getClassLoader());
        this.invoiceTaxInfos = in.createTypedArrayList(InvoiceTaxInfo.CREATOR);
        this.paymentTransactions = in.createTypedArrayList(InvoicePaymentTransaction.CREATOR);
        this.discount = in.readFloat();
    }

    /**
     * Creator that Android uses to rebuild invoice details and arrays of them from a parcel.
     */
    public static final Creator<GetInvoiceDetailData> CREATOR = new Creator<GetInvoiceDetailData>() {
        @Override
        public GetInvoiceDetailData createFromParcel(Parcel source) {
            return new GetInvoiceDetailData(source);
        }

        @Override
        public GetInvoiceDetailData[] newArray(int size) {
            return new GetInvoiceDetailData[size];
        }
    };

    /**
     * The vehicle tied to the invoice. Every field is a string except modelId, an int that sits
     * alongside the separate string modleId; each is stored and parcelled on its own.
     */
    public static class InvoiceVehicle implements Parcelable {
        private String vehicleId;
        private String vin;
        private String decal;
        private String guid;
        private String reservationGuid;
        private String modleMake;
        private String modleId;
        private int modelId;
        private String modelName;
        private String color;
        private String year;
        private String registrationPlate;
        private String modelImageUrl;
        private String vehicleImageUrl;

        public InvoiceVehicle() {
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVin() {
            return vin;
        }

        public String getDecal() {
            return decal;
        }

        public String getGuid() {
            return guid;
        }

        public String getReservationGuid() {
            return reservationGuid;
        }

        public String getModleMake() {
            return modleMake;
        }

        public String getModleId() {
            return modleId;
        }

        public int getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public String getColor() {
            return color;
        }

        public String getYear() {
            return year;
        }

        public String getRegistrationPlate() {
            return registrationPlate;
        }

        public String getModelImageUrl() {
            return modelImageUrl;
        }

        public String getVehicleImageUrl() {
            return vehicleImageUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.vehicleId);
            dest.writeString(this.vin);
            dest.writeString(this.decal);
            dest.writeString(this.guid);
            dest.writeString(this.reservationGuid);
            dest.writeString(this.modleMake);
            dest.writeString(this.modleId);
            dest.writeInt(this.modelId);
            dest.writeString(this.modelName);
            dest.writeString(this.color);
            dest.writeString(this.year);
            dest.writeString(this.registrationPlate);
            dest.writeString(this.modelImageUrl);
            dest.writeString(this.vehicleImageUrl);
        }

        protected InvoiceVehicle(Parcel in) {
            this.vehicleId = in.readString();
            this.vin = in.readString();
            this.decal = in.readString();
            this.guid = in.readString();
            this.reservationGuid = in.readString();
            this.modleMake = in.readString();
            this.modleId = in.readString();
            this.modelId = in.readInt();
            this.modelName = in.readString();
            this.color = in.readString();
            this.year = in.readString();
            this.registrationPlate = in.readString();
            this.modelImageUrl = in.readString();
            this.vehicleImageUrl = in.readString();
        }

        public static final Creator<InvoiceVehicle> CREATOR = new Creator<InvoiceVehicle>() {
            @Override
            public InvoiceVehicle createFromParcel(Parcel source) {
                return new InvoiceVehicle(source);
            }

            @Override
            public InvoiceVehicle[] newArray(int size) {
                return new InvoiceVehicle[size];
            }
        };
    }

    /**
     * The reservation linked to the invoice, holding its id, hash and status plus raw start and
     * end date strings as received.
     */
    public static class InvoiceReservation implements Parcelable {
        private String reservationId;
        private String reservationHash;
        private String reservationStatus;
        private String reservationStartDate;
        private String reservationEndDate;

        public InvoiceReservation() {
        }

        public String getReservationId() {
            return reservationId;
        }

        public String getReservationHash() {
            return reservationHash;
        }

        public String getReservationStatus() {
            return reservationStatus;
        }

        public String getReservationStartDate() {
            return reservationStartDate;
        }

        /**
         * Date-only display form of the start string. getFormattedDate explains the empty-string
         * fallback.
         */
        public String getReservationStartDateOnly() {
            return getFormattedDate(reservationStartDate);
        }

        public String getReservationEndDateOnly() {
            return getFormattedDate(reservationEndDate);
        }

        /**
         * Returns an empty string, not null, when the input is null or when BaseMobileApiResponse
         * returns no calendar for it. Otherwise it formats the calendar with the pattern from
         * CountryResourceHelper.
         */
        private String getFormattedDate(String dateStr) {

            if (dateStr != null) {
                Calendar calendar = BaseMobileApiResponse.getCalendarFromStr(dateStr);
                if (calendar != null) {
                    String format = CountryResourceHelper.getInvoiceDateFormat();
                    // A new formatter is built on every call. Locale.getDefault() makes any month
                    // or day names in the pattern follow the device's language.
                    SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
                    return formatter.format(calendar.getTime());
                }
            }
            return "";

        }

        public String getReservationEndDate() {
            return reservationEndDate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.reservationId);
            dest.writeString(this.reservationHash);
            dest.writeString(this.reservationStatus);
            dest.writeString(this.reservationStartDate);
            dest.writeString(this.reservationEndDate);
        }

        protected InvoiceReservation(Parcel in) {
            this.reservationId = in.readString();
            this.reservationHash = in.readString();
            this.reservationStatus = in.readString();
            this.reservationStartDate = in.readString();
            this.reservationEndDate = in.readString();
        }

        public static final Creator<InvoiceReservation> CREATOR = new Creator<InvoiceReservation>() {
            @Override
            public InvoiceReservation createFromParcel(Parcel source) {
                return new InvoiceReservation(source);
            }

            @Override
            public InvoiceReservation[] newArray(int size) {
                return new InvoiceReservation[size];
            }
        };
    }
}
