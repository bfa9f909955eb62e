package com.zenrolix.urbanactive.cityone.api.model;

import com.zenrolix.urbanactive.cityone.models.BaseMobileApiResponse;

/**
 * Reply to a report image upload. The data field is inherited from BaseMobileApiResponse and set
 * here; a null data stands for an upload that was not made or failed.
 */
public class PostReportImageResponse extends BaseMobileApiResponse<PostReportImageResponse.Data> {
    public PostReportImageResponse(Data data) {
        this.data = data;
    }

    public static class Data {
        private boolean imageUploadStatus;
        private String reservationGuid;
        private int imageId;
        private String imageUrl;
    }
}
