/*
 * Binds one vehicle row in the find-a-car list. setVehicle copies a Vehicle's year, make, model,
 * color, cost and image into observable fields, and in gig mode it also builds a weekly price text
 * in two font sizes. Of the vehicle itself it keeps only the id. itemClicked uses that id to fetch
 * the vehicle again from VehicleManager and opens CarDetailsActivity with it, animating the car
 * image across as a shared element except on API 24. setVehicle must therefore run before
 * itemClicked, or the id is still 0.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.CarDetailsActivity;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.managers.vehicle.VehicleManager;
import com.zenrolix.urbanactive.cityone.models.Cost;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;

import java.util.Calendar;

public class LayoutFindACarListVehicle extends BaseViewModel
{
    public ObservableField<String> year = new ObservableField<>();
    public ObservableField<String> make = new ObservableField<>();
    public ObservableField<String> model = new ObservableField<>();
    public ObservableField<String> color = new ObservableField<>();
    public ObservableField<String> mavenCost = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<CharSequence> gigWeeklyCost = new ObservableField<>();

    public ObservableBoolean residential = new ObservableBoolean(false);
    public ObservableBoolean lastItem = new ObservableBoolean(false);
    /**
     * gigMode and cleanerMode start from the app mode read when the object is built; setVehicle
     * later refreshes gigMode, but nothing here changes cleanerMode.
     */
    public ObservableBoolean gigMode = new ObservableBoolean(DataProviderApplication.getConfigManager().getAppMode() == ConfigManager.GIG);
    public ObservableBoolean cleanerMode = new ObservableBoolean(DataProviderApplication.getConfigManager().getAppMode() == ConfigManager.CLEANER);
    public ObservableBoolean isP2P = new ObservableBoolean(false);

    /**
     * Only the id is kept, not the Vehicle, so a click resolves the vehicle from VehicleManager at
     * that moment.
     */
    int vehicleId;

    public void setVehicle(Vehicle vehicle, boolean isLastItem, boolean isP2P) {

        vehicleId = vehicle.vehicleId;
        year.set(String.valueOf(vehicle.getYear()));
        make.set(vehicle.getMake());
        model.set(vehicle.getModel());
        // residential is true only for the PROGRAM_TYPE_MAVEN_PLUS program.
        residential.set(vehicle.getProgramId() == Constants.PROGRAM_TYPE_MAVEN_PLUS);
        Cost cost = vehicle.getCost();
        if (cost != null)
        {
            mavenCost.set(cost.getMavenCostString());
        }
        else
        {
            // Setting null when there is no cost keeps a reused row from still showing the
            // previous vehicle's price.
            mavenCost.set(null);
        }
        color.set(vehicle.getColor());
        if(configManager.isFeatureLocalVehicleImages()){
            // The local image is matched on make plus model, year and color; a result of 0 means
            // no match and falls back to the placeholder drawable, so image holds a drawable id
            // written as a decimal string here but a URL in the other branch.
            int carRes = GeneralUtils.selectVehicleImage(vehicle.getMake() + " " + vehicle.getModel(), Integer.toString(vehicle.getYear()), vehicle.getColor());
            image.set(Integer.toString(carRes!=0?carRes:R.drawable.vehicle_placeholder));
        }
        else {
            image.set(vehicle.getVehicleImageUrl());
        }
        gigMode.set(configManager.getAppMode() == ConfigManager.GIG);
        // Cleared before the gig check so a non-gig row, or one with no cost, shows no weekly
        // price.
        gigWeeklyCost.set(null);
        if (gigMode.get() && cost != null)
        {
            String costStr = cost.getWeeklyStr(CountryResourceHelper.getGigCostPerWeekString());
            if (!GeneralUtils.isNullOrEmpty(costStr))
            {
                // The weekly string is split at "/" into amount and period; for a string like
                // "$199/week", "$199" gets the large size and "/week" the small size, with the
                // slash put back on the second part.
                String[] split = costStr.split("/");

                SpannableString dollarAmountRegularSpannable = new SpannableString(split[0]);
                int largeFontSize = DataProviderApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.large_text_size);
                dollarAmountRegularSpannable.setSpan(new AbsoluteSizeSpan(largeFontSize), 0, split[0].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                SpannableString perWeekRegularSpannable = new SpannableString("/" + split[1]);
                int smallFontSize = DataProviderApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.small_text_size);
                perWeekRegularSpannable.setSpan(new AbsoluteSizeSpan(smallFontSize), 0, perWeekRegularSpannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                // TextUtils.concat keeps both size spans in the joined CharSequence.
                gigWeeklyCost.set(TextUtils.concat(dollarAmountRegularSpannable, perWeekRegularSpannable));
            }
        }
        lastItem.set(isLastItem);
        this.isP2P.set(isP2P);

    }

    public void itemClicked(View view){

        Context context = view.getContext();
        Intent carDetailsIntent = new Intent(context, CarDetailsActivity.class);
        Bundle bundle = new Bundle();
        TimeUtil.getNextThirtyMinuteBlock();
        // end is the next thirty-minute block moved forward by the configured default trip length
        // in hours.
        Calendar end = TimeUtil.getNextThirtyMinuteBlock();
        end.add(Calendar.HOUR_OF_DAY, configManager.getDefaultTripLength());

        // The vehicle is looked up by id at click time, so the details screen gets what
        // VehicleManager holds then.
        Vehicle vehicle = VehicleManager.getInstance().getVehicleById(vehicleId);
        bundle.putParcelable("CarDetailsActivity.extra.vehicle", vehicle);
        carDetailsIntent.putExtras(bundle);
        // On API 24 the activity starts with no scene transition.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N)
        {
            context.startActivity(carDetailsIntent);	//no shared-element transition on API 24
        }
        else
        {
            // The view's context is cast to Activity, so the row must be shown inside an Activity;
            // the lvcImgCarImage view is paired with the shared transition name so the car image
            // animates into the details screen.
            Bundle transitionBundle = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)view.getContext(), view.findViewById(R.id.lvcImgCarImage), context.getString(R.string.activity_car_img_trans)).toBundle();
            context.startActivity(carDetailsIntent, transitionBundle);
        }
    }
}
