/*
 * Carries one response as a type, its raw bytes and a map of named fields; the only constructor
 * sets all three, storing the given references without copying them.
 */
package com.zenrolix.urbanactive.kcmlib;

import java.util.HashMap;

class KCMResponse {
	public enum KCMResponseType {
		Undefined,
		Incomplete,
		AuthenticatonQueryResponse,
		VehicleResponse,
		EncryptedSecretResponse,
		ZoneChange,
		Challenge,
		CommandResponse
	}
	
	public KCMResponseType responseType = KCMResponseType.Undefined;
	public byte[] responseData;
	public HashMap<String, Object> responseFields;
	
	public KCMResponse(KCMResponseType type, byte[] data, HashMap<String, Object> fields) {
		this.responseType = type;
		this.responseData = data;
		this.responseFields = fields;
	}
}
