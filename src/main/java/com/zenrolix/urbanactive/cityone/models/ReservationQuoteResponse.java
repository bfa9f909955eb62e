/*
 * Holds a reservation price quote parsed from JSON by Gson and passed between Android components
 * as Parcelables. The quote data carries status text, string totals, and lists of invoice line
 * items, taxes and discounts. It also holds an Options tree: each LDW option has a type, line
 * items, taxes and a Cost with hourly, daily, weekly and total entries. Every Parcelable type here
 * writes its fields in writeToParcel and reads them back in a Parcel constructor in the same
 * order, then exposes that constructor through a CREATOR. clone relies on that round trip, and
 * getPromoDiscount and getLDWByType look up single entries by scanning lists.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The response's payload type is ReservationQuoteResponseData, passed as the type argument to the
 * generic base response.
 */
public class ReservationQuoteResponse extends BaseMobileApiResponse<ReservationQuoteResponse.ReservationQuoteResponseData>
{
    /**
     * Every field is a nullable object reference except none, so any of them, including the lists,
     * can be null after parsing or unparcelling.
     */
    public static class ReservationQuoteResponseData implements Parcelable
    {
        /**
         * Matched case-sensitively against InvoiceDiscountInfo.getType() by getPromoDiscount.
         */
        private static final String DISCOUNT_PROMO = "promo";

        private String status;
        private String description;
        private ArrayList<InvoiceLineItem> invoiceLineItems;
        private ArrayList<InvoiceTaxInfo> invoiceTaxInfos;

        /**
         * Gson fills this plural field from the singular JSON key "invoiceDiscountInfo".
         */
        @SerializedName("invoiceDiscountInfo")
        private ArrayList<InvoiceDiscountInfo> invoiceDiscountInfos;
        /**
         * Totals stay in their display form as strings; getTotalPriceValue turns totalPrice into a
         * number.
         */
        private String totalPrice;
        private String totalTax;
        private String totalBeforeTax;
        /**
         * Boxed so that a missing value stays null, and writeValue/readValue keep that null across
         * a parcel.
         */
        private Integer preAuthRate;

        private String quoteId;
        private Options options;
        /**
         * code, title and detail have no accessors here; they still travel through the parcel, so
         * clone keeps them.
         */
        private String code;
        private String title;
        private String detail;

        public String getStatus()
        {
            return status;
        }

        public String getDescription()
        {
            return description;
        }

        public ArrayList<InvoiceLineItem> getInvoiceLineItems()
        {
            return invoiceLineItems;
        }

        public ArrayList<InvoiceTaxInfo> getInvoiceTaxInfos()
        {
            return invoiceTaxInfos;
        }

        public String getTotalPrice()
        {
            return totalPrice;
        }

        public Integer getPreAuthRate()
        {
            return preAuthRate;
        }

        public String getTotalBeforeTax()
        {
            return totalBeforeTax;
        }

        // Keeps only the digits of the price string and reads them as cents
        public float getTotalPriceValue()
        {
            // For example "$1,234.50" becomes "123450" and then 1234.5. The string must carry
            // exactly two fraction digits: "$12" gives 0.12. A minus sign is stripped too. A null
            // totalPrice throws NullPointerException, and a string with no digits leaves "" and
            // throws NumberFormatException.
            final float cents = Float.parseFloat( totalPrice.replaceAll( "[^0-9]" , "" ) );
            return cents / 100.0f;
        }

        public String getTotalTax()
        {
            return totalTax;
        }

        public String getQuoteId()
        {
            return quoteId;
        }

        public ArrayList<InvoiceDiscountInfo> getInvoiceDiscountInfos()
        {
            return invoiceDiscountInfos;
        }

        public Options getOptions()
        {
            return options;
        }

        /**
         * Returns the first discount whose type is exactly "promo". It returns null when the list
         * is null or empty or nothing matches. Entries with a null type are skipped, because
         * equals is called on the constant.
         */
        public InvoiceDiscountInfo getPromoDiscount()
        {
            if ( invoiceDiscountInfos != null && invoiceDiscountInfos.size() > 0 )
            {
                for ( InvoiceDiscountInfo discount : invoiceDiscountInfos )
                {
                    if ( DISCOUNT_PROMO.equals( discount.getType() ) )
                    {
                        return discount;
                    }
                }
            }
            return null;
        }

        // Deep copy made by writing to and reading back from a parcel
        @Override
        public ReservationQuoteResponseData clone()
        {
            // Parcel.obtain takes a parcel from Android's pool, so recycle must follow once the
            // copy is built.
            Parcel parcel = Parcel.obtain();
            writeToParcel( parcel, 0 );
            // Writing leaves the position at the end, so it must be rewound to 0 or the read would
            // start past the data.
            parcel.setDataPosition( 0 );
            ReservationQuoteResponseData copy = CREATOR.createFromParcel( parcel );
            // The copy is already fully read out, so returning the parcel to the pool does not
            // affect it.
            parcel.recycle();
            return copy;
        }

        /**
         * Needed for callers and for Gson's instantiation, because declaring the Parcel
         * constructor removes Java's implicit no-argument constructor.
         */
        public ReservationQuoteResponseData()
        {
        }

        public void setTotalPrice(String totalPrice)
        {
            this.totalPrice = totalPrice;

        }

        public void setStatus(String status)
        {
            this.status = status;
        }

        public int describeContents()
        {
            return 0;
        }

        /**
         * The write order must match the read order in the Parcel constructor field for field.
         * Adding, removing or reordering a field here without the same change there shifts every
         * later read.
         */
        public void writeToParcel( Parcel dest, int flags )
        {
            dest.writeString( status );
            dest.writeString( description );
            dest.writeTypedList( invoiceLineItems );
            dest.writeTypedList( invoiceTaxInfos );
            // writeTypedList records a null list as a marker, and createTypedArrayList turns that
            // marker back into null, so null lists survive the round trip.
            dest.writeTypedList( invoiceDiscountInfos );
            dest.writeString( totalPrice );
            dest.writeString( totalTax );
            dest.writeString( totalBeforeTax );
            dest.writeValue( preAuthRate );
            dest.writeString( quoteId );
            // writeParcelable records the class name before the contents and accepts null, so
            // readParcelable can rebuild Options or null.
            dest.writeParcelable( options , flags );
            dest.writeString( code );
            dest.writeString( title );
            dest.writeString( detail );
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them.
         */
        protected ReservationQuoteResponseData( Parcel in )
        {
            status = in.readString();
            description = in.readString();
            invoiceLineItems = in.createTypedArrayList( InvoiceLineItem.CREATOR );
            invoiceTaxInfos = in.createTypedArrayList( InvoiceTaxInfo.CREATOR );
            invoiceDiscountInfos = in.createTypedArrayList( InvoiceDiscountInfo.CREATOR );
            totalPrice = in.readString();
            totalTax = in.readString();
            totalBeforeTax = in.readString();
            // readValue returns Object, so the cast is needed; it yields null when null was
            // written.
            preAuthRate = (Integer) in.readValue( Integer.class.getClassLoader() );
            quoteId = in.readString();
            options = in.readParcelable( Options.class.getClassLoader() );
            code = in.readString();
            title = in.readString();
            detail = in.readString();
        }

        /**
         * Android calls createFromParcel to unparcel this type, and clone calls it directly.
         */
        public static final Parcelable.Creator< ReservationQuoteResponseData > CREATOR = new Parcelable.Creator< ReservationQuoteResponseData >()
        {
            public ReservationQuoteResponseData createFromParcel( Parcel source )
            {
                return new ReservationQuoteResponseData( source );
            }

            public ReservationQuoteResponseData[] newArray( int size )
            {
                return new ReservationQuoteResponseData[ size ];
            }
        };

        /**
         * A single discount entry kept entirely as strings, including amount and value. type is
         * the field getPromoDiscount matches on.
         */
        public static class InvoiceDiscountInfo implements Parcelable
        {
            private String description;
            private String type;
            private String amount;
            private String value;
            private String promoCode;

            public String getDescription()
            {
                return description;
            }

            public void setDescription( String description )
            {
                this.description = description;
            }

            public String getType()
            {
                return type;
            }

            public void setType( String type )
            {
                this.type = type;
            }

            public String getAmount()
            {
                return amount;
            }

            public void setAmount( String amount )
            {
                this.amount = amount;
            }

            public String getValue()
            {
                return value;
            }

            public void setValue( String value )
            {
                this.value = value;
            }

            public String getPromoCode()
            {
                return promoCode;
            }

            public void setPromoCode( String promoCode )
            {
                this.promoCode = promoCode;
            }

            public int describeContents()
            {
                return 0;
            }

            /**
             * Read back in the same five-string order by the Parcel constructor below.
             */
            public void writeToParcel( Parcel dest, int flags )
            {
                dest.writeString( description );
                dest.writeString( type );
                dest.writeString( amount );
                dest.writeString( value );
                dest.writeString( promoCode );
            }

            public InvoiceDiscountInfo()
            {
            }

            protected InvoiceDiscountInfo( Parcel in )
            {
                description = in.readString();
                type = in.readString();
                amount = in.readString();
                value = in.readString();
                promoCode = in.readString();
            }

            public static final Parcelable.Creator< InvoiceDiscountInfo > CREATOR = new Parcelable.Creator< InvoiceDiscountInfo >()
            {
                public InvoiceDiscountInfo createFromParcel( Parcel source )
                {
                    return new InvoiceDiscountInfo( source );
                }

                public InvoiceDiscountInfo[] newArray( int size )
                {
                    return new InvoiceDiscountInfo[ size ];
                }
            };
        }

        /**
         * Wraps the list of LDW options shown for a quote; getLDWByType picks one by plan.
         */
        public static class Options implements Parcelable
        {
            /**
             * Gson fills LDW from the JSON key "PRPL", not from the field name.
             */
            @SerializedName("PRPL")
            private ArrayList<LDWOptions> LDW;

            public ArrayList<LDWOptions> getLDW()
            {
                return LDW;
            }

            /**
             * Compares each option's type to plan.getValue() ignoring case and returns the first
             * match. It returns null for a null plan, a null or empty list, or no match. For
             * example plan value "basic" matches an option of type "BASIC".
             */
            public LDWOptions getLDWByType( LDWActivity.LDWPlan plan )
            {
                if ( LDW != null && LDW.size() > 0 && plan != null )
                {
                    for ( LDWOptions option : LDW )
                    {
                        // getType() is dereferenced, so every option in the list must have a
                        // non-null type before a lookup.
                        if ( option.getType().equalsIgnoreCase( plan.getValue() ) )
                        {
                            return option;
                        }
                    }
                }
                return null;
            }

            @Override
            public int describeContents()
            {
                return 0;
            }

            @Override
            public void writeToParcel( Parcel dest, int flags )
            {
                dest.writeTypedList( LDW );
            }

            /**
             * The only constructor is this private one used by CREATOR; it recreates the list, or
             * null, from the typed-list marker.
             */
            private Options( Parcel in )
            {
                LDW = in.createTypedArrayList( LDWOptions.CREATOR );
            }


            /**
             * One LDW choice: its type for lookup, its Cost broken down by period, and the line
             * items and taxes it adds to the invoice.
             */
            public static class LDWOptions implements Parcelable
            {
                private String type;
                private  Cost cost;
                private ArrayList<InvoiceLineItem> lineItems;

                /**
                 * Filled by Gson from the JSON key "taxInfo".
                 */
                @SerializedName("taxInfo")
                private ArrayList<InvoiceTaxInfo> taxInfos;

                public String getType()
                {
                    return type;
                }

                public Cost getCost()
                {
                    return cost;
                }

                public ArrayList<InvoiceLineItem> getLineItems()
                {
                    return lineItems;
                }

                public ArrayList<InvoiceTaxInfo> getTaxInfos()
                {
                    return taxInfos;
                }

                @Override
                public int describeContents()
                {
                    return 0;
                }

                @Override
                public void writeToParcel( Parcel parcel, int flags )
                {
                    // The order type, cost, line items, taxes must match the private Parcel
                    // constructor below.
                    parcel.writeString( type );
                    parcel.writeParcelable( cost , flags );
                    parcel.writeTypedList( lineItems );
                    parcel.writeTypedList( taxInfos );
                }

                private LDWOptions( Parcel parcel )
                {
                    type = parcel.readString();
                    // Cost is read with its own class loader because writeParcelable stored it by
                    // class name.
                    cost = parcel.readParcelable( Cost.class.getClassLoader() );
                    lineItems = parcel.createTypedArrayList( InvoiceLineItem.CREATOR );
                    taxInfos = parcel.createTypedArrayList( InvoiceTaxInfo.CREATOR );
                }

                public static final Parcelable.Creator< LDWOptions > CREATOR = new Parcelable.Creator< LDWOptions >()
                {
                    public LDWOptions createFromParcel( Parcel source )
                    {
                        return new LDWOptions( source );
                    }

                    public LDWOptions[] newArray( int size )
                    {
                        return new LDWOptions[ size ];
                    }
                };



                /**
                 * Four cost periods, each an LDWCostItems that may be null if the JSON omitted it;
                 * writeParcelable and readParcelable carry the nulls.
                 */
                public static class Cost implements Parcelable
                {
                    private LDWCostItems hourly;
                    private LDWCostItems daily;
                    private LDWCostItems weekly;
                    private LDWCostItems total;

                    public LDWCostItems getHourly()
                    {
                        return hourly;
                    }

                    public LDWCostItems getDaily()
                    {
                        return daily;
                    }

                    public LDWCostItems getWeekly()
                    {
                        return weekly;
                    }

                    public LDWCostItems getTotal()
                    {
                        return total;
                    }

                    @Override
                    public int describeContents()
                    {
                        return 0;
                    }

                    @Override
                    public void writeToParcel( Parcel dest, int flags )
                    {
                        // The order hourly, daily, weekly, total is the same order the Parcel
                        // constructor reads.
                        dest.writeParcelable( hourly , flags );
                        dest.writeParcelable( daily , flags );
                        dest.writeParcelable( weekly , flags );
                        dest.writeParcelable( total , flags );
                    }

                    private Cost( Parcel in )
                    {
                        hourly = in.readParcelable( LDWCostItems.class.getClassLoader() );
                        daily = in.readParcelable( LDWCostItems.class.getClassLoader() );
                        weekly = in.readParcelable( LDWCostItems.class.getClassLoader() );
                        total = in.readParcelable( LDWCostItems.class.getClassLoader() );
                    }

                    public static final Parcelable.Creator< Cost > CREATOR = new Parcelable.Creator< Cost >()
                    {
                        public Cost createFromParcel( Parcel source )
                        {
                            return new Cost( source );
                        }

                        public Cost[] newArray( int size )
                        {
                            return new Cost[ size ];
                        }
                    };

                    /**
                     * Pairs a numeric amount with its display string. Unlike the other amounts in
                     * this file, amount is a float.
                     */
                    public static class LDWCostItems implements Parcelable
                    {
                        private float amount;
                        private String display;

                        public float getAmount()
                        {
                            return amount;
                        }

                        public String getDisplay()
                        {
                            return display;
                        }

                        @Override
                        public int describeContents()
                        {
                            return 0;
                        }

                        @Override
                        public void writeToParcel( Parcel dest, int flags )
                        {
                            // amount is written as a primitive float, so it always round-trips as
                            // a number, 0 when it was never set.
                            dest.writeFloat( amount );
                            dest.writeString( display );
                        }

                        private LDWCostItems( Parcel in )
                        {
                            amount = in.readFloat();
                            display = in.readString();
                        }

                        public static final Parcelable.Creator< LDWCostItems > CREATOR = new Parcelable.Creator< LDWCostItems >()
                        {
                            public LDWCostItems createFromParcel( Parcel source )
                            {
                                return new LDWCostItems( source );
                            }

                            public LDWCostItems[] newArray( int size )
                            {
                                return new LDWCostItems[ size ];
                            }
                        };
                    }
                }
            }

            /**
             * Used by readParcelable when restoring the options field of the quote data.
             */
            public static final Parcelable.Creator< Options > CREATOR = new Parcelable.Creator< Options >()
            {
                public Options createFromParcel( Parcel source )
                {
                    return new Options( source );
                }

                public Options[] newArray( int size )
                {
                    return new Options[ size ];
                }
            };

        }

        /**
         * An invoice row of strings; fee and amount have getters only, while id and description
         * can also be set.
         */
        public static class InvoiceLineItem implements Parcelable
        {
            private String id;
            private String description;
            private String fee;
            private String amount;

            public String getId()
            {
                return id;
            }

            public void setId(String id)
            {
                this.id = id;
            }

            public String getDescription()
            {
                return description;
            }

            public void setDescription(String description)
            {
                this.description = description;
            }

            public String getAmount()
            {
                return amount;
            }

            public String getFee()
            {
                return fee;
            }


            @Override
            public int describeContents()
            {
                return 0;
            }

            public InvoiceLineItem() {
            }

            @Override
            public void writeToParcel( Parcel dest, int flags )
            {
                // The order id, description, fee, amount must match the Parcel constructor below.
                dest.writeString( id );
                dest.writeString( description );
                dest.writeString( fee );
                dest.writeString( amount );
            }

            protected InvoiceLineItem( Parcel in )
            {
                id = in.readString();
                description = in.readString();
                fee = in.readString();
                amount = in.readString();
            }

            public static final Parcelable.Creator< InvoiceLineItem > CREATOR = new Parcelable.Creator< InvoiceLineItem >()
            {
                public InvoiceLineItem createFromParcel( Parcel source )
                {
                    return new InvoiceLineItem( source );
                }

                public InvoiceLineItem[] newArray( int size )
                {
                    return new InvoiceLineItem[ size ];
                }
            };
        }

        /**
         * A single tax row of description and amount, both strings, read-only after parsing or
         * unparcelling.
         */
        public static class InvoiceTaxInfo implements Parcelable
        {
            private String description;
            private String amount;

            public String getDescription()
            {
                return description;
            }
            public String getAmount()
            {
                return amount;
            }

            @Override
            public int describeContents()
            {
                return 0;
            }

            public InvoiceTaxInfo() {
            }

            /**
             * Paired with the Parcel constructor below, which reads description then amount.
             */
            public void writeToParcel( Parcel dest, int flags )
            {
                dest.writeString( description );
                dest.writeString( amount );
            }

            protected InvoiceTaxInfo( Parcel in )
            {
                description = in.readString();
                amount = in.readString();
            }

            public static final Parcelable.Creator< InvoiceTaxInfo > CREATOR = new Parcelable.Creator< InvoiceTaxInfo >()
            {
                public InvoiceTaxInfo createFromParcel( Parcel source )
                {
                    return new InvoiceTaxInfo( source );
                }

                public InvoiceTaxInfo[] newArray( int size )
                {
                    return new InvoiceTaxInfo[ size ];
                }
            };
        }

    }
}
