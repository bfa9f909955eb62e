/*
 * Response to submitting a support form, whose data carries the GUID of the created form.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostCustomerSupportFormResponse extends BaseMobileApiResponse<PostCustomerSupportFormResponse.Data> {

    public PostCustomerSupportFormResponse(Data data) {
        this.data = data;
    }

    /**
     * Returns null rather than throwing when data is absent, so callers must check the result for
     * null.
     */
    public String getCustomerSupportFormGuid() {
        if (data != null) {
            return data.customerSupportFormGuid;
        }
        return null;
    }

    public static class Data {
        private String customerSupportFormGuid;

        public void setCustomerSupportFormGuid(String customerSupportFormGuid) {
            this.customerSupportFormGuid = customerSupportFormGuid;
        }

        public String getCustomerSupportFormGuid() {
            return customerSupportFormGuid;
        }
    }
}
