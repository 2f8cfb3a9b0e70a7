package com.here.platform.cli.apiclient.decoder;

import feign.Response;
import feign.codec.Decoder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * Hands InputStream and InputStreamHolder responses over unread, for downloads; every other
 * type goes to the delegate.
 */
public class InputStreamDecoder implements Decoder {

  private final Decoder delegate;

  public InputStreamDecoder(Decoder delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object decode(Response response, Type type) throws IOException {
    if (type == InputStream.class) {
      return response.body().asInputStream();
    }
    if (type == InputStreamHolder.class) {
      return new InputStreamHolder(response.body().asInputStream(), response.headers());
    }
    return delegate.decode(response, type);
  }
}
