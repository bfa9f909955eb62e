package com.zenrolix.urbanactive.cityone.utils;

import com.zenrolix.urbanactive.cityone.models.APIError;
import com.google.gson.Gson;

import java.util.Scanner;

import retrofit2.Response;

/** Utility class used to parse {@link APIError} messages returned when an API call fails. */
public class ErrorUtils {

    public static APIError parseError(Response<?> response) {
        APIError error;
        try {
            // "\\A" matches only the start of input, so next() returns the whole error body as one
            // string. Any failure, including a missing body, yields a default APIError.
            String body = new Scanner(response.errorBody().byteStream()).useDelimiter("\\A").next();
            Gson gson = new Gson();
            error = gson.fromJson(body, APIError.class);
            error.setResponse(body);
        } catch (Exception e) {
            error = new APIError();
        }
        return error;
    }
}
