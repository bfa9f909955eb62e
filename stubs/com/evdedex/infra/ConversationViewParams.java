// Stand-in for the EvdeDex messaging SDK's conversation screen settings.
package com.evdedex.infra;

import com.evdedex.infra.model.LPWelcomeMessage;

/**
 * Keeps a welcome message and campaign reference through chainable setters.
 */
public class ConversationViewParams {

    private LPWelcomeMessage lpWelcomeMessage;
    private CampaignInfo campaignInfo;

    public ConversationViewParams setLpWelcomeMessage(LPWelcomeMessage lpWelcomeMessage) {
        this.lpWelcomeMessage = lpWelcomeMessage;
        return this;
    }

    public LPWelcomeMessage getLpWelcomeMessage() {
        return lpWelcomeMessage;
    }

    public ConversationViewParams setCampaignInfo(CampaignInfo campaignInfo) {
        this.campaignInfo = campaignInfo;
        return this;
    }
}
