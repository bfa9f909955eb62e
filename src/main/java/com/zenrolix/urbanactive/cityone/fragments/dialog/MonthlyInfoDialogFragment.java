/*
 * Shows a no-title dialog listing monthly-plan details, each line a resource string styled by
 * buildSpannableString so the text before its first '-' is bold black and the rest is plain.
 * onCreate must run first: it fetches the ConfigManager that supplies both the dialog theme and
 * the day count formatted into the special-pricing line, which onCreateView reads. The close
 * button only dismisses the dialog.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentMonthlyInfoDialogBinding;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class MonthlyInfoDialogFragment extends AppCompatDialogFragment {

    /**
     * Data-binding for the inflated layout; assigned in onCreateView and read only there.
     */
    private FragmentMonthlyInfoDialogBinding binding;
    private ConfigManager configManager;

    public static MonthlyInfoDialogFragment newInstance() {
        return new MonthlyInfoDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configManager = DataProviderApplication.getConfigManager();
        // setStyle has to be called before the dialog is created, which is why it happens here
        // rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, configManager.getDialogTheme());
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_monthly_info_dialog, container, false);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "MonthlyInfoDialogFragment launched"));

        // The maximum trip length in days from ConfigManager is formatted into this string before
        // styling, so the formatted result must also contain a '-'.
        binding.specialPricing.setText(this.buildSpannableString(GeneralUtils.getString(R.string.kMonthlySpecialBlockRatePricingFormatted, configManager.getMaximumTripLengthDays())));
        binding.fuel.setText(this.buildSpannableString(GeneralUtils.getString(R.string.kMonthlyFuel)));
        binding.parking.setText(this.buildSpannableString(GeneralUtils.getString(R.string.kMonthlyParking)));
        binding.insurance.setText(this.buildSpannableString(GeneralUtils.getString(R.string.kMonthlyInsurance)));
        binding.onstar.setText(this.buildSpannableString(GeneralUtils.getString(R.string.kMonthlyData)));
        binding.assistance.setText(this.buildSpannableString(GeneralUtils.getString(R.string.kMonthlySupport)));

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

    private SpannableString buildSpannableString(String message) {
        // Precondition: the message contains '-'; otherwise indexOf gives -1, which setSpan
        // rejects as a range end. Only the first '-' counts as the separator.
        int indexOfSeparator = message.indexOf('-');
        SpannableString spannableString = new SpannableString(message);
        // For a message such as "Fuel - Included", the separator is at index 5, so characters 0 to
        // 4 ("Fuel ") get black, the font and bold; the '-' and everything after it fall in the
        // second range, from 5 to the end, with the font only.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, indexOfSeparator, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new FontManager.TypefaceSpan(this.getContext(), R.font.normal_fonts), 0, indexOfSeparator, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, indexOfSeparator, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new FontManager.TypefaceSpan(this.getContext(), R.font.normal_fonts), indexOfSeparator, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
