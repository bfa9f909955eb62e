// Stand-in for the Dynatrace agent: user tagging is accepted and not sent anywhere.
package com.dynatrace.android.agent;

public final class Dynatrace {

    private Dynatrace() {
    }

    public static void identifyUser(String userId) {
    }
}
