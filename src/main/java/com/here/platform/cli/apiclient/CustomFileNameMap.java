/*
 * Reports names ending in .jar as application/octet-stream and defers every other name to the
 * wrapped map, which ApiClientHelper installs for URLConnection.
 */
package com.here.platform.cli.apiclient;

import java.net.FileNameMap;

class CustomFileNameMap implements FileNameMap {
  private FileNameMap delegate;

  CustomFileNameMap(FileNameMap delegate) {
    this.delegate = delegate;
  }

  @Override
  public String getContentTypeFor(String fileName) {
    if (fileName.endsWith(".jar")) {
      return "application/octet-stream";
    }

    return delegate.getContentTypeFor(fileName);
  }
}
