/*
 * Rewrites map bodies before form encoding. Each value that isJsonPart accepts is replaced by a
 * FormData part holding its JSON text, and the rewritten map then goes to FormEncoder. Any body
 * whose type is not the Map<String, ?> form goes straight to the superclass.
 */
package com.here.platform.cli.apiclient.encoder;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import feign.RequestTemplate;
import feign.codec.EncodeException;
import feign.codec.Encoder;
import feign.form.FormData;
import feign.form.FormEncoder;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form encoder for the pipeline v3 API, whose multipart requests carry model objects beside
 * files: each form value that is no file, byte array, text or number is sent as a JSON part.
 */
public class PipelineV3CustomEncoder extends FormEncoder {

  private static final String JSON_CONTENT_TYPE = "application/json";

  private final ObjectMapper objectMapper;

  public PipelineV3CustomEncoder(Encoder delegate, ObjectMapper objectMapper) {
    super(delegate);
    this.objectMapper = objectMapper;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void encode(Object object, Type bodyType, RequestTemplate template) throws EncodeException {
    if (bodyType == MAP_STRING_WILDCARD) {
      // Copying into a LinkedHashMap leaves the caller's map untouched and keeps its entry order,
      // which sets the order of the parts.
      final Map<String, Object> data = new LinkedHashMap<>((Map<String, Object>) object);
      // replaceAll converts the copy's values in place. For example, a model object becomes a
      // FormData part, while a File or a String stays as it is.
      data.replaceAll((name, value) -> isJsonPart(value) ? toJsonPart(value) : value);
      super.encode(data, bodyType, template);
    } else {
      super.encode(object, bodyType, template);
    }
  }

  private static boolean isJsonPart(Object value) {
    // Null is excluded, so it reaches FormEncoder unchanged instead of being written as the JSON
    // text null.
    return value != null
        && !(value instanceof File || value instanceof byte[] || value instanceof FormData
            || value instanceof CharSequence || value instanceof Number || value instanceof Boolean);
  }

  private FormData toJsonPart(Object value) {
    try {
      // The file name argument is null, and the bytes are the value's JSON text encoded as UTF-8.
      return new FormData(JSON_CONTENT_TYPE, null,
          objectMapper.writeValueAsString(value).getBytes(StandardCharsets.UTF_8));
    } catch (JsonProcessingException e) {
      // A serialization failure becomes an EncodeException that names the value's simple class
      // name, so it surfaces as a Feign encode error.
      throw new EncodeException("Cannot write " + value.getClass().getSimpleName() + " as JSON", e);
    }
  }
}
