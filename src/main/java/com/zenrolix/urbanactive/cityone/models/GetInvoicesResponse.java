/*
 * Typed mobile API response for a set of invoices. Data gives a total count and a count as two
 * separate numbers, plus the invoice list items.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.List;

public class GetInvoicesResponse extends BaseMobileApiResponse<GetInvoicesResponse.Data> {

    public class Data
    {
        private int totalCount;
        private int count;
        private List<InvoiceListItem> invoices;

        public int getTotalCount() {
            return totalCount;
        }

        public int getCount() {
            return count;
        }

        public List<InvoiceListItem> getInvoices() {
            return invoices;
        }
    }

}
