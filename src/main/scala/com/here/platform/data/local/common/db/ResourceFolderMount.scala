/*
 * Mounts catalog files that ship as classpath resources, whether the folder lies on disk or inside
 * a jar. At construction it lists the folder and mounts each file whose name matches the
 * extension. Because the engine is given a file path, create first copies the resource into a
 * temporary file that is deleted when the JVM exits.
 */
package com.here.platform.data.local.common.db

import java.nio.file.{Files, Paths, StandardCopyOption}

import com.here.platform.data.local.common.db.engine.{Engine, FileEngineConfig, ProfileConfig}

import collection.JavaConverters._

/**
  * Mount implementation that uses a directory in the resources as source
  *  Note: it's safe to use with regular folders as well, but you should consider using [[FolderMount]] instead
  */
class ResourceFolderMount[T](apply: ProfileConfig => T, engine: Engine.Value, path: String)
    extends FileLikeMount[T](engine, ResourceFolderMount.ensureAbsoluteFolderPath(path))
    with MapMount[T] {

  // A missing folder throws from listResourceFolder and stops construction, while a catalog that
  // fails to mount is only logged by tryPut.
  ResourceFolderMount
    .listResourceFolder(path)
    .flatMap(maybeExtractId)
    .foreach(tryPut)

  // copies the resource into a temporary file, then uses FileEngine
  protected def create(id: String): T = {
    val resourcePath = idToPath(id)
    val tmp = Files.createTempFile(id, "." + extension)
    tmp.toFile.deleteOnExit()
    val is = getClass.getResourceAsStream(resourcePath)
    try {
      // REPLACE_EXISTING is needed because createTempFile has already created the file as an empty
      // one.
      Files.copy(is, tmp, StandardCopyOption.REPLACE_EXISTING)
    } finally {
      is.close()
    }
    logger.debug(s"Resource [$resourcePath] was copied to temporary file [$tmp]")
    apply(ProfileConfig(engine, FileEngineConfig(tmp.toString)))
  }
}

object ResourceFolderMount {

  private def ensureAbsoluteFolderPath(path: String) = {
    // For example cats becomes /cats/, so getResource resolves it from the classpath root instead
    // of from this class's package.
    val withPrefix = if (path.startsWith("/")) path else "/" + path
    val withSuffix = if (withPrefix.endsWith("/")) withPrefix else withPrefix + "/"
    withSuffix
  }

  private def listResourceFolder(path: String): Iterator[String] = {
    import java.net.URL
    import java.util.jar._

    val thePath = ensureAbsoluteFolderPath(path)

    val url: URL = Option(getClass.getResource(thePath))
      .getOrElse(
        throw new IllegalArgumentException(s"Resource folder [$thePath] does not exist.")
      )
    url.getProtocol match {
      case "file" =>
        // works only with real file systems
        val stream = Files.list(Paths.get(url.toURI))
        // The names are put into a list because the finally block closes the stream before the
        // caller reads the iterator.
        try stream.iterator().asScala.map(_.getFileName.toString).toList.iterator
        finally stream.close()
      case "jar" =>
        // A jar URL path has the form file:/x/app.jar!/cats/, so the characters from index 5 up to
        // the ! give /x/app.jar.
        val jarPath = url.getPath.substring(5, url.getPath.indexOf("!"))
        val jarFile = new JarFile(jarPath)
        val entries = jarFile.entries
        val entryPath = thePath.stripPrefix("/")
        try {
          new Iterator[JarEntry] {
            override def hasNext: Boolean = entries.hasMoreElements
            override def next(): JarEntry = entries.nextElement()
          }.map(_.getName).collect {
            // Names are made relative to the folder; the folder's own entry becomes an empty
            // string, which maybeExtractId rejects.
            case name if name.startsWith(entryPath) => name.stripPrefix(entryPath)
          }.toList.iterator
        } finally {
          jarFile.close()
        }
      case _ =>
        throw new UnsupportedOperationException(s"Cannot load catalogs from resource folder [$url]")
    }
  }
}
