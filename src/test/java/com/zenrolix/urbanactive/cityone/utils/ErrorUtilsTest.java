/*
 * Feeds Retrofit error responses into ErrorUtils.parseError and checks the APIError it returns. A
 * JSON error body yields its code, message and raw text. A body that is not JSON yields code 0 and
 * a null message and response.
 */
package com.zenrolix.urbanactive.cityone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenrolix.urbanactive.cityone.models.APIError;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

/** Reading a failed call's body into an APIError, as the back end sends it and when it sends something else. */
public class ErrorUtilsTest {

    /**
     * The content type is JSON even for the HTML case, so only the body text differs between the
     * two tests.
     */
    private static Response<Object> failed(int status, String body) {
        return Response.error(status, ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void theBackEndsErrorBodyGivesCodeMessageAndRawBody() {
        String body = "{\"status\":\"error\",\"code\":70030,\"message\":\"Vehicle not available\","
                + "\"codes\":[{\"code\":70030,\"message\":\"Vehicle not available\"}]}";

        APIError error = ErrorUtils.parseError(failed(409, body));

        assertEquals(70030, error.getCode());
        // The top-level message and the single entry in the codes array carry the same pair here,
        // so this does not show which of the two is read.
        assertEquals("Vehicle not available", error.getDetail());
        assertEquals(body, error.getResponse());
    }

    @Test
    public void aBodyThatIsNotJsonGivesAnEmptyError() {
        APIError error = ErrorUtils.parseError(failed(502, "<html>Bad gateway</html>"));

        // Code 0 and both nulls show that no field is filled from a body that cannot be parsed.
        assertEquals(0, error.getCode());
        assertNull(error.getMessage());
        assertNull(error.getResponse());
    }
}
