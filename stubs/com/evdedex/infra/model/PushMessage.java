// Stand-in for the EvdeDex messaging SDK's parsed push message.
package com.evdedex.infra.model;

/**
 * Holds the six push fields exactly as given to the constructor, with no parsing or checks.
 */
public class PushMessage {

    private final String brandId;
    private final String conversationId;
    private final String message;
    private final String from;
    private final String backendService;
    private final String collapseKey;

    public PushMessage(String brandId, String conversationId, String message, String from,
                       String backendService, String collapseKey) {
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.message = message;
        this.from = from;
        this.backendService = backendService;
        this.collapseKey = collapseKey;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }

    public String getBackendService() {
        return backendService;
    }

    public String getCollapseKey() {
        return collapseKey;
    }
}
