package com.zenrolix.urbanactive.cityone;

/**
 * Serves as a central place to define Mobile API codes which are returned from the backend services.
 */
public class MobileApiCodeConstants {

    /**
     * These codes are compared with codes in backend responses, so they must match the server's
     * values.
     */
    public static final int ZIP_OUT_OF_BOUNDS = 53001;

    public static final int COMMUNITY_OUT_OF_CAPACITY = 53002;
}
