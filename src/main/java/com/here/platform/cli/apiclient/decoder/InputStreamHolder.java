/*
 * Pairs a response body stream with its headers; the holder itself never reads or closes the
 * stream.
 */
package com.here.platform.cli.apiclient.decoder;

import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/** InputStream and headers pair */
public class InputStreamHolder {
  private final InputStream inputStream;
  private final Map<String, Collection<String>> headers;

  public InputStreamHolder(InputStream inputStream, Map<String, Collection<String>> headers) {
    this.inputStream = inputStream;
    // This is a read-only view, so callers cannot modify the headers, but later changes to the
    // passed map still show through.
    this.headers = Collections.unmodifiableMap(headers);
  }

  public InputStream getInputStream() {
    return inputStream;
  }

  public Map<String, Collection<String>> getHeaders() {
    return headers;
  }
}
