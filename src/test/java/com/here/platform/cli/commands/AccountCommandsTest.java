/*
 * Runs account, app, group, project, secret, service and identity-provider commands through
 * CliRunner against one PlatformServer that the whole class shares. The credentials file for it is
 * written into the class's temporary folder. run requires exit code 0 and answers the output
 * without colour codes. status answers only the exit code, for steps that must fail. find pulls
 * the HRN or id a command printed out of its output, so later commands can use it.
 */
package com.here.platform.cli.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.CliRunner;
import com.here.platform.cli.ExecutionResult;
import com.here.platform.stub.PlatformServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The account, identity and access commands, run from the tool's start against the stand-in. */
class AccountCommandsTest {

  /**
   * Static so that the credentials file written in start lasts for every test of the class.
   */
  @TempDir
  static Path dir;
  private static PlatformServer server;
  private static Path credentials;

  @BeforeAll
  static void start() throws Exception {
    // The key and secret given here must match the access key lines in the credentials file below;
    // port 0 picks a free port.
    server = new PlatformServer(0, "test-key", "test-secret");
    server.start();
    // The token endpoint line takes the server's real port, so the tool gets its tokens from this
    // server.
    credentials = Files.writeString(dir.resolve("credentials.properties"), String.join("\n",
        "here.user.id = HERE-test-user", "here.client.id = test-client",
        "here.access.key.id = test-key", "here.access.key.secret = test-secret",
        "here.token.endpoint.url = http://127.0.0.1:" + server.getPort() + "/oauth2/token"));
  }

  @AfterAll
  static void stop() {
    server.close();
  }

  private static String run(String... command) {
    // Appends --credentials and the file's path after the command's own arguments. For example
    // "app", "list" becomes app list --credentials followed by the path.
    ExecutionResult result = CliRunner.executeCommand(Stream.concat(Stream.of(command),
        Stream.of("--credentials", credentials.toString())).toArray(String[]::new));
    // On failure the message shows both the standard output and the error stream.
    assertEquals(0, result.getExitCode(), result.getOutput() + result.getError());
    // Strips ANSI colour sequences. Unlike PlatformRun.run, the output is not trimmed.
    return result.getOutput().replaceAll("\u001B\\[[;\\d]*m", "");
  }

  private static int status(String... command) {
    return CliRunner.executeCommand(Stream.concat(Stream.of(command),
        Stream.of("--credentials", credentials.toString())).toArray(String[]::new)).getExitCode();
  }

  /**
   * Answers the first match of regex in text. If there is none, the test fails and shows the text.
   */
  private static String find(String regex, String text) {
    Matcher matcher = Pattern.compile(regex).matcher(text);
    assertTrue(matcher.find(), text);
    return matcher.group();
  }

  @Test
  void appIsCreatedGivenKeysAndDomainsAndDeleted() {
    String app = find("hrn:here:account::local:app/\\w+",
        run("app", "create", "weather-app", "--description", "reads forecasts"));
    assertTrue(run("app", "show", app).contains("reads forecasts"));
    run("app", "domain", "add", app, "--domain", "https://example.org");
    assertTrue(run("app", "domain", "list", app).contains("https://example.org"));
    run("app", "delete", app);
    // A deleted app can no longer be shown, so the command exits non-zero.
    assertNotEquals(0, status("app", "show", app));
  }

  @Test
  void appUpdatesKeepWhatTheyDoNotSetAndKeysExpireOnlyWhenGivenADate() throws Exception {
    String app = find("hrn:here:account::local:app/\\w+", run("app", "create", "tide-app"));
    // Updating a single flag keeps the app's name, so it still appears in the list.
    run("app", "update", app, "--app-creation-enabled", "false");
    assertTrue(run("app", "list").contains("tide-app"));
    String key = find("hrn:here:account::local:apiKey/\\w+",
        run("app", "key", "api", "create", app, "k"));
    assertTrue(run("app", "key", "api", "list", app).contains(key));
    // A bare year is taken as the start of that year, so 2031 is listed as 2031-01-01T00:00:00.
    run("app", "key", "api", "update", app, key, "--expires-at=2031");
    assertTrue(run("app", "key", "api", "list", app).contains("2031-01-01T00:00:00"));
    // "none" clears the expiry, so no ISO date-time is left anywhere in the key list.
    run("app", "key", "api", "update", app, key, "--expires-at", "none");
    assertFalse(run("app", "key", "api", "list", app).matches("(?s).*\\d{4}-\\d\\d-\\d\\dT.*"));
    // The list file names two domains, one per line, and both are added and then deleted. Deleting
    // the same list again exits non-zero, because those domains are gone.
    Path domains = Files.writeString(dir.resolve("domains.txt"), "https://a.org\nhttps://b.org");
    run("app", "domain", "add", app, "--domain-list", domains.toString());
    run("app", "domain", "delete", app, "--domain-list", domains.toString());
    assertFalse(run("app", "domain", "list", app).contains("https://a.org"));
    assertNotEquals(0, status("app", "domain", "delete", app, "--domain-list", domains.toString()));
  }

  @Test
  void managerGivenShareIsListedWithItAndLosesItAlone() {
    String app = find("hrn:here:account::local:app/\\w+", run("app", "create", "port-app"));
    // A manager added with --share holds read,write,manage,share. Removing with --share takes away
    // share alone.
    run("app", "manager", "add", app, "--user", "dave", "--share");
    assertTrue(run("app", "manager", "list", app).contains("read,write,manage,share"));
    run("app", "manager", "remove", app, "--user", "dave", "--share");
    String managers = run("app", "manager", "list", app);
    assertTrue(managers.contains("read,write,manage") && !managers.contains("share"), managers);
  }

  @Test
  void secretIsCreatedListedAndDeleted() throws Exception {
    Path content = Files.writeString(dir.resolve("s3cr3t"), "password");
    // Secret ids may contain hyphens, so the pattern allows [\w-]+.
    String secret = find("hrn:here:account::local:secret/[\\w-]+",
        run("secret", "create", "db-password", content.toString(), "custom"));
    assertTrue(run("secret", "list").contains("db-password"));
    run("secret", "delete", secret);
    assertTrue(!run("secret", "list").contains("db-password"));
  }

  @Test
  void groupGetsMembersAndAdmins() {
    // The group's id is the GROUP- token in the create output.
    String group = find("GROUP-\\w+", run("group", "create", "editors"));
    run("group", "member", "add", group, "--user", "alice");
    assertTrue(run("group", "member", "list", group).contains("alice"));
    run("group", "admin", "add", group, "--user", "bob");
    assertTrue(run("group", "admin", "list", group).contains("bob"));
    run("group", "delete", group);
    // Once the group is deleted, listing its members exits non-zero.
    assertNotEquals(0, status("group", "member", "list", group));
  }

  @Test
  void projectIsCreatedAdministeredAndDeleted() {
    run("project", "create", "road-works", "Road works", "--skip-sharing-with-user");
    // The project's HRN is built from the id given at creation.
    String project = "hrn:here:authorization::local:project/road-works";
    assertTrue(run("project", "show", project).contains("Road works"));
    run("project", "admin", "add", project, "--user", "carol");
    assertTrue(run("project", "admin", "list", project).contains("carol"));
    // A project's roles include ProjectAdmin.
    assertTrue(run("role", "list", project).contains("ProjectAdmin"));
    String catalog = "hrn:here:data:::roads";
    // The catalog must first be made available to the project before the project can link it. This
    // test never creates the catalog itself.
    run("resource", "link", "availability", "create", catalog, "--available-to", project,
        "--actions", "readResource");
    run("project", "resource", "link", project, catalog, "--actions", "readResource");
    assertTrue(run("project", "resource", "list", project).contains(catalog));
    run("project", "delete", project);
    assertNotEquals(0, status("project", "show", project));
  }

  @Test
  void servicesResourceTypesAndActionsAreShownFromWhatIsHeld() throws Exception {
    Path manifest = Files.writeString(dir.resolve("manifest.yaml"), "name: tides\nversion: 1.0.0\n");
    Path spec = Files.writeString(dir.resolve("openapi.json"), "{\"openapi\":\"3.0.0\"}");
    // The regex removes everything up to the last "/" or ":", leaving the service id. For example
    // "a:b/c" becomes "c".
    String id = Pattern.compile(".*/|.*:").matcher(
        run("service", "add", manifest.toString(), spec.toString(), "--quiet").trim()).replaceAll("");
    // The alias "tides" is the name from the manifest.
    assertTrue(run("api", "service", "show", "--service-id-alias", "tides").contains(id));
    run("project", "create", "harbour", "Harbour", "--skip-sharing-with-user");
    String catalog = "hrn:here:data:::tides";
    run("resource", "link", "availability", "create", catalog, "--available-to",
        "hrn:here:authorization::local:project/harbour", "--actions", "readResource");
    assertTrue(run("resource", "type", "list").contains("catalog"));
    // The service with id "data" shows readResource among its actions.
    assertTrue(run("api", "service", "show", "--service-id", "data").contains("readResource"));
    assertTrue(run("resource", "action", "list", "catalog", "available-to-link").contains("readResource"));
    // No catalog actions are listed as project-enabled, so the quiet output is blank.
    assertEquals("", run("resource", "action", "list", "catalog", "project-enabled", "--quiet").trim());
    // Listing project-enabled actions for the resource type "pipeline" exits non-zero.
    assertNotEquals(0, status("resource", "action", "list", "pipeline", "project-enabled"));
  }

  @Test
  void identityProviderTakesItsMetadata() throws Exception {
    Path metadata = Files.writeString(dir.resolve("idp.xml"), "<EntityDescriptor entityID="
        + "\"https://idp.example.org\"><SingleSignOnService Location=\"https://idp.example.org/sso\"/>"
        + "</EntityDescriptor>");
    String provider = find("hrn:here:account::local:samlIdentityProvider/\\w+",
        run("identity", "provider", "create", "corp", "generic", metadata.toString()));
    // show reports the SSO location from the metadata file.
    assertTrue(run("identity", "provider", "show", provider).contains("https://idp.example.org/sso"));
    run("identity", "provider", "delete", provider);
    assertNotEquals(0, status("identity", "provider", "show", provider));
  }
}
