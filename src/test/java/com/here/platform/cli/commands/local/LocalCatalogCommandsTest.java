/*
 * Runs each local catalog command as its own CliRunner invocation, prefixed by local catalog,
 * against a local store in a temporary folder shared by the whole class. Before all tests,
 * user.home and the local directory property are pointed into that folder and the Typesafe config
 * cache is cleared so the new values are read. After all tests both properties are restored and
 * the cache is cleared again. The folder is static, so catalogs made in one test stay visible to
 * the next, which is why each test uses its own catalog ids. Output is stripped of console style
 * codes before it is compared.
 */
package com.here.platform.cli.commands.local;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.CliRunner;
import com.here.platform.cli.ExecutionResult;
import com.typesafe.config.ConfigFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The local catalog commands, each run as its own invocation against the local data service it
 * starts on the store in a temporary folder.
 */
class LocalCatalogCommandsTest {

  /**
   * System property that sets where local catalogs are stored; it is set before all tests and
   * cleared after them.
   */
  private static final String LOCAL_DIRECTORY = "here.platform.data-local.local-directory";
  /**
   * Read when the class loads, before useTemporaryFolder changes it.
   */
  private static final String HOME = System.getProperty("user.home");

  @TempDir
  static Path dir;

  @BeforeAll
  static void useTemporaryFolder() {
    System.setProperty("user.home", dir.toString());
    System.setProperty(LOCAL_DIRECTORY, dir.resolve("local").toString());
    // ConfigFactory caches loaded configuration, including system properties, so without
    // invalidation the changed properties might not be seen.
    ConfigFactory.invalidateCaches();
  }

  @AfterAll
  static void restore() {
    System.setProperty("user.home", HOME);
    System.clearProperty(LOCAL_DIRECTORY);
    ConfigFactory.invalidateCaches();
  }

  private static ExecutionResult execute(String... command) {
    // Puts local and catalog before the given words, so execute("list") runs local catalog list.
    return CliRunner.executeCommand(Stream.concat(Stream.of("local", "catalog"), Stream.of(command))
        .toArray(String[]::new));
  }

  private static String run(String... command) {
    ExecutionResult result = execute(command);
    assertEquals(0, result.getExitCode(), result.getError());
    // A nonzero exit fails the test with the error text, and otherwise the output is returned
    // without styles.
    return plain(result.getOutput());
  }

  /** Text without the styles of the console. */
  private static String plain(String text) {
    // Removes escape sequences of the form ESC, then [, then digits and semicolons, then m, for
    // example ESC[1;32m, and leaves only the text.
    return text.replaceAll("\u001B\\[[;\\d]*m", "");
  }

  /**
   * Creates the catalog with id and name both set to id, then adds one layer per type, using the
   * type as layer id, name and flag (for example --versioned). An index layer gets the index
   * definition road:string, and any other layer gets a tag equal to its type. Returns
   * hrn:local:data:::id.
   */
  private static String catalog(String id, String... layerTypes) {
    run("create", id, id, "--summary", "summary of " + id, "--description", "about " + id);
    for (String type : layerTypes) {
      run("layer", "add", "hrn:local:data:::" + id, type, type, "--" + type, "--summary", "s",
          "--description", "d", "--content-type", "text/plain",
          type.equals("index") ? "--index-definitions=road:string" : "--tags=" + type);
    }
    return "hrn:local:data:::" + id;
  }

  private static Path file(String name, String content) throws Exception {
    return Files.writeString(dir.resolve(name), content);
  }

  @Test
  void catalogMadeInOneRunIsThereInTheNextUntilDeleted() {
    String hrn = catalog("roads");
    assertTrue(run("list").contains(hrn));
    run("update", hrn, "--summary", "main roads", "--tags", "asphalt");
    String show = run("show", hrn);
    assertTrue(show.matches("(?s).*summary\\s+main roads.*tags\\s+asphalt.*"), show);
    run("delete", hrn);
    assertFalse(run("list").contains(hrn));
    // A second delete of the same catalog exits with 1 and gives this exact message.
    ExecutionResult again = execute("delete", hrn);
    assertEquals(1, again.getExitCode());
    assertEquals("Catalog " + hrn + " does not exist", plain(again.getError()));
  }

  @Test
  void layersAreAddedUpdatedAndDeleted() {
    String hrn = catalog("layered", "versioned", "volatile");
    run("layer", "update", hrn, "versioned", "--description", "new description");
    String layer = run("layer", "show", hrn, "versioned");
    assertTrue(layer.matches("(?s).*description\\s+new description.*"), layer);
    run("layer", "delete", hrn, "volatile");
    String show = run("show", hrn);
    assertTrue(show.contains("versioned") && !show.contains("volatile"), show);
  }

  @Test
  void partitionsArePutListedGotAndDeletedFromIndexOnly() throws Exception {
    String base = catalog("base");
    String hrn = catalog("parts", "versioned", "volatile", "index");
    String a = file("a.txt", "partition a").toString();
    // Partitions are given as id:path. The versioned put also records a dependency on base at
    // version 0, which dependency list later shows as base, 0, true.
    run("layer", "partition", "put", hrn, "versioned", "--partitions", "pa:" + a,
        "pb:" + file("b.txt", "partition bb"), "--dependency", base + ":0");
    run("layer", "partition", "put", hrn, "volatile", "--partitions", "va:" + a);
    // The index field road is set to main, which matches the later filter road==main.
    run("layer", "partition", "put", hrn, "index", "--partitions", "ia:" + a,
        "--index-fields", "string:road:main");

    String list = run("layer", "partition", "list", hrn, "versioned");
    // Sizes are the byte lengths of the files: partition a has 11 bytes and partition bb has 12,
    // so the total is 23 B.
    assertTrue(list.matches("(?s).*pa\\s+11\\s.*pb\\s+12\\s.*Total size: 23 B.*"), list);
    Path out = dir.resolve("out");
    run("layer", "partition", "get", hrn, "versioned", "--partitions", "pb", "--output", out.toString());
    assertEquals("partition bb", Files.readString(out.resolve("pb")));
    run("layer", "partition", "get", hrn, "volatile", "--partitions", "va", "--output", out.toString());
    assertEquals("partition a", Files.readString(out.resolve("va")));
    String dependencies = run("dependency", "list", hrn);
    assertTrue(dependencies.matches("(?s).*" + base + "\\s+0\\s+true.*"), dependencies);

    // Deleting by filter is refused for a versioned layer, with this exact error.
    assertEquals("Partitions can be deleted only from the index layer",
        execute("layer", "partition", "delete", hrn, "versioned", "--filter", "road==main").getError());
    assertEquals("1 partition has been successfully deleted",
        run("layer", "partition", "delete", hrn, "index", "--filter", "road==main"));
    // Once the only index partition is removed, the filtered list reports that there are no
    // partitions.
    assertEquals("Layer contains no partitions",
        run("layer", "partition", "list", hrn, "index", "--filter", "road==main"));
  }

  @Test
  void objectsArePutCopiedGotListedAndDeleted() throws Exception {
    String hrn = catalog("objects", "objectstore");
    run("layer", "object", "put", hrn, "objectstore", "--key", "dir/a", "--data",
        file("object.txt", "object data").toString());
    // dir/b is copied from dir/a before dir/a is deleted, so dir/b still holds object data.
    run("layer", "object", "copy", hrn, "objectstore", "--source", "dir/a", "--key", "dir/b");
    run("layer", "object", "delete", hrn, "objectstore", "--key", "dir/a");
    // The object's bytes go to standard output.
    PrintStream console = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // System.out is global, so it is replaced by a buffer and restored in finally.
    System.setOut(new PrintStream(bytes, true));
    try {
      run("layer", "object", "get", hrn, "objectstore", "--key", "dir/b", "--range", "bytes=3-5");
    } finally {
      System.setOut(console);
    }
    // The range bytes=3-5 is inclusive: in object data, bytes 3, 4 and 5 are e, c and t, giving
    // ect.
    assertEquals("ect", bytes.toString());
    // Listing under the prefix dir/ shows dir/b but not the deleted dir/a.
    String list = run("layer", "object", "list", hrn, "objectstore", "--key", "dir/");
    assertTrue(list.contains("dir/b") && !list.contains("dir/a"), list);
    // Getting the deleted key exits with 1.
    assertEquals(1, execute("layer", "object", "get", hrn, "objectstore", "--key", "dir/a").getExitCode());
  }

  @Test
  void streamMessagesArePutAndGot() throws Exception {
    String hrn = catalog("streams", "stream");
    Path in = Files.createDirectories(dir.resolve("in"));
    Files.writeString(in.resolve("m1"), "first");
    Files.writeString(in.resolve("m2"), "second");
    // Each file in the folder is put as one message, and the get writes the messages back under
    // the same names, m1 and m2.
    run("layer", "stream", "put", hrn, "stream", "--input", in.toString());
    Path out = dir.resolve("stream-out");
    run("layer", "stream", "get", hrn, "stream", "--output", out.toString(), "--timeout", "3");
    assertEquals("first", Files.readString(out.resolve("m1")));
    assertEquals("second", Files.readString(out.resolve("m2")));
  }
}
