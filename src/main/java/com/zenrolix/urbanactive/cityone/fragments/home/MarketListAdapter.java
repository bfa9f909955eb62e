/*
 * Adapts a list of Market items for a list view, showing each market's name in a one-line platform
 * row. Recycled rows are reused through a holder stored as the view's tag.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.models.Market;

import java.util.List;

public class MarketListAdapter extends ArrayAdapter<Market> {

    public MarketListAdapter(Context context, int layoutResourceId, List<Market> objects) {
        super(context, layoutResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MarketItemHolder holder;
        // A new row is inflated and its TextView looked up only once. Recycled rows reuse the
        // stored holder, so the lookup is skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);

            holder = new MarketItemHolder();
            holder.textView = convertView.findViewById(android.R.id.text1);

            convertView.setTag(holder);
        } else {
            holder = (MarketItemHolder) convertView.getTag();
        }

        Market marketItem = getItem(position);
        // The text is set on every call, so a recycled row never keeps the previous market's name.
        holder.textView.setText(marketItem.getName());

        return convertView;
    }

    private static class MarketItemHolder {
        private TextView textView;
    }


}
