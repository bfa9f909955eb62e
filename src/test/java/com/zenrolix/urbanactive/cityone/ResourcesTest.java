/*
 * Resolves app resources through a Robolectric context: a formatted string, a colour, a bitmap
 * drawable and a theme attribute. Running with the plain Application class keeps the app's own
 * startup code out while its resources still load.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void resolvesStringColourDrawableAndTheme() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals("Plate: ABC123", context.getString(R.string.kLicensePlateFormatted, "ABC123"));
        assertEquals(0xFFF2B705, ContextCompat.getColor(context, R.color.call_to_action));

        Drawable flag = ContextCompat.getDrawable(context, R.drawable.ic_flag_us);
        assertTrue(flag instanceof BitmapDrawable);
        assertTrue(flag.getIntrinsicWidth() > 0);

        // The theme must be set before obtainStyledAttributes, which reads colorPrimary from the
        // current theme.
        context.setTheme(R.style.AppTheme);
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        try {
            assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), a.getColor(0, 0));
        } finally {
            // Recycling in finally returns the TypedArray even when the assertion fails.
            a.recycle();
        }
    }
}
