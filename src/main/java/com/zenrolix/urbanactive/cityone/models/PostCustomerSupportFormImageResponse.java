/*
 * Response to uploading an image for a support form. The typed data payload sits in
 * BaseMobileApiResponse and carries upload flags, a case GUID, an image id and storage details.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostCustomerSupportFormImageResponse extends BaseMobileApiResponse<PostCustomerSupportFormImageResponse.Data> {
    public PostCustomerSupportFormImageResponse(Data data) {
        this.data = data;
    }

    /**
     * Joins case GUID and image id with an underscore, e.g. GUID "abc" and id 7 give "abc_7".
     * Returns null when data is null, while a null GUID still yields "null_7" through string
     * concatenation.
     */
    public String getResIdTypeIndex() {
        if (data != null) {
            return data.externalCaseGUID + "_" + data.imageId;
        }
        return null;
    }

    /**
     * Static, so it can be built without an outer instance; it has only getters, so nothing here
     * assigns its fields.
     */
    public static class Data {
        private boolean imageUploadStatus;
        private boolean siebelUpdateStatus;
        private String externalCaseGUID;
        private int imageId;
        private String contentType;
        private String fileName;
        private String filePath;
        private String bucket;
        private String imageUrl;

        public boolean isImageUploadStatus() {
            return imageUploadStatus;
        }

        public boolean isSiebelUpdateStatus() {
            return siebelUpdateStatus;
        }

        public String getExternalCaseGUID() {
            return externalCaseGUID;
        }

        public int getImageId() {
            return imageId;
        }

        public String getContentType() {
            return contentType;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getBucket() {
            return bucket;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
