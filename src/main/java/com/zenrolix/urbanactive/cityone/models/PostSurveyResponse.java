/*
 * Survey reply that uses the raw BaseMobileApiResponse type, so no payload type is fixed.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostSurveyResponse extends BaseMobileApiResponse {
}
