package com.zenrolix.urbanactive.cityone.common;

/**
 * Implemented by the activities that host home fragments; BaseCityOneFragment requires its host
 * to be one.
 */
public interface IntFragmentInteractionListener {
}
