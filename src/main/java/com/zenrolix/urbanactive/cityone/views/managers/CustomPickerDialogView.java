/*
 * Shows a single-choice list in an AlertDialog, optionally with a checkbox list below it, and
 * reports the outcome through a BasicCallback. Either load method inflates the picker layout and
 * stores the options, activity and callback in fields. It also routes all three buttons to this
 * object's onClick. Tapping a row only moves selectedPosition and redraws the highlight; nothing
 * is reported until Set, which sends a Bundle holding "selectedValue" and, once a checkbox list
 * has been built, "checkedBoxes". Fields are not reset between calls, so reusing one instance
 * carries the previous selection, checkbox state and alwaysCallback forward.
 */
package com.zenrolix.urbanactive.cityone.views.managers;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.LayoutCustomPickerBinding;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;

public class CustomPickerDialogView implements View.OnClickListener {
    private AlertDialog alertDialog;
    private AppCompatActivity context;
    private CustomArrayAdapter listAdapter;
    private String[] options;
    private BasicCallback cb;
    /**
     * Index into options that is highlighted and returned on Set; it starts at 0, so when
     * currentSelection matches nothing the first option, or the previous call's index on a reused
     * instance, is used.
     */
    private int selectedPosition;
    /**
     * Becomes non-null only when the checkbox adapter is constructed; btnSetClicked uses that as
     * the sign to add checkedBoxes to the result.
     */
    private String[] checkboxOptions = null;
    /**
     * Holds the caller's own array reference, so ticks made in the dialog write straight into the
     * array passed to loadCustomPickerPlusCheckBoxOptions.
     */
    private boolean[] checkedBoxes;
    /**
     * Unboxed in onClick; the plain loader never assigns it, so it keeps its last value, which is
     * false on a fresh instance.
     */
    private Boolean alwaysCallback = false;

    public void loadCustomPicker(AppCompatActivity context, String[] options, String currentSelection, String pickerTitle, BasicCallback cb) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        LayoutCustomPickerBinding customPickerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_custom_picker, null, false);
        final View pickerView = customPickerBinding.getRoot();


        alertDialog = new AlertDialog.Builder(context).create();
        this.options = options;
        this.context = context;
        this.cb = cb;
        customPickerBinding.btnCustomPickerCancel.setOnClickListener(this);
        customPickerBinding.btnCustomPickerSet.setOnClickListener(this);
        customPickerBinding.btnXClose.setOnClickListener(this);

        // Keeps the last case-insensitive match, e.g. options {"A","b","B"} with "b" ends at 2; a
        // null currentSelection matches nothing, but a null option element throws.
        for (int i = 0; i < options.length; i++) {
            if (options[i].equalsIgnoreCase(currentSelection)) {
                selectedPosition = i;
            }
        }

        // Built after selectedPosition is set so the first draw already highlights the current
        // choice.
        listAdapter = new CustomArrayAdapter();
        ListView listView = (ListView) pickerView.findViewById(R.id.customPickerList);
        listView.setAdapter(listAdapter);

        customPickerBinding.tvCustomPickerTitle.setText(pickerTitle);

        //scroll to the current selection.
        listView.setSelection(selectedPosition);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // notifyDataSetChanged makes every visible row rerun getView, moving the highlight
                // colour to the tapped row.
                selectedPosition = position;
                listAdapter.notifyDataSetChanged();
            }
        });

        alertDialog.setView(pickerView);
        alertDialog.show();
    }

    public void loadCustomPickerPlusCheckBoxOptions(AppCompatActivity context, String[] options, String[] checkBoxes, boolean[] checkBoxesSelected, String currentSelection, String pickerTitle, BasicCallback
            cb, Boolean alwaysCallback) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        LayoutCustomPickerBinding customPickerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_custom_picker, null, false);
        final View pickerView = customPickerBinding.getRoot();


        alertDialog = new AlertDialog.Builder(context).create();
        this.options = options;
        this.context = context;
        this.cb = cb;
        this.alwaysCallback = alwaysCallback;
        customPickerBinding.btnCustomPickerCancel.setOnClickListener(this);
        customPickerBinding.btnCustomPickerSet.setOnClickListener(this);
        customPickerBinding.btnXClose.setOnClickListener(this);
        //display check box list
        customPickerBinding.customPickerCheckboxList.setVisibility(View.VISIBLE);

        // Same last-match search as the plain picker.
        for (int i = 0; i < options.length; i++) {
            if (options[i].equalsIgnoreCase(currentSelection)) {
                selectedPosition = i;
            }
        }

        listAdapter = new CustomArrayAdapter();
        ListView listView = customPickerBinding.customPickerList;
        listView.setAdapter(listAdapter);

        customPickerBinding.tvCustomPickerTitle.setText(pickerTitle);

        //scroll to the current selection.
        listView.setSelection(selectedPosition);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                selectedPosition = position;
                listAdapter.notifyDataSetChanged();
            }
        });

        // The constructor writes checkboxOptions and checkedBoxes on the outer instance;
        // checkBoxesSelected must be at least as long as checkBoxes because getView indexes it by
        // each row position.
        CustomCheckboxListAdapter checkboxListAdapter = new CustomCheckboxListAdapter(context, checkBoxes, checkBoxesSelected);
        customPickerBinding.customPickerCheckboxList.setAdapter(checkboxListAdapter);


        alertDialog.setView(pickerView);
        alertDialog.show();
    }


    @Override
    public void onClick(View view) {

        // Cancel and the X button behave the same; only Set reads the selection.
        switch (view.getId()) {
            case R.id.btnCustomPickerCancel:
                if (alwaysCallback) {
                    // An empty Bundle tells the callback the dialog closed without a choice.
                    cb.onComplete(new Bundle());
                }
                alertDialog.dismiss();
                break;

            case R.id.btnCustomPickerSet:
                btnSetClicked();
                alertDialog.dismiss();
                break;
            case R.id.btnXClose:
                if (alwaysCallback) {
                    cb.onComplete(new Bundle());
                }
                alertDialog.dismiss();
                break;
        }
    }

    private void btnSetClicked() {
        Bundle bundle = new Bundle();
        // Reads options at the current index; the callback receives the string itself, not its
        // position.
        bundle.putString("selectedValue", options[selectedPosition]);
        if (checkboxOptions != null) {
            bundle.putBooleanArray("checkedBoxes", checkedBoxes);
        }
        cb.onComplete(bundle);
    }

    /**
     * Caches the row's TextView in the view tag so recycled rows skip findViewById.
     */
    private static class Holder {
        private TextView textView;
    }

    private class CustomArrayAdapter extends ArrayAdapter<String> {

        public CustomArrayAdapter() {
            // Resource id -1 is never inflated because getView below builds each row from its own
            // layout.
            super(context, -1, options);
        }

        public View getView(int position, View v, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            Holder holder;
            // A null v means the ListView has no row to recycle, so a new one is inflated and
            // tagged with its holder.
            if (v == null) {
                v = inflater.inflate(R.layout.layout_custom_picker_item, parent, false);
                holder = new Holder();
                holder.textView = (TextView) v.findViewById(R.id.customPickerItemText);
                v.setTag(holder);
            } else {
                holder = (Holder) v.getTag();
            }

            holder.textView.setText(options[position]);

            // Only the selected row gets the call-to-action colour; every other row is reset to
            // dark grey, which matters because recycled rows keep their last colour.
            if (position == selectedPosition) {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.call_to_action));
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
            }

            return v;
        }

    }

    private class CustomCheckboxListAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
        Context context;
        CheckBox[] checkboxArray;
        LinearLayout[] viewArray;

        public CustomCheckboxListAdapter(Context context, String[] checkBoxes, boolean[] isChecked) {
            this.context = context;
            checkboxOptions = checkBoxes;
            checkboxArray = new CheckBox[checkBoxes.length];
            viewArray = new LinearLayout[checkBoxes.length];
            checkedBoxes = isChecked;
        }

        @Override
        public int getCount() {
            // Row count comes from the checkbox labels, which the constructor assigned to the
            // outer field.
            return checkboxOptions.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // A recycled row is reused as-is; the text, check state and tag are all rebound below.
            LinearLayout tempLayout = (LinearLayout) convertView;
            // inflate a new row if there is no view to reuse
            if (tempLayout == null) {
                tempLayout = (LinearLayout) inflater.inflate(R.layout.layout_custom_picker_checkbox_item, parent, false);

            }

            // set value into textview
            TextView tempText = (TextView) tempLayout
                    .findViewById(R.id.customPickerCheckboxItemText);
            tempText.setText(checkboxOptions[position]);

            CheckBox tempCheckbox = (CheckBox) tempLayout.findViewById(R.id.customPickerCheckboxItem);
            // The tag is set before setChecked because a recycled box still carries this listener,
            // so any change event fired by setChecked reads the new position and writes
            // checkedBoxes[position] back with its own value.
            tempCheckbox.setTag(position);
            tempCheckbox.setChecked(checkedBoxes[position]);
            // One listener serves every row; the tag tells it which entry to update.
            tempCheckbox.setOnCheckedChangeListener(this);
            return tempLayout;

        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Unboxes the Integer tag set in getView; each toggle immediately updates the shared
            // array that Set later returns.
            int pos = (int) compoundButton.getTag();
            checkedBoxes[pos] = isChecked;

        }
    }
}
