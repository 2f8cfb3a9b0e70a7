/*
 * Declares a download of one file of an artifact as an InputStreamHolder. The client is built with
 * doNotCloseAfterDecode, so whoever reads the stream must close it.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.apiclient.decoder.InputStreamHolder;
import com.here.platform.cli.artifact.ApiClient;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface ArtifactsDownloadApi extends ApiClient.Api {

  @RequestLine("GET /artifact/{artifactHrn}/{fileName}")
  @Headers({
    "Content-Type: application/octet-stream",
    "Accept: application/octet-stream, application/json",
    "Accept-Encoding: gzip"
  })
  InputStreamHolder getArtifactFile(
      @Param(value = "artifactHrn") String artifactHrn, @Param(value = "fileName") String fileName);
}
