/*
 * Shows each State by its name in the platform's simple_list_item_1 row, using the app's normal
 * font from FontManager.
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
import com.zenrolix.urbanactive.cityone.models.State;

import java.util.List;

public class CountryRegionListAdapter extends ArrayAdapter<State> {

    public CountryRegionListAdapter(Context context, int resource, List<State> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CountryRegionItemHolder holder;

        // A new row is inflated only when there is no recycled view, and its TextView is cached in
        // the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new CountryRegionItemHolder();
            holder.textView = convertView.findViewById(android.R.id.text1);

            convertView.setTag(holder);
        } else {
            holder = (CountryRegionItemHolder) convertView.getTag();
        }

        State state = getItem(position);
        holder.textView.setText(state.getName());
        // The typeface is set on every bind, so recycled rows get it too.
        holder.textView.setTypeface(FontManager.getInstance().getTypeface(holder.textView.getContext(),R.font.normal_fonts));
        return convertView;
    }

    /**
     * Holds the row's TextView, so getView skips findViewById on recycled rows.
     */
    private static class CountryRegionItemHolder {
        private TextView textView;
    }
}
