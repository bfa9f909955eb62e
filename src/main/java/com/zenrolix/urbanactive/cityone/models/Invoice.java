/*
 * Represents one billing invoice that can be passed between Android components as a Parcel and
 * compared by value. Amounts are floats except the due amount, a BigDecimal that travels through
 * the parcel as its string form. Status checks delegate to InvoiceStatus, and getMonthStr turns
 * the invoice date into a month-and-year label. equals and hashCode treat due amounts that differ
 * only in scale, such as 1.5 and 1.50, as the same.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Objects;

public class Invoice implements Parcelable  {

    private static final String TAG = "Invoice";

    public static final String REPAY_STATUS = "Outstanding";

    /**
     * Supplies month names for getMonthStr in the default locale in effect when the invoice is
     * created.
     */
    private final DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();

    private String id;
    private String invoiceNumber;
    private String invoiceDate;
    private String invoiceStatus;
    private String currencyCode;
    private float invoiceTotal;
    private float invoiceSubTotal;
    private BigDecimal invoiceDue;
    private float invoicePaid;
    private String currencySymbol;

    public Invoice() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; the due amount is rebuilt from its
     * string form, which keeps its exact digits and scale.
     */
    protected Invoice(Parcel in) {
        id = in.readString();
        invoiceNumber = in.readString();
        invoiceDate = in.readString();
        invoiceStatus = in.readString();
        currencyCode = in.readString();
        invoiceTotal = in.readFloat();
        invoiceSubTotal = in.readFloat();
        invoiceDue = new BigDecimal(in.readString());
        invoicePaid = in.readFloat();
        currencySymbol = in.readString();

    }

    /**
     * Builds an invoice from explicit values; currencySymbol stays null because this constructor
     * takes no symbol.
     */
    public Invoice(String id, String invoiceNumber, String invoiceDate,
            String invoiceStatus, String currencyCode, float invoiceTotal,
            float invoiceSubTotal, BigDecimal invoiceDue, float invoicePaid) {
        this.id = id;
        this.invoiceNumber = invoiceNumber;
        this.invoiceDate = invoiceDate;
        this.invoiceStatus = invoiceStatus;
        this.currencyCode = currencyCode;
        this.invoiceTotal = invoiceTotal;
        this.invoiceSubTotal = invoiceSubTotal;
        this.invoiceDue = invoiceDue;
        this.invoicePaid = invoicePaid;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getCurrencyCode() { return currencyCode; }

    public float getInvoiceTotal() {
        return invoiceTotal;
    }

    public float getInvoiceSubTotal() {
        return invoiceSubTotal;
    }

    public BigDecimal getInvoiceDue() {
        return invoiceDue;
    }

    public float getInvoicePaid() {
        return invoicePaid;
    }

    public void setInvoiceStatus(String status) {
        this.invoiceStatus = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor; invoiceDue is written with toString,
     * so it must be non-null when the invoice is parceled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(id);
        dest.writeString(invoiceNumber);
        dest.writeString(invoiceDate);
        dest.writeString(invoiceStatus);
        dest.writeString(currencyCode);
        dest.writeFloat(invoiceTotal);
        dest.writeFloat(invoiceSubTotal);
        dest.writeString(invoiceDue.toString());
        dest.writeFloat(invoicePaid);
        dest.writeString(currencySymbol);
    }

    public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };


    /**
     * Parses the invoice date with BaseMobileApiResponse.getCalendarFromStr and returns null when
     * that gives no calendar. Calendar months run 0 to 11, matching the index into the month name
     * array, so month index 2 gives the third name, "March" in English, followed by the year.
     */
    public String getMonthStr() {
        Calendar cal = BaseMobileApiResponse.getCalendarFromStr(invoiceDate);
        if (cal != null) {
            int month = cal.get(Calendar.MONTH);
            return dateFormatSymbols.getMonths()[month] + " " + cal.get(Calendar.YEAR);
        }
        return null;
    }

    /**
     * isDue, isPaid and isProcessing pass the raw status string to InvoiceStatus, so a status
     * changed with setInvoiceStatus takes effect at once.
     */
    public boolean isDue() {
        return InvoiceStatus.isDue(invoiceStatus);
    }

    public boolean isPaid() {
        return InvoiceStatus.isPaid(invoiceStatus);
    }

    public boolean isProcessing() {
        return InvoiceStatus.isProcessing(invoiceStatus);
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0. The due
     * amount is compared with compareTo, so 2.5 and 2.50 are equal; that call expects both due
     * amounts to be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Invoice invoice = (Invoice) o;
        return Float.compare(invoice.invoiceTotal, invoiceTotal) == 0 &&
                Float.compare(invoice.invoiceSubTotal, invoiceSubTotal) == 0 &&
                invoice.invoiceDue.compareTo(invoiceDue) == 0 &&
                Float.compare(invoice.invoicePaid, invoicePaid) == 0 &&
                Objects.equals(id, invoice.id) &&
                Objects.equals(invoiceNumber, invoice.invoiceNumber) &&
                Objects.equals(invoiceDate, invoice.invoiceDate) &&
                Objects.equals(invoiceStatus, invoice.invoiceStatus) &&
                Objects.equals(currencyCode, invoice.currencyCode) &&
                Objects.equals(currencySymbol, invoice.currencySymbol);
    }

    /**
     * Keeps the due amount's hash consistent with equals. Stripping trailing zeros makes 2.50 and
     * 2.5 hash alike, and every zero, whatever its scale, maps to BigDecimal.ZERO, so 0.00 and 0
     * hash alike.
     */
    @Override
    public int hashCode() {
        return Objects
                .hash(id, invoiceNumber, invoiceDate, invoiceStatus, currencyCode, invoiceTotal,
                        invoiceSubTotal,
                        invoiceDue == null ? null
                                : invoiceDue.signum() == 0 ? BigDecimal.ZERO : invoiceDue.stripTrailingZeros(),
                        invoicePaid, currencySymbol);
    }

    /**
     * Debug text listing every field; the due amount prints through BigDecimal.toString.
     */
    @Override
    public String toString() {
        return "Invoice{" +
                "id='" + id + '\'' +
                ", invoiceNumber='" + invoiceNumber + '\'' +
                ", invoiceDate='" + invoiceDate + '\'' +
                ", invoiceStatus='" + invoiceStatus + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", invoiceTotal=" + invoiceTotal +
                ", invoiceSubTotal=" + invoiceSubTotal +
                ", invoiceDue=" + invoiceDue +
                ", invoicePaid=" + invoicePaid +
                ", currencySymbol='" + currencySymbol + '\'' +
                '}';
    }
}
