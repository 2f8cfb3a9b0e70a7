/*
 * Turns failed Feign responses into CliFeignException carrying status, a formatted message,
 * request id and date. decode reads the headers, builds the message from the body in the shape set
 * by the output format, then decides on retry. A Retry-After value on a status of 400 or more, or
 * any 429 or 5xx status, wraps the exception in a RetryableException.
 */
package feign.codec;

import com.here.platform.cli.OutputFormat;

import feign.Response;
import feign.RetryableException;
import feign.Util;

import java.io.IOException;
import java.time.Instant;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class CliErrorDecoder implements ErrorDecoder {

    /**
     * getHeaderProperty tries every spelling in order, so the last one present wins.
     */
    private static final String[] X_REQUEST_ID_HEADER_NAMES = new String[] {
        "x-request-id",
        "X-Request-Id",
        "X-Request-ID"
    };

    private static final String[] DATE_HEADER_NAMES = new String[] {
        "date",
        "Date"
    };

    private final RetryAfterDecoder retryAfterDecoder = new RetryAfterDecoder();

    private final OutputFormat outputFormat;

    /**
     * Constructor CliErrorDecoder.
     *
     * @param format format type
     */
    public CliErrorDecoder(OutputFormat format) {
        this.outputFormat = format;
    }

    @Override
    public Exception decode(String methodKey, Response response) {
        String xRequestId = getHeaderProperty(response, X_REQUEST_ID_HEADER_NAMES);
        // Falls back to the current time in ISO-8601 form, so the exception always carries a date.
        String date = Optional
            .ofNullable(getHeaderProperty(response, DATE_HEADER_NAMES))
            .orElseGet(() -> Instant.now().toString());
        String message = buildErrorMessage(response, methodKey);
        Exception exception = new CliFeignException(response.status(), message, xRequestId, date);

        // Checked before the status rule, so a 4xx with Retry-After is retried at that date. A 503
        // without the header is still retried, with a null date.
        Date retryAfter = retryAfterDecoder.apply(firstOrNull(response.headers(), "Retry-After"));
        if (response.status() >= 400 && retryAfter != null) {
            return new RetryableException(null, exception, retryAfter);
        }

        if (response.status() == 429
                || response.status() >= 500) {
            return new RetryableException(null, exception, null);
        }

        return exception;
    }

    /**
     * The status line names the status and methodKey. JSON output replaces that line with the
     * enriched body, other formats append the body to it, and a read failure returns only that
     * line.
     */
    private String buildErrorMessage(Response response, String methodKey) {
        String message = String.format("Service returned error %s while requesting %s",
                                       response.status(), methodKey) + System.lineSeparator();
        if (response.body() != null) {
            try {
                String body = Util.toString(response.body().asReader());
                if (outputFormat == OutputFormat.JSON) {
                    return buildErrorMessageFromJson(response, body);
                } else {
                    return buildErrorMessageFromVerbose(response, body, message);
                }
            } catch (IOException e) {
                return message;
            }
        }
        return message;
    }

    /**
     * Adds an errorAttributes object holding xRequestId and date to the service's JSON body,
     * indented four spaces. A non-JSON body is returned unchanged, without the status line.
     */
    private String buildErrorMessageFromJson(Response response, String body) {
        try {
            JSONObject jsonContent = new JSONObject(body);
            JSONObject errorAttr = new JSONObject();
            errorAttr.put("xRequestId", getHeaderProperty(response, X_REQUEST_ID_HEADER_NAMES));
            errorAttr.put("date", Optional
                .ofNullable(getHeaderProperty(response, DATE_HEADER_NAMES))
                .orElseGet(() -> Instant.now().toString()));
            jsonContent.put("errorAttributes",errorAttr);
            return jsonContent.toString(4);
        } catch (JSONException exception) {
            // The response is not json
            return body;
        }
    }

    /**
     * Yields the status line, then "Response: " with the indented JSON, an "X-Request-ID:" line
     * only when present, and a "Date:" line. A non-JSON body is returned alone.
     */
    private String buildErrorMessageFromVerbose(Response response, String body, String message) {
        try {
            String xRequestId = getHeaderProperty(response, X_REQUEST_ID_HEADER_NAMES);
            String date = Optional
                .ofNullable(getHeaderProperty(response, DATE_HEADER_NAMES))
                .orElseGet(() -> Instant.now().toString());
            JSONObject jsonContent = new JSONObject(body);
            message += "Response: ";

            message += jsonContent.toString(4) + System.lineSeparator();
            if (xRequestId != null) {
                message += "X-Request-ID: " + xRequestId + System.lineSeparator();
            }
            message += "Date: " + date;
            return message;
        } catch (JSONException exception) {
            // The response is not json
            return body;
        }
    }

    /**
     * Returns the first value of the last listed header found, or null if none is present. It
     * needs each present header to have at least one value.
     */
    private String getHeaderProperty(Response response, String[] headers) {
        String property = null;
        for (String header : headers) {
            if (response.headers().containsKey(header)) {
                property = response.headers().get(header).iterator().next();
            }
        }
        return property;
    }

    /**
     * Returns null both when the key is missing and when its value list is empty.
     */
    private <T> T firstOrNull(Map<String, Collection<T>> map, String key) {
        if (map.containsKey(key) && !map.get(key).isEmpty()) {
            return map.get(key).iterator().next();
        }
        return null;
    }
}
