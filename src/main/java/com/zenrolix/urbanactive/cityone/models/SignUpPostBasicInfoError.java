package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Error body of a rejected sign-up post. A 422 status carries the failed fields under
 * validation_messages: each field name maps to its failed rules and their messages.
 */
public class SignUpPostBasicInfoError {

    private int status;

    @SerializedName("validation_messages")
    private ValidationMessage validationMessage;

    public int getStatus() {
        return status;
    }

    public ValidationMessage getValidationMessage() {
        return validationMessage;
    }

    /**
     * Field name to (rule name to message).
     */
    public static class ValidationMessage extends HashMap<String, Map<String, String>> {
    }
}
