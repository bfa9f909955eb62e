/*
 * Reads a digital key reply: a status plus a nested Data with a server certificate, a signed
 * token, factor values, a mac and a UUID, each surfaced by a flat getter.
 */
package com.zenrolix.urbanactive.cityone.models;

@SuppressWarnings("unused")
public class PostDigitalKeyV2Response {

	private String status;
	private Data data;

	public String getStatus() {
		return status;
	}

	/**
	 * Every getter except getStatus dereferences data, so each throws NullPointerException when
	 * the reply carried no data.
	 */
	public String getAccessoryVersion() {
		return data.accessoryVersion;
	}

	public String getAvalueFactor() {
		return data.avalueFactor;
	}

	public String getDigitalKeyServerCert() {
		return data.digitalKeyServerCert;
	}

	public String getMac() { return data.mac; }

	public String getNvalueFactor() { return data.nvalueFactor; }

	public String getSignedToken() { return data.signedToken; }

	public String getUUID() {
		return data.uuid;
	}

	public class Data {
		private String accessoryVersion;
		private String avalueFactor;
		private String digitalKeyServerCert;
		private String mac;
		private String nvalueFactor;
		private String signedToken;
		private String uuid;
	}
}
