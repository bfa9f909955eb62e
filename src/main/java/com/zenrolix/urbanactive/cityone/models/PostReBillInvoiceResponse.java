/*
 * Wraps a rebill-invoice reply: the envelope from BaseApiResponse plus a data block that says
 * whether the rebill succeeded, what the invoice status is and whether that status changed.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostReBillInvoiceResponse extends BaseApiResponse {

    private ReBillResponseData data;

    public ReBillResponseData getData() {
        return data;
    }

    public void setData(ReBillResponseData data) {
        this.data = data;
    }

    public static class ReBillResponseData {
        /**
         * Only success has a setter, so invoiceStatus and invoiceStatusUpdated change only through
         * reflection; both booleans read false when absent.
         */
        private boolean success;
        private String invoiceStatus;
        private boolean invoiceStatusUpdated;

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public boolean isInvoiceStatusUpdated() {
            return invoiceStatusUpdated;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
