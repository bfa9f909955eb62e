/*
 * Carries the personal-info update response, error and HTTP code; isSuccessful() is true whenever
 * error is null.
 */
package com.zenrolix.urbanactive.cityone.events.account;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;
import com.zenrolix.urbanactive.cityone.models.UpdateUserPersonalInfoResponse;

public class RequestUpdatePersonalInfoEvent extends RequestBaseEvent<UpdateUserPersonalInfoResponse> {
}
