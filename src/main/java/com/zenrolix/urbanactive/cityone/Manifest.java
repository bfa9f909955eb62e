/*
 * Holds the custom permission name strings as constants, grouped under a nested permission class.
 */
package com.zenrolix.urbanactive.cityone;

public final class Manifest {
    public static final class permission {
        public static final String notify_permission = "com.zenrolix.urbanactive.cityone.notification.notify_permission";

        public static final String permission = "com.zenrolix.urbanactive.cityone.keyfob.permission";
    }
}
