/*
 * Represents one invoice in a list and turns its raw fields into display values: a formatted date,
 * a month-and-year label, and a price that shows the amount still due for open invoices or the
 * full total otherwise. Dates are stored as strings and parsed on each call through
 * BaseMobileApiResponse using the display time zone, and getDateStr and getMonthStr return null
 * when that yields no calendar. Status checks go through InvoiceStatus, identity is the invoice
 * number compared case-insensitively, and DATE_COMPARATOR orders lists by date. Instances travel
 * as Parcelables, with writing and reading kept in the same field order.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;

import org.joda.time.DateTime;

public class InvoiceListItem implements Parcelable {

    private String invoiceDate;

    private String invoiceId;

    private String invoiceNumber;

    private float invoiceSubtotal;

    private float taxTotal;

    private float invoiceTotal;

    private String currencyCode;

    private String reservationHash;

    private String reservationId;

    private String timeZoneForDisplayTz;

    private String invoiceStatus;

    private float invoiceDue;

    private float invoicePaid;

    private String type;

    /**
     * Built with the default locale when the object is created, including on unparcelling, because
     * a field initializer runs in every constructor; getMonthStr takes its month names from here.
     */
    private DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();

    public String getInvoiceDateStr() {
        return invoiceDate;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public float getInvoiceSubtotal() {
        return invoiceSubtotal;
    }

    public float getTaxTotal() {
        return taxTotal;
    }

    public float getInvoiceTotal() {
        return invoiceTotal;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getReservationHash() {
        return reservationHash;
    }

    public String getReservationId() {
        return reservationId;
    }

    public String getTimeZoneForDisplayTz() {
        return timeZoneForDisplayTz;
    }

    void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    void setTimeZoneForDisplayTz(String timeZoneForDisplayTz) {
        this.timeZoneForDisplayTz = timeZoneForDisplayTz;
    }

    public String getStatus() {
        return invoiceStatus;
    }

    public String getDateStr() {
        final Calendar calendar = BaseMobileApiResponse.getCalendarFromStr(invoiceDate, timeZoneForDisplayTz);
        // A new SimpleDateFormat is made on each call, using the pattern CountryResourceHelper
        // supplies and the default locale.
        return calendar != null ?
                new SimpleDateFormat(CountryResourceHelper.getInvoiceDateFormat(), Locale.getDefault())
                        .format(calendar.getTime()) : null;
    }

    public String getMonthStr() {
        final Calendar calendar = BaseMobileApiResponse.getCalendarFromStr(invoiceDate, timeZoneForDisplayTz);
        // Calendar.MONTH is zero-based, which matches the index into getMonths(), so month 0 picks
        // the first month name; it is followed by a space and the year from the same calendar.
        return calendar != null ? dateFormatSymbols.getMonths()[calendar.
                get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR) : null;
    }

    public String getTotalStr() {
        // For an Outstanding or Partially Paid invoice the remaining invoiceDue is shown, and for
        // any other status, including null, invoiceTotal is shown. For example, a total of 120
        // with 45 due and status Partially Paid formats 45.
        return GeneralUtils.formatPrice(hasBalance() ? invoiceDue : invoiceTotal);
    }

    public boolean hasBalance() {
        return InvoiceStatus.isDue(invoiceStatus);
    }

    public boolean isPaid() {
        return InvoiceStatus.isPaid(invoiceStatus);
    }

    public DateTime getInvoiceDateTime() {
        return BaseMobileApiResponse.getDateTimeFromIsoStr(invoiceDate, timeZoneForDisplayTz);
    }

    public InvoiceListItem() {
    }

    /**
     * Leaves invoiceNumber, invoiceStatus, invoiceDue, invoicePaid and type at their defaults, so
     * such an item has no balance, equals only itself and hashes to 0.
     */
    public InvoiceListItem(String invoiceDate, String invoiceId, String reservationId, float invoiceSubtotal, float taxTotal, float invoiceTotal,
                           String currencyCode, String reservationHash, String timeZoneForDisplayTz) {
        this.invoiceDate = invoiceDate;
        this.invoiceId = invoiceId;
        this.reservationId = reservationId;
        this.invoiceSubtotal = invoiceSubtotal;
        this.taxTotal = taxTotal;
        this.invoiceTotal = invoiceTotal;
        this.currencyCode = currencyCode;
        this.reservationHash = reservationHash;
        this.timeZoneForDisplayTz = timeZoneForDisplayTz;
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal when their invoice numbers match ignoring case, so "inv-7" equals
        // "INV-7". An item with a null invoice number equals only itself.
        return o == this || o instanceof InvoiceListItem && invoiceNumber != null
                && invoiceNumber.equalsIgnoreCase(((InvoiceListItem) o).invoiceNumber);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        if (invoiceNumber != null) {
            for (char c : invoiceNumber.toCharArray()) {
                // Each character is folded through upper case and then lower case, so numbers that
                // are equal under equalsIgnoreCase also hash alike: "Ab" and "aB" both give
                // 31*97+98 = 3105.
                hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(c));
            }
        }
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor field for field;
        // dateFormatSymbols is not written and is rebuilt on read.
        dest.writeString(this.invoiceDate);
        dest.writeString(this.invoiceId);
        dest.writeString(this.invoiceNumber);
        dest.writeFloat(this.invoiceSubtotal);
        dest.writeFloat(this.taxTotal);
        dest.writeFloat(this.invoiceTotal);
        dest.writeString(this.currencyCode);
        dest.writeString(this.reservationHash);
        dest.writeString(this.reservationId);
        dest.writeString(this.timeZoneForDisplayTz);
        dest.writeString(this.invoiceStatus);
        dest.writeFloat(this.invoiceDue);
        dest.writeFloat(this.invoicePaid);
        dest.writeString(this.type);
    }

    protected InvoiceListItem(Parcel in) {
        this.invoiceDate = in.readString();
        this.invoiceId = in.readString();
        this.invoiceNumber = in.readString();
        this.invoiceSubtotal = in.readFloat();
        this.taxTotal = in.readFloat();
        this.invoiceTotal = in.readFloat();
        this.currencyCode = in.readString();
        this.reservationHash = in.readString();
        this.reservationId = in.readString();
        this.timeZoneForDisplayTz = in.readString();
        this.invoiceStatus = in.readString();
        this.invoiceDue = in.readFloat();
        this.invoicePaid = in.readFloat();
        this.type = in.readString();
    }

    public static final Creator<InvoiceListItem> CREATOR = new Creator<InvoiceListItem>() {
        @Override
        public InvoiceListItem createFromParcel(Parcel source) {
            return new InvoiceListItem(source);
        }

        @Override
        public InvoiceListItem[] newArray(int size) {
            return new InvoiceListItem[size];
        }
    };

    /**
     * Sorts newest first. Items with no parseable date are placed after all dated items.
     */
    public static final Comparator<InvoiceListItem> DATE_COMPARATOR = (left, right) -> {
        final DateTime leftDate = left.getInvoiceDateTime();
        final DateTime rightDate = right.getInvoiceDateTime();
        if (leftDate == null || rightDate == null) {
            // When either date is missing, the result is 1 if only left is missing, -1 if only
            // right is missing, and 0 if both are missing.
            return leftDate == null ? (rightDate == null ? 0 : 1) : -1;
        }
        return rightDate.compareTo(leftDate);
    };
}
