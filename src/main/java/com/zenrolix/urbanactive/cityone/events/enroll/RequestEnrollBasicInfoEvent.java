/*
 * Typed result of the basic-info enrollment call: a PostEnrollBasicInfoResponse plus the inherited
 * error and HTTP status.
 */
package com.zenrolix.urbanactive.cityone.events.enroll;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;
import com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoResponse;

public class RequestEnrollBasicInfoEvent extends RequestBaseEvent<PostEnrollBasicInfoResponse> {
}
