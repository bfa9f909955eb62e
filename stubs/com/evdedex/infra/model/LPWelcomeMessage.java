// Stand-in for the EvdeDex messaging SDK's welcome text shown when a conversation opens.
package com.evdedex.infra.model;

public class LPWelcomeMessage {

    private final String welcomeMessage;

    public LPWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }
}
