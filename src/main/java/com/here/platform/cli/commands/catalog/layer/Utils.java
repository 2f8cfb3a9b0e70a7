package com.here.platform.cli.commands.catalog.layer;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;

/**
 * Helpers that resolve output folders and create them on disk.
 */
public class Utils {

  private Utils() {
  }

  /**
   * Resolves and creates the output folder for given folder name.
   *
   * @param  folderName Name of the folder where output will be written.
   * @return File path, as string, where the output will be written.
   */
  public static String createOutputDir(String folderName) {
    Path path = resolveOutputDir(folderName);
    return createFolderWithParentsIfNeeded(path);
  }

  /**
   * Resolves and creates the output folder for given catalog, layer and optional path.
   *
   * @param  folderName   Provided name of the folder where output will be written.
   * @param  catalog      HRN of catalog
   * @param  layer        ID of layer
   * @param  optionalPath optional sub path
   * @return File path, as string, where the output will be written.
   */
  public static String createOutputDir(String folderName, String catalog, String layer,
      Optional<String> optionalPath) {

    Path path;
    // There are four cases. With neither a folder nor a sub path, the result is
    // "./<catalog>-<layer>". With both, the sub path goes under the folder, for example "out" and
    // "a/b" give "out/a/b". With only one of them, that one is used.
    if (folderName == null && !optionalPath.isPresent()) {
      path = resolveOutputDir(catalog, layer);
    } else if (folderName != null && optionalPath.isPresent()) {
      // If the sub path is absolute, Path.resolve returns it unchanged and the folder is ignored.
      path = Paths.get(folderName).resolve(optionalPath.get());
    } else {
      // Exactly one of the two is present here. The sub path wins when present, otherwise the
      // folder name is used.
      path = optionalPath
          .map(f -> Utils.resolveOutputDir(f))
          .orElseGet(() -> resolveOutputDir(folderName));
    }

    return createFolderWithParentsIfNeeded(path);
  }

  public static String createFolderWithParentsIfNeeded(Path path) {
    // Removes "." and ".." segments, then resolves against the working directory. For example
    // "./out/../x" becomes "<cwd>/x".
    File writeDir = path.normalize().toAbsolutePath().toFile();
    if (!writeDir.exists()) {
      // mkdirs also creates any missing parents, and a false result is turned into an exception.
      boolean isCreatedDir = writeDir.mkdirs();
      if (!isCreatedDir) {
        throw new RuntimeException(
            "Failed to create the output directory " + writeDir.getAbsolutePath());
      }
    }
    // Always an absolute, normalized path.
    return writeDir.getAbsolutePath();
  }

  private static Path resolveOutputDir(String folderName) {
    // An absolute folder name is returned as is, because Path.resolve ignores the "." base for
    // absolute paths.
    return Paths.get(".").resolve(folderName);
  }

  private static Path resolveOutputDir(String catalog, String layer) {
    // Default folder name joins the catalog and the layer with "-", for example catalog "c" and
    // layer "l" give "./c-l".
    return Paths.get(".").resolve(catalog + "-" + layer);
  }

}
