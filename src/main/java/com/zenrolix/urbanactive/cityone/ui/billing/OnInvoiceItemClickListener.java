/*
 * Callback through which a click on a single invoice list item is reported.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import com.zenrolix.urbanactive.cityone.models.InvoiceListItem;

public interface OnInvoiceItemClickListener {
    void onItemClicked(InvoiceListItem item);
}
