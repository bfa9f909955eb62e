/*
 * Carries a PostMakeReservationResponse; a null error marks success regardless of the stored HTTP
 * status code.
 */
package com.zenrolix.urbanactive.cityone.events.reservation;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationResponse;

public class RequestCreateReservationEvent extends RequestBaseEvent<PostMakeReservationResponse> {
}
