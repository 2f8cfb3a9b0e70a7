/*
 * Reads a zip stream entry by entry and keeps the full bytes of only the requested entry names,
 * keyed by name.
 */
package com.here.platform.data.client.converters.protobuf.schema

import java.io.{ByteArrayOutputStream, InputStream}
import java.util.zip.ZipInputStream

private[client] object ZipExtractor {

  /**
   * Requested names absent from the archive are missing from the result. If a name occurs twice,
   * the list is built by prepending, so toMap keeps the earlier archive entry. Closing the zip
   * also closes the given stream.
   */
  def extractFiles(is: InputStream, fileNames: Set[String]): Map[String, Array[Byte]] = {
    val zip = new ZipInputStream(is)
    var entry = Option(zip.getNextEntry)
    var files = List[(String, Array[Byte])]()
    while (entry.isDefined) {
      val fileName = entry.get.getName
      if (fileNames.contains(fileName)) {
        val content = new ByteArrayOutputStream
        val buffer = new Array[Byte](2048)
        var len = zip.read(buffer)
        // read returns -1 once the current entry is exhausted, which ends this copy loop.
        while (len > 0) {
          content.write(buffer, 0, len)
          len = zip.read(buffer)
        }
        files +:= fileName -> content.toByteArray
      }
      entry = Option(zip.getNextEntry)
    }
    zip.close()
    files.toMap
  }

}
