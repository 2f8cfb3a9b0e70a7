package com.here.platform.cli.commands.identity;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import org.apache.commons.io.IOUtils;

/** Helpers shared by the identity provider commands. */
public final class IdentityCommandUtil {

  private IdentityCommandUtil() {}

  /**
   * Reads identity provider metadata from a URL or, when the source is no URL, from a file, and
   * returns its bytes Base64-encoded.
   *
   * @param metadataSource URL or path to the metadata file
   * @return the metadata as Base64 text
   */
  public static String readMetadataContentsAsBase64(String metadataSource) {
    try (InputStream in = openMetadata(metadataSource)) {
      return Base64.getEncoder().encodeToString(IOUtils.toByteArray(in));
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot read metadata from " + metadataSource, e);
    }
  }

  private static InputStream openMetadata(String metadataSource) throws IOException {
    try {
      return new URL(metadataSource).openStream();
    } catch (MalformedURLException e) {
      return Files.newInputStream(Paths.get(metadataSource));
    }
  }
}
