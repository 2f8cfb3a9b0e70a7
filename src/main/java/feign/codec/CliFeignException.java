/*
 * Extends FeignException with the request id, which may be null, and the date from an error
 * response, so callers can report them beside the status.
 */
package feign.codec;

import feign.FeignException;

public class CliFeignException extends FeignException {

    private String xRequestId;

    private String date;

    public CliFeignException(int status, String message, String xRequestId, String date) {
        super(status, message);
        this.xRequestId = xRequestId;
        this.date = date;
    }

    public String getXRequestId() {
        return xRequestId;
    }

    public String getDate() {
        return date;
    }
}
