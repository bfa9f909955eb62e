/*
 * Carries a list of State entries inside the shared API response wrapper.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.List;

public class GetRegionsResponse extends BaseMobileApiResponse<List<State>> { }
