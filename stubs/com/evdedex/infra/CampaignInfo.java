// Stand-in for the EvdeDex messaging SDK's campaign/engagement reference of a conversation.
package com.evdedex.infra;

public class CampaignInfo {

    private final Long campaignId;
    private final Long engagementId;

    /**
     * Both the campaign id and the engagement id are required; the other values are optional.
     */
    public CampaignInfo(Long campaignId, Long engagementId, String contextId, String sessionId, String visitorId)
            throws BadArgumentException {
        if (campaignId == null || engagementId == null) {
            throw new BadArgumentException("Campaign id and engagement id are required");
        }
        this.campaignId = campaignId;
        this.engagementId = engagementId;
    }
}
