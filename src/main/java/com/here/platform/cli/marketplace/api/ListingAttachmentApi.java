package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.EncodingUtils;
import com.here.platform.cli.marketplace.model.AttachmentResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ListingAttachmentApi extends ApiClient.Api {


  /**
   * 
   * Delete an uploaded attachment.
   * Delete an uploaded attachment.
   * @param artifactId  (required)
   */
  @RequestLine("DELETE /attachments/{artifactId}")
  @Headers({
    "Accept: application/json",
  })
  void deleteAttachment(@Param("artifactId") String artifactId);
  
  /**
   * 
   * Download Attachments
   * Download Attachments
   * @param artifactId  (required)
   * @param dst  (optional)
   * @return File
   */
  @RequestLine("GET /attachments/{artifactId}?dst={dst}")
  @Headers({
    "Accept: application/json",
  })
  File downloadAttachments(@Param("artifactId") String artifactId, @Param("dst") String dst);

  /**
   * 
   * Download Attachments
   * Note, this is equivalent to the other <code>downloadAttachments</code> method,
   * but with the query parameters collected into a single <code>Map</code> parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListingAttachmentApi.DownloadAttachmentsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param artifactId  (required)
   * @param dst  (optional)
   * @return File
   */
  @RequestLine("GET /attachments/{artifactId}?dst={dst}")
  @Headers({
    "Accept: application/json",
  })
  File downloadAttachments(@Param("artifactId") String artifactId, @QueryMap(encoded=true) Map<String, Object> queryParams);
  
  /**
   * 
   * Provider all Attachments
   * Get list of attachment for provided artifact id
   * @return List&lt;AttachmentResponse&gt;
   */
  @RequestLine("GET /attachments")
  @Headers({
    "Accept: application/json",
  })
  List<AttachmentResponse> getAllAttachmentsByProvider();
  
  /**
   * 
   * Upload Attachments
   * Upload Attachments
   * @param upfile  (required)
   * @param dst  (optional)
   * @return List&lt;AttachmentResponse&gt;
   */
  @RequestLine("POST /attachments?dst={dst}")
  @Headers({
    "Content-Type: multipart/form-data",
    "Accept: application/json",
  })
  List<AttachmentResponse> uploadAttachments(@Param("upfile") File upfile, @Param("dst") String dst);

  /**
   * 
   * Upload Attachments
   * Note, this is equivalent to the other <code>uploadAttachments</code> method,
   * but with the query parameters collected into a single <code>Map</code> parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListingAttachmentApi.UploadAttachmentsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param upfile  (required)
   * @param dst  (optional)
   * @return List&lt;AttachmentResponse&gt;
   */
  @RequestLine("POST /attachments?dst={dst}")
  @Headers({
    "Content-Type: multipart/form-data",
    "Accept: application/json",
  })
  List<AttachmentResponse> uploadAttachments(@Param("upfile") File upfile, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Query map for downloadAttachments, with dst as its only key. The map is declared encoded=true,
   * so the stored value is sent as is and must already be in encoded form.
   */
  @SuppressWarnings("serial")
  static class DownloadAttachmentsQueryParams extends HashMap<String, Object> {
    public DownloadAttachmentsQueryParams dst(final String value) {
      put("dst", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for uploadAttachments. It only sets dst, and the file is still passed separately as
   * upfile.
   */
  @SuppressWarnings("serial")
  static class UploadAttachmentsQueryParams extends HashMap<String, Object> {
    public UploadAttachmentsQueryParams dst(final String value) {
      put("dst", EncodingUtils.encode(value));
      return this;
    }
  }
}
