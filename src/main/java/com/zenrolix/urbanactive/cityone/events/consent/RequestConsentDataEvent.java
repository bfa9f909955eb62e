/*
 * Carries a GetConsentDataResponse with the inherited error and HTTP status; success means error
 * is null.
 */
package com.zenrolix.urbanactive.cityone.events.consent;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;
import com.zenrolix.urbanactive.cityone.models.GetConsentDataResponse;

public class RequestConsentDataEvent extends RequestBaseEvent<GetConsentDataResponse> {
}
