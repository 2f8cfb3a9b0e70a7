package com.here.platform.cli.commands.org;

import feign.FeignException;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Helper functions to call apis with common expectations on error handling.
 */
public class ApiCallUtil {

  /**
   * API call wrapper that handles unauthorized access
   *
   * @param apiCall           api call body
   * @param onSuccess         success callback, the api result is passed as argument. It is not called in case of exception.
   * @param onUnauthorized    unauthorized callback, no argument. It is called following an unauthorized error
   * @param <T>               result of the callback
   * @param <P>               result of the api call
   * @return in case of success, the result of onSuccess(call as argument) or the result of onUnauthorized
   * @throws FeignException in case of error different from 403
   */
  public static <T, P> T callHandlingUnauthorized(
      Supplier<P> apiCall,
      Function<P,T> onSuccess,
      Supplier<T> onUnauthorized
  ) {
    P page;
    try {
      page = apiCall.get();
    } catch (FeignException e) {
      // Only 403 is routed to onUnauthorized. Every other status, including 401 and 404, is
      // rethrown to the caller.
      if (403 == e.status()) {
        return onUnauthorized.get();
      }
      throw e;
    }
    // onSuccess runs outside the try, so a FeignException thrown inside it is not converted into
    // onUnauthorized.
    return onSuccess.apply(page);
  }

}
