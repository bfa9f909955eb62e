/*
 * Inflates generated data binding classes for two list rows with a themed inflater and drives them
 * as an adapter would. It sets the model and listener, calls executePendingBindings, then reads
 * the views. The invoice row is checked for its texts and its click callback. The market row is
 * checked for updating when its observable field changes.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.models.InvoiceListItem;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCleanerMarketListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * List rows as their adapters use them: the binding shows the row's model, follows changes of its
 * observable fields and hands a row click to the listener with the row's item.
 */
@RunWith(RobolectricTestRunner.class)
public class ListRowBindingsTest {

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // Wrapping the application in AppTheme lets the row layouts resolve their theme attributes
        // when they are inflated.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
    }

    @Test
    public void invoiceRowShowsTheInvoiceAndReportsItsClick() {
        InvoiceListItemBinding binding = InvoiceListItemBinding.inflate(inflater);
        InvoiceListItem invoice = new InvoiceListItem("2019-03-04T10:00:00Z", "id1", "res1", 10f, 1f, 11f,
                "USD", "hash", "America/Detroit");
        // A one-element array lets the lambda record the item it was handed.
        InvoiceListItem[] clicked = new InvoiceListItem[1];

        binding.setInvoice(invoice);
        binding.setListener(item -> clicked[0] = item);
        // Applies the bound values immediately, so the texts can be read without waiting for a
        // frame.
        binding.executePendingBindings();
        binding.getRoot().performClick();

        // The expected texts come from the model's own formatters, so no formatting rule is
        // repeated here.
        assertEquals(invoice.getDateStr(), binding.date.getText().toString());
        assertEquals(invoice.getTotalStr(), binding.invoiceTotal.getText().toString());
        assertSame(invoice, clicked[0]);
    }

    /** The market row needs no application state, so a plain Application hosts it. */
    @Test
    @Config(application = Application.class)
    public void marketRowFollowsTheMarketName() {
        LayoutCleanerMarketListItemBinding binding = LayoutCleanerMarketListItemBinding.inflate(inflater);
        binding.setVM(new LayoutCleanerMarketListItem());
        binding.getVM().marketName.set("Detroit");
        binding.executePendingBindings();
        // The row's first child is taken as the view that shows the market name.
        TextView name = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(0);
        assertEquals("Detroit", name.getText().toString());

        // Setting the observable field again must reach the view after the next
        // executePendingBindings.
        binding.getVM().marketName.set("Boston");
        binding.executePendingBindings();

        assertEquals("Boston", name.getText().toString());
    }
}
