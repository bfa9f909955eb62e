/*
 * Shows each RegionHosts by its display name in the platform's simple_list_item_1 row, using the
 * app's normal font from FontManager.
 */
package com.zenrolix.urbanactive.cityone.views.recyclable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;

import java.util.List;

public class CountryListAdapter extends ArrayAdapter<RegionHosts> {

    public CountryListAdapter(Context context, int resource, List<RegionHosts> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CountryListAdapter.CountryItemHolder holder;

        // A new row is inflated only when there is no recycled view, and its TextView is cached in
        // the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new CountryListAdapter.CountryItemHolder();
            holder.textView = convertView.findViewById(android.R.id.text1);

            convertView.setTag(holder);
        } else {
            holder = (CountryListAdapter.CountryItemHolder) convertView.getTag();
        }

        RegionHosts regionHosts = getItem(position);
        holder.textView.setText(regionHosts.getDisplayName());
        // The typeface is set on every bind, so recycled rows get it too.
        holder.textView.setTypeface(FontManager.getInstance().getTypeface(holder.textView.getContext(), R.font.normal_fonts));
        return convertView;
    }

    /**
     * Holds the row's TextView, so getView skips findViewById on recycled rows.
     */
    private static class CountryItemHolder {
        private TextView textView;
    }
}
