/*
 * Models the reply to a promo-code validation call: an outer status, message and code around a
 * PromoValidation payload. PromoValidation is a Promo with three extra results: whether the code
 * is valid, whether it can be added to the list, and a numeric validation code.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class PostValidatePromoCodeResponse {

    public static class PromoValidation extends Promo {

        private boolean isValid;
        private boolean canAddToList;

        /**
         * Because of the annotation, the payload's code key is stored here, separate from the
         * outer response code field.
         */
        @SerializedName("code")
        private int validationCode;

        public PromoValidation() {
        }

        /**
         * Restores only the inherited Promo fields from the parcel, so the three validation
         * results keep their defaults of false and 0.
         */
        protected PromoValidation(Parcel in) {
            super(in);
        }

        public boolean isValid() {
            return isValid;
        }

        public boolean isCanAddToList() {
            return canAddToList;
        }

        public void setValid(boolean valid) {
            isValid = valid;
        }

        public void setCanAddToList(boolean canAddToList) {
            this.canAddToList = canAddToList;
        }

        public int getValidationCode() {
            return validationCode;
        }

        public void setValidationCode(int validationCode) {
            this.validationCode = validationCode;
        }
    }

    private String status;
    private String message;
    private int code;
    private PromoValidation data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public PromoValidation getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(PromoValidation data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
