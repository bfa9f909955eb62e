package server;

import com.google.gson.JsonObject;

/**
 * Test code only: marks an invoice of the back-end stand-in paid in full, as a payment service would. No route of the
 * stand-in does this, so nothing the app sends can pay an invoice.
 */
public final class Settlement {

    private Settlement() {
    }

    public static void settleInvoice(BackEnd backEnd, String invoiceId) {
        Store store = backEnd.store;
        synchronized (store) {
            Store.Invoice invoice = store.invoices.get(invoiceId);
            if (invoice == null) {
                throw new IllegalArgumentException("No invoice " + invoiceId);
            }
            JsonObject t = backEnd.transaction(invoice, invoice.total - invoice.paid, "settlement", 1);
            invoice.transactions.add(t);
            invoice.paid = invoice.total;
            invoice.status = "Paid";
        }
    }
}
