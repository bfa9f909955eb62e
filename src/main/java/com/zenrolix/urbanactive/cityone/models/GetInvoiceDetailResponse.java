/*
 * Binds the mobile API response wrapper to a GetInvoiceDetailData payload and adds nothing of its
 * own.
 */
package com.zenrolix.urbanactive.cityone.models;

public class GetInvoiceDetailResponse extends BaseMobileApiResponse<GetInvoiceDetailData> {

}
