/*
 * Feign encoder that sends byte[] bodies as they are and File bodies as the file's full contents,
 * and passes every other body type to the wrapped encoder.
 */
package com.here.platform.cli.apiclient.encoder;

import feign.RequestTemplate;
import feign.codec.EncodeException;
import feign.codec.Encoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.nio.file.NoSuchFileException;

import org.apache.commons.io.FileUtils;

/**
 * An encoder to support <code>byte[]</code> and <code>java.io.File</code> request body type.
 */
public class ByteArrayEncoder implements Encoder {

  private final Encoder delegate;

  public ByteArrayEncoder(Encoder delegate) {
    this.delegate = delegate;
  }

  @Override
  public void encode(Object o, Type type, RequestTemplate requestTemplate) throws EncodeException {
    // The check is an exact Type identity, so a String or Byte[] body, for example, goes to the
    // delegate.
    if (type == byte[].class) {
      requestTemplate.body((byte[]) o, null);
    } else if (type == File.class) {
      // The whole file is loaded into memory before the request is sent.
      requestTemplate.body(readFile((File) o), null);
    } else {
      delegate.encode(o, type, requestTemplate);
    }
  }

  private byte[] readFile(File source) {
    try {
      return FileUtils.readFileToByteArray(source);
    } catch (IOException e) {
      // A missing file is reported with a FileNotFoundException cause built from the exception
      // message, while other I/O errors keep the original cause. Both reach the caller as
      // unchecked errors, not as EncodeException.
      if (e instanceof NoSuchFileException) {
        throw new UncheckedIOException(
            String.format("Can't read file %s", source.getPath()),
            new FileNotFoundException(String.format("File '%s' does not exist", e.getMessage())));
      } else {
        throw new UncheckedIOException(String.format("Can't read file %s", source.getPath()), e);
      }
    }
  }
}
