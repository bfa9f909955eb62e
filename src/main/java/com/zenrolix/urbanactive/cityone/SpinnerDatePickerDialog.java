/*
 * Builds a DatePickerDialog that always shows spinners with the calendar view hidden. On Android
 * 7.0 only, fixSpinner() uses reflection to read the framework's DatePicker style; when that style
 * asks for spinner mode but the picker holds a different delegate, it installs a new
 * DatePickerSpinnerDelegate and reapplies the date. findField() locates private fields first by
 * name and then by type. Any reflection failure in fixSpinner() is rethrown as a RuntimeException
 * out of the constructor.
 */
package com.zenrolix.urbanactive.cityone;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class SpinnerDatePickerDialog extends DatePickerDialog {

    private static final String TAG = "SpinnerDatePickerDialog";

    public SpinnerDatePickerDialog(@NonNull Context context, int themeResId, @Nullable OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, themeResId, listener, year, month, dayOfMonth);

        // Runs after super() so the picker exists, and before setCalendarViewShown() so that call
        // reaches the replacement delegate.
        fixSpinner(context, year, month, dayOfMonth);

        DatePicker datePicker = getDatePicker();
        datePicker.setCalendarViewShown(false);
    }

    private void fixSpinner(@NonNull Context context, int year, int month, int dayOfMonth) {
        // On Android 7.0, swap the picker's delegate for the spinner delegate via reflection
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            try {
                Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
                Field datePickerStyleableField = styleableClass.getField("DatePicker");
                // The styleable index array is read from a static field, hence the null receiver.
                int[] datePickerStyleable = (int[]) datePickerStyleableField.get(null);

                final TypedArray a = context.obtainStyledAttributes(null, datePickerStyleable,
                        android.R.attr.datePickerStyle, 0);

                Field datePickerModeStyleableField = styleableClass.getField("DatePicker_datePickerMode");
                int datePickerMode = datePickerModeStyleableField.getInt(null);

                // 2 is used when the style sets no mode. Only mode 1 (spinner) leads to the swap.
                final int mode = a.getInt(datePickerMode, 2);
                a.recycle();

                if (mode == 1) {
                    // A null result from findField() makes get() throw, and the catch below turns
                    // that into a RuntimeException.
                    DatePicker datePicker = (DatePicker) findField(DatePickerDialog.class,
                            DatePicker.class, "mDatePicker").get(this);
                    Class<?> datePickerDelegateClass = Class.forName("android.widget.DatePicker$DatePickerDelegate");
                    Field delegateField = findField(DatePicker.class, datePickerDelegateClass, "mDelegate");
                    Object delegate = delegateField.get(datePicker);
                    Class<?> spinnerDelegateClass = Class.forName("android.widget.DatePickerSpinnerDelegate");
                    // An exact class comparison, so a picker already using the spinner delegate is
                    // left untouched.
                    if (delegate.getClass() != spinnerDelegateClass) {
                        delegateField.set(datePicker, null);
                        // Clears the old delegate's child views so they do not remain alongside
                        // those of the replacement.
                        datePicker.removeAllViews();
                        Constructor spinnerDelegateConstructor = spinnerDelegateClass.getDeclaredConstructor(DatePicker.class, Context.class, AttributeSet.class, int.class, int.class);
                        spinnerDelegateConstructor.setAccessible(true);

                        delegateField.set(datePicker, spinnerDelegateConstructor
                                .newInstance(datePicker, context, null, android.R.attr.datePickerStyle, 0));

                        // The replacement delegate was built without the dialog's date, so year,
                        // month and day are set again here.
                        datePicker.updateDate(year, month, dayOfMonth);
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Nullable
    private Field findField(Class objectClass, Class fieldClass, String expectedName) {
        try {
            Field field = objectClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException ignored) {
            // A missing name is only logged, since the type search below may still find the field.
            LogManager.e(TAG, ignored);
        }

        // Fall back to the first declared field of the expected type
        for (Field field : objectClass.getDeclaredFields()) {
            if (field.getType() == fieldClass) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }
}
