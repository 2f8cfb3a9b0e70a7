/*
 * Creates a local copy of a remote catalog from its HRN. executeVerbose picks either CopyInit,
 * which copies the configuration only, or CopyInitAndPull, which gets the shared stream and
 * version options. setupInitCommand then applies the remaining options. Each --filter argument is
 * split by parseLayerFilter, matched by parseFilter against the list, bounding-box, regex, query
 * and glob syntaxes, and merged per layer by unionFilters. After execute() succeeds, the local HRN
 * of the copy is reported.
 */
package com.here.platform.cli.commands.local.catalog.copy;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.splitter.NonAlteringSplitter;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.local.dataservice.tools.copy.AbstractCopyInit;
import com.here.platform.data.local.dataservice.tools.copy.BoundingBoxFilter;
import com.here.platform.data.local.dataservice.tools.copy.CopyInit;
import com.here.platform.data.local.dataservice.tools.copy.CopyInitAndPull;
import com.here.platform.data.local.dataservice.tools.copy.Filter;
import com.here.platform.data.local.dataservice.tools.copy.GlobFilter;
import com.here.platform.data.local.dataservice.tools.copy.ListFilter;
import com.here.platform.data.local.dataservice.tools.copy.OrFilter;
import com.here.platform.data.local.dataservice.tools.copy.PartitionFilter;
import com.here.platform.data.local.dataservice.tools.copy.QueryFilter;
import com.here.platform.data.local.dataservice.tools.copy.RegexFilter;
import com.here.platform.data.local.dataservice.tools.copy.TilingScheme;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

@Parameters(
    commandDescription =
        "Creates a local copy of a catalog\n"
            + "If the local copy already exists, this is a no operation, unless the new copy "
            + "configuration is incompatible with the existing copy")
public class Create extends CommonPullParameters {

  @Parameter(description = "<catalog HRN>", required = true)
  private String hrnString;

  @Parameter(
      names = "--id",
      description =
          "Local catalog ID. By default the remote " + "catalog's ID is used")
  private String id;

  @Parameter(
      names = "--minimum-version",
      description =
          "Minimum catalog version that will be copied\n" + "  By default is the value of --version")
  private Long minimumVersion;

  @Parameter(
      names = "--index-since",
      description =
          "Initial timestamp used to query index layers. By default is the epoch")
  private Long indexSinceTime;

  @Parameter(
      names = "--include",
      variableArity = true,
      description =
          "Layer wildcards to be copied. If not specified, all input layers not explicitly excluded "
              + "are included\n"
              + "  Wildcards can be:\n"
              + "  layer-id                         Ex: topology-geometry\n"
              + "  [layer-type:partitioning-scheme] Ex: [versioned:heretile]\n"
              + "  [layer-type]                     Ex: [stream]\n"
              + "  [partitioning-scheme]            Ex: [generic]")
  private List<String> includedLayers;

  @Parameter(
      names = "--exclude",
      variableArity = true,
      description =
          "Layer wildcards to be skipped during a copy\n"
              + "  Wildcards can be:\n"
              + "  layer-id                         Ex: topology-geometry\n"
              + "  [layer-type:partitioning-scheme] Ex: [versioned:heretile]\n"
              + "  [layer-type]                     Ex: [stream]\n"
              + "  [partitioning-scheme]            Ex: [generic]")
  private List<String> excludedLayers;

  @Parameter(
      names = "--filter",
      variableArity = true,
      splitter = NonAlteringSplitter.class,
      description =
          "Specifies the filter used for a certain layer or layer wildcard when data is downloaded\n"
              + "  Filters have the format layer-or-wildcard=<"
              + "list:partition1,partition2,...|"
              + "regex:partition-regex|"
              + "glob:glob-expression|"
              + "query:index-query|"
              + "bounding-box:north,south,east,west[:tilelevel1,tilelevel2,...[:<heretile|mercator|nds|mos|native>]]>\n"
              + "  For index layers, query should not include the timewindow index. This is automatically "
              + "included every time olp local catalog copy update is used\n"
              + "  Examples:\n"
              + "  layer1=list:partition1,partition2,partition3\n"
              + "  layer2=regex:^20147700\n"
              + "  [heretile]=bounding-box:52.67551,52.33826,13.76116,13.08835\n"
              + "  index-layer=query:tile=INBOUNDINGBOX=(52.67551,52.33826,13.76116,13.08835)\n"
              + "  objectstore-layer=glob:root/**/*.csv")
  private List<String> filter;

  @Parameter(
      names = "--configuration-only",
      description = "Copies the catalog configuration only, without downloading any data")
  protected boolean configurationOnly = false;

  @Parameter(
      names = "--force",
      description = "Forces re-initialization if the local catalog exists and the existing copy "
              + "configuration differs from the provided on")
  private boolean force = false;

  @Parameter(
      names = "--copy-schemas",
      description =
              "Downloads the schema bundles used by the catalog in the local artifact "
                      + "folder. Useful for offline inspection")
  protected boolean copySchema = false;

  /**
   * Splits an argument at its first '=': the layer part cannot contain '=', the filter part may.
   * Neither part may contain whitespace. Example: "index-layer=query:tile=INBOUNDINGBOX=(1,2,3,4)"
   * gives the layer "index-layer" and the filter "query:tile=INBOUNDINGBOX=(1,2,3,4)".
   */
  private Pattern filterPattern = Pattern.compile("([^=]+)=([^\\s]+)");
  private Pattern listFilterPattern = Pattern.compile("list:([^\\s]+)");
  /**
   * Four signed decimals (north, south, east, west), then up to two ':'-prefixed parts, a
   * zoom-level list and a tiling scheme name, either of which may be empty as in
   * "bounding-box:1,2,3,4::heretile". A value such as 1.2.3 passes this pattern but makes
   * Double.parseDouble throw NumberFormatException.
   */
  private Pattern boundingBoxFilterPattern = Pattern.compile(
      "bounding-box:([-+]?[0-9\\.]+),([-+]?[0-9\\.]+),([-+]?[0-9\\.]+),([-+]?[0-9\\.]+)"
          + "(?::([^\\s:]*))?"
          + "(?::([^\\s:]*))?");
  /**
   * The regex, query and glob patterns take everything after their prefix verbatim; matches()
   * anchors the whole string, so the prefix must open the filter part.
   */
  private Pattern regexFilterPattern = Pattern.compile("regex:(.+)");
  private Pattern queryFilterPattern = Pattern.compile("query:(.+)");
  private Pattern globFilterPattern = Pattern.compile("glob:(.+)");

  /**
   * Configuration-only copies select FAST_WARM_UP, and copies that download data select
   * PERFORMANCE.
   */
  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (configurationOnly) {
      return ClientConfigurationMode.FAST_WARM_UP;
    }
    return ClientConfigurationMode.PERFORMANCE;
  }

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(hrnString);

    AbstractCopyInit<?> init;
    // Only the pulling variant receives the stream limit, stream timeout and --version through
    // configurePull. CopyInit gets none of them, though --version still sets the default minimum
    // version in setupInitCommand.
    if (configurationOnly) {
      init = new CopyInit(hrn, context.getActorSystem());
    } else {
      CopyInitAndPull initAndPull = new CopyInitAndPull(hrn, context.getActorSystem());
      configurePull(initAndPull);
      init = initAndPull;
    }

    setupInitCommand(init, context);

    try {
      init.execute();
    } catch (Exception e) {
      throw new RuntimeException(e.getMessage());
    }

    // init.id() is read only after execute() has returned. The other HRN parts are fixed: "local",
    // "data" and two empty strings.
    HRN localHrn = new HRN("local", "data", "", "", init.id());
    return "Local catalog " + ConsoleFormatHelper.formatHrn(localHrn) + " created";
  }

  /**
   * Options that are null or empty are not passed on, so the command keeps its own setting for
   * them. force and copySchema are always passed.
   */
  private void setupInitCommand(AbstractCopyInit<?> command, ExecutionContext context) {
    if (id != null) {
      command.withId(id);
    }

    // Both layer lists go through a HashSet, so repeated wildcards collapse and their order is
    // lost.
    if (includedLayers != null && !includedLayers.isEmpty()) {
      command.withLayers(new HashSet<>(includedLayers));
    }

    if (excludedLayers != null && !excludedLayers.isEmpty()) {
      command.withExcludedLayers(new HashSet<>(excludedLayers));
    }

    command.withForce(force);

    // When --minimum-version is absent, it falls back to --version. With --version 5 alone,
    // withMinimumVersion(5) is called; with neither option, no minimum version is set. The
    // fallback is written into the field itself.
    if (minimumVersion == null) {
      minimumVersion = toVersion;
    }

    if (minimumVersion != null) {
      command.withMinimumVersion(minimumVersion);
    }

    if (indexSinceTime != null) {
      command.withSinceTime(indexSinceTime);
    }

    if (filter != null) {
      // Each argument becomes a (layer, filter) pair, and the pairs are grouped by layer, so
      // "a=list:p1" and "a=regex:^p" end up as one entry for a. Since groupingBy leaves unique
      // keys, toMap never meets a duplicate. A parse error here aborts the setup before anything
      // executes.
      Map<String, Filter> filterByLayer =
          filter
              .stream()
              .map(this::parseFilter)
              .collect(Collectors.groupingBy(Pair::getKey))
              .entrySet()
              .stream()
              .collect(Collectors.toMap(Map.Entry::getKey, entry -> unionFilters(entry.getValue())));

      command.withFilters(filterByLayer);
    }

    command.withCopySchemaBundles(copySchema);

    context.getLocalDataServiceFolder().ifPresent(command::withLocalDirectory);

    command.withClientSettings(
        DataClientSettingsHelper.getSettings(context, DataClient.get(context.getActorSystem())));

    if (isQuiet(context.getDefaultOutputFormat())) {
      command.quiet();
    }
  }

  /**
   * A layer with a single filter keeps it as is, whatever its type. With two or more, each must be
   * a PartitionFilter, and they are merged into one OrFilter. The first filter of another type
   * ends the merge with a RuntimeException that names it.
   */
  private Filter unionFilters(List<Pair<String, Filter>> filters) {
    if (filters.size() == 1) {
      return filters.get(0).getValue();
    } else {
      OrFilter.Builder builder = new OrFilter.Builder();
      filters.forEach(
          (p) -> {
            if (p.getValue() instanceof PartitionFilter) {
              builder.add(p.getValue());
            } else {
              throw new RuntimeException(
                  "Filter [" + p.getValue() + "] cannot be combined with other filters");
            }
          });
      return builder.build();
    }
  }

  /**
   * Each syntax needs its own prefix, so at most one of the five parsers can match, and the first
   * match is used. A filter part with none of these prefixes, such as "foo:bar", throws a
   * RuntimeException that names it.
   */
  private Pair<String, Filter> parseFilter(String string) {
    Pair<String, String> layerAndFilter = parseLayerFilter(string);

    String layer = layerAndFilter.getKey();
    String filterString = layerAndFilter.getValue();

    Filter filter =
        parseListFilter(filterString)
            .orElseGet(
                () ->
                    parseBoundingBoxFilter(filterString)
                        .orElseGet(
                            () ->
                                parseRegexFilter(filterString)
                                    .orElseGet(
                                        () ->
                                            parseQueryFilter(filterString)
                                                .orElseGet(
                                                    () ->
                                                        parseGlobFilter(filterString)
                                                            .orElseThrow(
                                                                () ->
                                                                    new RuntimeException(
                                                                        "Cannot parse filter configuration ["
                                                                            + filterString
                                                                            + "]"))))));

    return new ImmutablePair<>(layer, filter);
  }

  private Pair<String, String> parseLayerFilter(String string) {
    Matcher matcher = filterPattern.matcher(string);
    // A full match is required: "=list:a" (empty layer), an argument without '=', or one
    // containing whitespace is rejected here.
    if (!matcher.matches()) {
      throw new RuntimeException(
          "Cannot extract layer and filter configuration from argument [" + string + "]");
    }

    return new ImmutablePair<>(matcher.group(1), matcher.group(2));
  }

  private Optional<Filter> parseListFilter(String string) {
    Matcher matcher = listFilterPattern.matcher(string);
    if (!matcher.matches()) {
      return Optional.empty();
    }

    // String.split keeps inner empty entries but drops trailing ones: "list:a,,b" gives a, "", b,
    // while "list:a,b," gives a, b.
    String[] partitions = matcher.group(1).split(",");

    @SuppressWarnings({"unchecked"})
    Filter filter = new ListFilter.Builder().addAll(Arrays.asList(partitions)).build();
    return Optional.of(filter);
  }

  private Optional<Filter> parseBoundingBoxFilter(String string) {
    Matcher matcher = boundingBoxFilterPattern.matcher(string);
    if (!matcher.matches()) {
      return Optional.empty();
    }

    double north = Double.parseDouble(matcher.group(1));
    double south = Double.parseDouble(matcher.group(2));
    double east = Double.parseDouble(matcher.group(3));
    double west = Double.parseDouble(matcher.group(4));

    // An absent or empty zoom part yields an empty list; otherwise "12,13" becomes [12, 13]. A
    // non-numeric entry makes Integer.parseInt throw NumberFormatException.
    List<Integer> zoomLevels =
        (List<Integer>)
            optionallyEmpty(matcher.group(5))
                .map(
                    z ->
                        Arrays.stream(z.split(","))
                            .map(Integer::parseInt)
                            .collect(Collectors.toList()))
                .orElse(Collections.emptyList());

    Optional<TilingScheme> tilingScheme =
        optionallyEmpty(matcher.group(6)).map(TilingScheme::fromString);

    // The builder takes the values as west, south, east, north. For
    // "bounding-box:52.67551,52.33826,13.76116,13.08835", that is (13.08835, 52.33826, 13.76116,
    // 52.67551).
    BoundingBoxFilter.Builder builder = new BoundingBoxFilter.Builder(west, south, east, north);
    builder.zoomLevels(zoomLevels);
    tilingScheme.ifPresent(builder::tilingScheme);

    return Optional.of(builder.build());
  }

  private Optional<Filter> parseRegexFilter(String string) {
    Matcher matcher = regexFilterPattern.matcher(string);
    if (!matcher.matches()) {
      return Optional.empty();
    }

    return Optional.of(new RegexFilter(matcher.group(1)));
  }

  private Optional<Filter> parseQueryFilter(String string) {
    Matcher matcher = queryFilterPattern.matcher(string);
    if (!matcher.matches()) {
      return Optional.empty();
    }

    return Optional.of(new QueryFilter(matcher.group(1)));
  }

  private Optional<Filter> parseGlobFilter(String string) {
    Matcher matcher = globFilterPattern.matcher(string);
    if (!matcher.matches()) {
      return Optional.empty();
    }

    return Optional.of(new GlobFilter(matcher.group(1)));
  }

  /**
   * Treats null (group not matched) and "" (group matched nothing) alike as absent, so either
   * optional bounding-box part can be left out or left empty.
   */
  private Optional<String> optionallyEmpty(String string) {
    return Optional.ofNullable(string)
        .flatMap(s -> s.isEmpty() ? Optional.empty() : Optional.of(s));
  }
}
