/*
 * Row model for an awarded referral code wrapping a Promo, supplying its id, an award date string
 * and an expiry text derived from the promo.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.models.Promo;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReferralCodeItem extends PromoAdapterItem{
    /**
     * One formatter shared by all instances, with a two-digit month, a two-digit day and a
     * four-digit year in the default locale.
     */
    private final static SimpleDateFormat AWARD_DATE_PATTERN = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());

    private Promo promo;

    public ReferralCodeItem(Promo promo){
        this.promo = promo;
    }

    @Override
    public String getId() {
        // Without a promo it falls back to the base id, so the adapter's id lookups still get a
        // value.
        return promo != null? promo.getId() : super.getId();
    }

    public Promo getPromo(){
        return promo;
    }

    public String getAwardedDateString(){
        String result = null;
        // The start date is passed to the Date constructor as epoch milliseconds; a null promo or
        // a null start date gives null.
        if(promo != null && promo.getStartDate() != null){
            Date date = new Date(promo.getStartDate());
            result = AWARD_DATE_PATTERN.format(date);
        }

        return result;
    }

    public String getExpirationDaysStr() {
        DataProviderApplication app = DataProviderApplication.getInstance();

        // Unlike the other getters, this one needs a non-null promo.
        int days = promo.getExpirationDays();
        String result = "Expired";

        // 0 gives kToday, a positive count fills the plural string with the count (3 selects the
        // form for 3 and inserts 3), and a negative count keeps the literal Expired.
        if(days == 0){
            result = app.getString(R.string.kToday);
        }
        else if(days > 0){
            result = app.getResources().getQuantityString(
                    R.plurals.kExpiresDayPlural, days, days);
        }

        return result;
    }
}
