/*
 * Runs commands of the tool through PlatformRun, whose server hands the data APIs of catalogs to
 * an in-memory LocalDataService. start creates one catalog that every test shares, so grants and
 * links on it made by one test remain for the tests after it. Tests give their projects, users and
 * external ids distinct names so their assertions do not see each other's objects. run strips
 * colour codes from the output, and failing commands go through platform.fail, which answers the
 * error stream instead.
 */
package com.here.platform.cli.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.data.local.dataservice.server.LocalDataService;
import com.here.platform.data.local.dataservice.server.LocalDataServiceConfig;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Organization, permission, resource and role commands, run from the tool's start against the stand-in. */
class AccessCommandsTest {

  /**
   * REALM is the realm the tests use as the source of trusts and as the holder of access filters.
   * CALLER is the HRN under which the app named "caller" shows up in grant and access listings.
   */
  private static final String REALM = "hrn:here:account::local:realm/local";
  private static final String CALLER = "hrn:here:account::local:app/caller";

  /**
   * Static so that one folder serves the whole class: it holds the credentials file, the secret's
   * content and the identity-provider metadata files.
   */
  @TempDir
  static Path dir;
  /**
   * These fields are set once in start and shared by all tests; catalog holds the HRN of the
   * shared catalog.
   */
  private static LocalDataService dataService;
  private static PlatformRun platform;
  private static String catalog;

  @BeforeAll
  static void start() throws Exception {
    dataService = new LocalDataService(new LocalDataServiceConfig.Builder()
        .withMemoryMode(true).withListRemoteCatalogs(false).build());
    // PlatformRun writes its credentials file into dir and starts its server before any command
    // runs.
    platform = new PlatformRun(dir);
    // The data service has to be started first, because its URL only exists once start returns it.
    platform.handDataApisTo(dataService.start().toString());
    // With --json the create command prints an object whose "hrn" field is the new catalog's HRN.
    catalog = new JSONObject(run("catalog", "create", "access", "Access", "--summary", "roads",
        "--description", "roads of the city", "--json")).getString("hrn");
  }

  @AfterAll
  static void stop() {
    // The platform server is closed before the data service it hands data APIs to is stopped.
    platform.close();
    dataService.stop();
  }

  /** The command's output without colours. */
  private static String run(String... command) {
    return platform.run(command).replaceAll("\u001B\\[[;\\d]*m", "");
  }

  @Test
  void orgListsItsMembersAndKeepsTrusts() {
    // With --quiet the create command prints only the group's id, which later commands take as
    // their argument.
    String group = run("group", "create", "reviewers", "--quiet");
    run("group", "member", "add", group, "--user", "HERE-dana");
    // The user added by the bare id HERE-dana is listed under its full account HRN.
    assertTrue(run("org", "user", "list", "--quiet").contains("hrn:here:account::local:user/HERE-dana"));
    // The group list shows each group as its id and name joined by "|".
    assertTrue(run("org", "group", "list").contains(group + "|reviewers"));
    assertTrue(run("org", "app", "list").contains("caller"));
    // This needs no assertion of its own, because run already requires exit code 0.
    run("org", "invitation", "list");

    String target = "hrn:here:account::partner:realm/partner";
    // The quiet trust list prints each trust as its source and target HRNs joined by a comma.
    run("org", "trust", "create", REALM, target, "--target-project-required=true");
    assertEquals(REALM + "," + target, run("org", "trust", "list", "--quiet"));
    String other = "hrn:here:account::other:realm/other";
    run("org", "trust", "create", REALM, other);
    // Two trusts exist at this point, and --limit=1 cuts the listing down to one line.
    assertEquals(1, run("org", "trust", "list", "--limit=1", "--quiet").lines().count());
    run("org", "trust", "delete", REALM, other);
    // The trust that remains still shows the requirement set when it was created with
    // --target-project-required=true.
    assertTrue(run("org", "trust", "show", REALM, target).contains("and requires linkable resource"));
    run("org", "trust", "delete", REALM, target);
    // Once both trusts are deleted the quiet list is empty, because run trims the output to "".
    assertEquals("", run("org", "trust", "list", "--quiet"));
  }

  @Test
  void catalogPermissionsAreGrantedListedReportedAndRevoked() {
    run("catalog", "permission", "grant", catalog, "--read", "--write", "--app", "caller");
    run("catalog", "permission", "grant", catalog, "--read", "--user", "HERE-erin");
    String granted = run("catalog", "permission", "list", catalog);
    // (?s) lets .* span lines, and \R matches a line break. The two actions may appear in either
    // order, so both orders are accepted. The output is the failure message.
    assertTrue(granted.matches("(?s).*" + CALLER + " +app +" + REALM
        + " +(read, write|write, read)\\R.*"), granted);
    assertTrue(granted.contains("hrn:here:account::local:user/HERE-erin"), granted);
    // The generic permission list names the same grant by its actions readResource and
    // writeResource, again in either order.
    assertTrue(run("permission", "list", catalog).matches(
        "(?s).*" + catalog + " +(readResource,writeResource|writeResource,readResource) .*"));
    // The report for HERE-erin shows the read granted at the catalog command as "allow
    // readResource".
    assertTrue(run("permission", "report", "hrn:here:account::local:user/HERE-erin")
        .matches("(?s).*allow readResource +for " + catalog + " .*"));

    // Only write is revoked, so the caller's row must end in "read" alone.
    run("catalog", "permission", "revoke", catalog, "--write", "--app", "caller");
    assertTrue(run("catalog", "permission", "list", catalog)
        .matches("(?s).*" + CALLER + " +app +" + REALM + " +read\\R.*"));
  }

  @Test
  void resourceIsMadeLinkableAndGivenAHomeProject() {
    // The create command does not print the project's HRN, so the test builds it from the project
    // id on the next line.
    run("project", "create", "access-works", "Access works", "--skip-sharing-with-user");
    String project = "hrn:here:authorization::local:project/access-works";
    run("resource", "link", "availability", "create", catalog, "--available-to", project,
        "--actions", "readResource");
    // update replaces the availability's actions, going from readResource alone to both actions,
    // and show then lists them as "readResource, writeResource".
    run("resource", "link", "availability", "update", catalog, "--available-to", project,
        "--actions", "readResource", "writeResource");
    assertTrue(run("resource", "link", "availability", "show", catalog, "--available-to", project)
        .contains("readResource, writeResource"));
    assertTrue(run("resource", "type", "list").matches("(?s).*data +catalog.*"));
    // The quiet action list prints one action per line, giving exactly
    // "readResource\nwriteResource".
    assertEquals("readResource\nwriteResource", run("resource", "action", "list", "catalog",
        "available-to-link", "--quiet"));
    // Adding the project to the catalog marks it as "home" in the catalog's project list.
    run("resource", "project", "add", catalog, project);
    assertTrue(run("resource", "project", "list", catalog).matches("(?s).*" + project + " +home.*"));
    run("resource", "project", "remove", catalog, project);
    assertFalse(run("resource", "project", "list", catalog).contains(project));
    run("resource", "link", "availability", "delete", catalog, "--available-to", project);
    assertFalse(run("resource", "link", "availability", "list", catalog).contains(project));
  }

  @Test
  void roleIsAssignedListedAndRevoked() {
    run("project", "create", "access-roles", "Access roles", "--skip-sharing-with-user");
    // The test relies on the quiet role list of a new project being a single role id, which it
    // then uses directly as an argument.
    String role = run("role", "list", "hrn:here:authorization::local:project/access-roles", "--quiet");
    assertTrue(run("role", "show", role).contains("hrn:here:authorization::local:project/access-roles"));
    String user = "hrn:here:account::local:user/HERE-frank";
    // The assignment shows from both sides: in the user's list of roles and in the role's list of
    // entities.
    run("role", "assignment", "add", role, user);
    assertTrue(run("role", "assignment", "list", user).contains(role));
    assertTrue(run("role", "assignment", "entity", "list", role).contains(user));
    run("role", "assignment", "remove", role, user);
    assertFalse(run("role", "assignment", "entity", "list", role).contains(user));
  }

  @Test
  void schemaWithoutGrantsListsNoEntity() {
    // No grants on this schema HRN are made in this class, so the quiet list is empty.
    assertEquals("", run("schema", "permission", "list", "hrn:here:schema:::com.example:roads:1.0.0",
        "--quiet"));
  }

  @Test
  void unknownAppIsNotMadeAProjectOrGroupMember() {
    run("project", "create", "access-members", "Access members", "--skip-sharing-with-user");
    String project = "hrn:here:authorization::local:project/access-members";
    // fail requires a non-zero exit code and answers the error stream, which must name the missing
    // app.
    assertTrue(platform.fail("project", "access", "grant", project, "--app", "nosuch")
        .contains("App nosuch not found"));
    // The failed grant leaves the existing access list in place, and CALLER is still in it.
    assertTrue(run("project", "access", "list", project, "--quiet").contains(CALLER));
    String group = run("group", "create", "access-members", "--quiet");
    assertTrue(platform.fail("group", "member", "add", group, "--app", "nosuch")
        .contains("App nosuch not found"));
  }

  @Test
  void projectResourceKeepsALinkPerExternalId() {
    run("project", "create", "access-links", "Access links", "--skip-sharing-with-user");
    String project = "hrn:here:authorization::local:project/access-links";
    run("resource", "link", "availability", "create", catalog, "--available-to", project,
        "--actions", "readResource");
    // The same catalog is linked twice, once with the external id ext-42 and once without one. The
    // list then holds a row for each.
    run("project", "resource", "link", project, catalog, "--actions", "readResource",
        "--external-id", "ext-42");
    run("project", "resource", "link", project, catalog, "--actions", "readResource");
    String links = run("project", "resource", "list", project);
    // This pattern matches the row that ends in ext-42.
    assertTrue(links.matches("(?s).*" + catalog + " .* readResource +ext-42\\b.*"), links);
    // This pattern matches a row where readResource is followed only by spaces and then a line
    // break or the end, that is the link without an external id.
    assertTrue(links.matches("(?s).*" + catalog + " .* readResource *(\\R.*)?"), links);
  }

  @Test
  void unlinkingOneExternalIdKeepsTheOthers() {
    run("project", "create", "access-unlinks", "Access unlinks", "--skip-sharing-with-user");
    String project = "hrn:here:authorization::local:project/access-unlinks";
    run("resource", "link", "availability", "create", catalog, "--available-to", project,
        "--actions", "readResource");
    // Two links to the same catalog are made, which differ only in their external id.
    for (String externalId : new String[] {"ext-1", "ext-2"}) {
      run("project", "resource", "link", project, catalog, "--actions", "readResource",
          "--external-id", externalId);
    }
    // Unlinking with --external-id ext-1 removes only that link, so ext-2 is still listed.
    run("project", "resource", "unlink", project, catalog, "--external-id", "ext-1");
    String links = run("project", "resource", "list", project);
    assertTrue(links.contains("ext-2") && !links.contains("ext-1"), links);
    // Unlinking without an external id removes the remaining link, so the catalog drops out of the
    // project's resources.
    run("project", "resource", "unlink", project, catalog);
    assertFalse(run("project", "resource", "list", project).contains(catalog));
  }

  @Test
  void actionGrantedTwiceIsGoneAfterOneRevoke() {
    // The same read grant is made twice for HERE-gina, and a single revoke must remove her from
    // the list.
    for (int i = 0; i < 2; i++) {
      run("catalog", "permission", "grant", catalog, "--read", "--user", "HERE-gina");
    }
    run("catalog", "permission", "revoke", catalog, "--read", "--user", "HERE-gina");
    assertFalse(run("catalog", "permission", "list", catalog).contains("HERE-gina"));
  }

  @Test
  void identityProviderUpdateTakesTheNewMetadata() throws Exception {
    // The provider is created with one SSO location, and update gives it metadata that has
    // another. show must then report the new location.
    String provider = provider("https://idp.example.org/sso");
    run("identity", "provider", "update", provider, "--metadata-source",
        metadata("https://idp.example.net/sso").toString());
    assertTrue(run("identity", "provider", "show", provider).contains("https://idp.example.net/sso"));
  }

  @Test
  void accessFiltersSetOnTheRealmAreShownAndListed() {
    String first = "hrn:here:authorization::local:filter/FILTER-roads";
    String second = "hrn:here:authorization::local:filter/FILTER-rails";
    // Before any filter is set on the realm, show fails with "not found".
    assertTrue(platform.fail("permission", "access", "show", REALM).contains("not found"));
    run("permission", "access", "set", REALM, first);
    run("permission", "access", "set", REALM, second);
    // Setting a second filter makes it the realm's filter. The filter list still has both, printed
    // first then second.
    assertEquals(second, run("permission", "access", "show", REALM, "--quiet"));
    assertEquals(first + "\n" + second, run("permission", "access", "filter", "list", "--quiet"));
    // Filter show prints a table whose "HRN" row holds the filter's HRN.
    assertTrue(run("permission", "access", "filter", "show", first)
        .matches("(?s).*HRN +" + first + "\\R.*"));
    assertTrue(platform.fail("permission", "access", "filter", "show",
        "hrn:here:authorization::local:filter/FILTER-none").contains("not found"));
  }

  @Test
  void secretGrantedToTheCallerIsInItsPermissions() throws Exception {
    Path content = Files.writeString(dir.resolve("secret"), "password");
    // --grant-read-to gives CALLER read on the new secret, and --quiet makes the command print
    // only the secret's HRN.
    String secret = run("secret", "create", "access-secret", content.toString(), "custom",
        "--grant-read-to", CALLER, "--quiet");
    // The grant shows in the secret's permissions as readResource.
    assertTrue(run("permission", "list", secret).matches("(?s).*" + secret + " +readResource\\b.*"));
  }

  @Test
  void deviceSignedInThroughAProviderIsFoundUpdatedAndDeleted() throws Exception {
    String provider = provider("https://idp.example.org/sso");
    // The sign-in answers JSON whose "device" field is the device's HRN. A second sign-in with the
    // same provider and external id answers that same device.
    String device = new JSONObject(signIn(provider, "sensor-2")).getString("device");
    assertEquals(device, new JSONObject(signIn(provider, "sensor-2")).getString("device"));
    // find looks the device up by provider and external id. With --quiet it prints just the device
    // HRN.
    assertEquals(device, run("device", "find", "--provider", provider, "--external-id", "sensor-2",
        "--quiet"));
    // After the update, show lists the device as "enabled false".
    run("device", "update", device, "--enabled", "false");
    assertTrue(run("device", "show", device).matches("(?s).*enabled +false.*"));
    run("device", "delete", device);
    // Once deleted, the device can no longer be shown, and the tool exits non-zero with "not
    // found".
    assertTrue(platform.fail("device", "show", device).contains("not found"));
  }

  /**
   * Writes SAML-style metadata whose entityID is ssoUrl plus "/entity" and whose single sign-on
   * Location is ssoUrl. Each call makes a new temporary file in dir, so two calls do not overwrite
   * each other.
   */
  private static Path metadata(String ssoUrl) throws IOException {
    return Files.writeString(Files.createTempFile(dir, "idp", ".xml"),
        "<EntityDescriptor entityID=\"" + ssoUrl + "/entity\"><SingleSignOnService Location=\""
        + ssoUrl + "\"/></EntityDescriptor>");
  }

  /**
   * Creates a provider named "corp" of type "generic" from fresh metadata. The replaceAll keeps
   * only the captured HRN: for output "Created hrn:here:account::local:samlIdentityProvider/abc1
   * done" it answers "hrn:here:account::local:samlIdentityProvider/abc1". If nothing matches, the
   * whole output is answered unchanged.
   */
  private static String provider(String ssoUrl) throws IOException {
    String created = run("identity", "provider", "create", "corp", "generic", metadata(ssoUrl).toString());
    return created.replaceAll("(?s).*(hrn:here:account::local:samlIdentityProvider/\\w+).*", "$1");
  }

  /** A device's sign-in through the provider, as the README's curl line makes it. */
  private static String signIn(String provider, String externalId) throws Exception {
    // POSTs a JSON body with "identityProvider" and "externalId" to the server's signIn path and
    // answers the raw response body.
    return HttpClient.newHttpClient().send(HttpRequest.newBuilder(
        URI.create(platform.origin() + "/authentication/v1.1/devices/signIn"))
        .POST(HttpRequest.BodyPublishers.ofString(new JSONObject()
            .put("identityProvider", provider).put("externalId", externalId).toString())).build(),
        HttpResponse.BodyHandlers.ofString()).body();
  }

  @Test
  void deviceThatNoSignInMadeIsNotFound() {
    // The tool prints this message on standard output and still exits 0, because run would fail
    // the test on any other exit code.
    assertEquals("No device account found for given parameters", run("device", "find", "--provider",
        "hrn:here:account::local:samlIdentityProvider/corp", "--external-id", "sensor-1"));
  }
}
