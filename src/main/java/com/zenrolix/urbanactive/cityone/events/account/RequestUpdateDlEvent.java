package com.zenrolix.urbanactive.cityone.events.account;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;
import com.zenrolix.urbanactive.cityone.models.UpdateUserDlResponse;

/**
 * EventBus event that carries the results of the update-driver's-license API
 */

public class RequestUpdateDlEvent extends RequestBaseEvent<UpdateUserDlResponse> {}
