/*
 * Calls CustomBinding's static binding methods directly on views built in code, then reads the
 * layout values that result. Dimensions go in as dp numbers and are checked in pixels. Parent-end
 * alignment is checked through RelativeLayout's resolved rules, and text view images are checked
 * in the relative compound drawable slots.
 */
package com.zenrolix.urbanactive.cityone.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application hosts these views. xhdpi density makes 1 dp equal 2 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class CustomBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void marginsAndPaddingAreGivenInDp() {
        FrameLayout map = new FrameLayout(context);
        // Gives the view MarginLayoutParams so that topMargin can be read back.
        map.setLayoutParams(new ViewGroup.MarginLayoutParams(0, 0));
        TextView heading = new TextView(context);

        CustomBinding.setLayoutMarginTop(map, 43);
        CustomBinding.setLayoutPaddingBottom(heading, 16);

        // At xhdpi, 43 dp is 86 px and 16 dp is 32 px.
        assertEquals(86, ((ViewGroup.MarginLayoutParams) map.getLayoutParams()).topMargin);
        assertEquals(32, heading.getPaddingBottom());
    }

    @Test
    public void alignParentEndIsAddedAndRemoved() {
        ImageView button = new ImageView(context);
        button.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));

        // true must set the rule and false must clear it back to 0.
        CustomBinding.setLayoutAlignParentEnd(button, true);
        assertEquals(RelativeLayout.TRUE, alignParentRight(button));

        CustomBinding.setLayoutAlignParentEnd(button, false);
        assertEquals(0, alignParentRight(button));
    }

    /** The end, resolved for a left-to-right layout. */
    private static int alignParentRight(ImageView view) {
        // Resolving for a left-to-right layout maps the end rule onto ALIGN_PARENT_RIGHT.
        return ((RelativeLayout.LayoutParams) view.getLayoutParams())
                .getRules(View.LAYOUT_DIRECTION_LTR)[RelativeLayout.ALIGN_PARENT_RIGHT];
    }

    @Test
    public void aTextViewShowsItsImageAtTheEnd() {
        TextView tripDate = new TextView(context);

        CustomBinding.setImageResource(tripDate, R.drawable.ic_res_expanded);
        // Index 2 of the relative drawables is the end slot, and resource 0 must clear it.
        assertNotNull(tripDate.getCompoundDrawablesRelative()[2]);

        CustomBinding.setImageResource(tripDate, 0);
        assertNull(tripDate.getCompoundDrawablesRelative()[2]);
    }
}
