/*
 * Shows a modal dialog for choosing a region and reports the choice through a BasicCallback.
 * loadPicker stores the activity and callback, then waits on an io thread for CountryManager to
 * build all regions before countriesBuildListener builds the dialog on the main thread. That
 * listener fetches the country list and, only once it arrives, fills the list and shows the
 * dialog. currentRegion starts as the environment's current region, is replaced by each tapped
 * row, and the adapter highlights it by matching country codes. Set reports the chosen region's
 * display name under REGION_PICKER_SELECTED_PARAM, while X and back report an empty Bundle.
 */
package com.zenrolix.urbanactive.cityone.views.managers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RegionPickerDialogView implements View.OnClickListener {

    // Object used to show picker ui
    private AlertDialog alertDialog;

    /**
     * Created only when the country list arrives, so it is null until then.
     */
    private CustomArrayAdapter listAdapter;

    private static final String TAG = "RegionPickerDialogView";

    private BasicCallback cb;

    private Activity context;

    public static final String REGION_PICKER_SELECTED_PARAM = "REGION_PICKER_SELECTED_PARAM";
    /**
     * The highlighted region and the one whose display name Set reports; it starts as
     * EnvironmentManager's current region and changes on each row tap.
     */
    private RegionHosts currentRegion;


    private List<RegionHosts> allRegions;

    private Disposable disposable;

    /**
     * Loads the region picker ui once all regions have been built
     *
     * @param context the UI context to load
     * @param cb      the call back to notify once a region has been set or the picker has been closed
     */
    public void loadPicker(Activity context, final BasicCallback cb) {
        this.context = context;
        this.cb = cb;

        disposable =
                CountryManager.getInstance().buildAllRegions().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::countriesBuildListener,
                                e -> LogManager.e(TAG, e));

    }

    /**
     * Runs on the main thread after buildAllRegions completes, because loadPicker observes on
     * AndroidSchedulers.mainThread().
     */
    private void countriesBuildListener() {
        View v = View.inflate(context, R.layout.layout_region_picker, null);

        // Setup the alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();


        v.findViewById(R.id.btnRegionPickerSet).setOnClickListener(this);
        v.findViewById(R.id.btnXClose).setOnClickListener(this);
        ListView listView = v.findViewById(R.id.regionPickerList);

        // Tapping a row makes it the current region, and notifyDataSetChanged redraws every
        // visible row so the highlight moves to it.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            currentRegion = listAdapter.getItem(position);
            listAdapter.notifyDataSetChanged();
        });

        alertDialog.setView(v);
        // The dialog is closed by the Set or X button, or by back, and all report to the callback.
        alertDialog.setCanceledOnTouchOutside(false);
        // Back cancels the dialog, so it reports an empty Bundle, the same as the X button.
        alertDialog.setOnCancelListener(dialog -> cb.onComplete(new Bundle()));

        DataProviderApplication.unregisterForEvents(this);

        // The list is fetched off the main thread. On an error, or once the screen has been left,
        // the dialog is never shown and the callback is not called.
        CountryManager.getInstance().getCountries().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((items,t) -> {
            if(t == null && !context.isFinishing() && !context.isDestroyed()) {
                this.allRegions = items;
                listAdapter = new CustomArrayAdapter(context, this.allRegions);
                listView.setAdapter(listAdapter);
                alertDialog.show();
            }
        });

        // This runs before the country callback, because observeOn posts that callback to the main
        // thread later, so getView always compares against the region set here.
        currentRegion = EnvironmentManager.getInstance().getCurrentRegion();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // dismiss() does not fire the cancel listener, so closing with Set or X calls the callback
        // once and does not also report an empty Bundle.
        switch (id){
            case R.id.btnRegionPickerSet:
                btnSetClicked();
                alertDialog.dismiss();

                break;
            case R.id.btnXClose:
                alertDialog.dismiss();
                cb.onComplete(new Bundle());
                break;
        }
    }

    private void btnSetClicked() {
        Bundle bundle = new Bundle();
        // The display name is reported, not the country code that the list uses for highlighting.
        bundle.putString(REGION_PICKER_SELECTED_PARAM, currentRegion.getDisplayName());

        cb.onComplete(bundle);
    }

    private class CustomArrayAdapter extends ArrayAdapter<RegionHosts>{

        public CustomArrayAdapter(Context context, List<RegionHosts> objects) {
            // The resource id is -1 because getView inflates its own row layout.
            super(context, -1, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CountryViewHolder holder;
            if (convertView == null) {
                final Context context = parent.getContext();
                final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.layout_region_picker_item, parent, false);
                holder = new CountryViewHolder();
                holder.textView = convertView.findViewById(R.id.regionPickerItemText);
                convertView.setTag(holder);

            } else  {
                holder = (CountryViewHolder) convertView.getTag();
            }

            final RegionHosts regionHosts = getItem(position);
            holder.textView.setText(regionHosts.getDisplayName());
            // A row is selected when its country code equals the current region's, so at most the
            // rows sharing that code are highlighted.
            if(regionHosts.getCountryCode().equals(currentRegion.getCountryCode()))
                holder.textView.setSelected(true);
            else
                holder.textView.setSelected(false);

            return convertView;
        }
    }

    /**
     * Caches the row's TextView in the view tag, so a recycled row skips findViewById.
     */
    private static class CountryViewHolder {
        private TextView textView;
    }
}
