/*
 * Shared helpers for the interactive map layer commands: a lazily built JSON mapper, a layer type
 * check, and blocking wrappers around query calls that fetch features, feature counts and change
 * history. Each query wrapper waits on the returned future, so callers get plain values rather
 * than futures.
 */
package com.here.platform.cli.commands.catalog.layer.feature;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.module.scala.DefaultScalaModule;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.LayerTypeName;
import com.here.platform.data.client.model.geojson.BoundingBox;
import com.here.platform.data.client.model.geojson.Changeset;
import com.here.platform.data.client.model.geojson.ChangesetStatistics;
import com.here.platform.data.client.model.geojson.Feature;
import com.here.platform.data.client.model.geojson.FeatureCollection;
import com.here.platform.data.client.model.geojson.SearchParam;
import com.here.platform.data.client.model.geojson.Statistics;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.apache.pekko.NotUsed;
import org.apache.pekko.actor.ActorSystem;
import org.apache.pekko.japi.Pair;
import org.apache.pekko.stream.Materializer;
import org.apache.pekko.stream.javadsl.Source;
import org.apache.pekko.stream.javadsl.StreamConverters;

public class FeatureUtil {

  /**
   * Built on the first getObjectMapper call and reused on every later call.
   */
  private static ObjectMapper objectMapper;

  /**
   * Registers the Scala module for Scala-typed model classes and FeatureSerializer for Feature
   * values, and leaves null fields out when writing.
   */
  public static ObjectMapper getObjectMapper() {
    if (objectMapper == null) {
      objectMapper = new ObjectMapper();
      SimpleModule featureSerializerModule = new SimpleModule();
      featureSerializerModule.addSerializer(Feature.class, new FeatureSerializer());
      objectMapper.registerModules(new DefaultScalaModule(), featureSerializerModule);
      objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }
    return objectMapper;
  }

  /**
   * Looks up the layer's type and throws a RuntimeException for anything other than
   * InteractiveMap, before callers read or write any features.
   */
  public static void validateInteractiveMapLayer(QueryApi queryApi, String layerName)
      throws ExecutionException, InterruptedException {
    LayerTypeName layerType = DataCommandUtil.getLayerType(queryApi, layerName);
    if (layerType != LayerTypeName.InteractiveMap) {
      throw new RuntimeException("Only layer of type Interactive Map is supported");
    }
  }

  /**
   * Chooses one query by which argument is set, in this order of precedence: ids, then bbox, then
   * filter, and otherwise a plain iteration over the layer. The ids query uses neither filter nor
   * limit, and an absent limit is passed as OptionalInt.empty(). Every branch blocks on its future
   * with get().
   */
  static FeatureCollection getFeatureCollectionResult(QueryApi queryApi, String layerName,
                                                      List<String> ids,
                                                      BoundingBox bbox,
                                                      List<SearchParam> filter,
                                                      Integer limit) throws ExecutionException,
                                                                            InterruptedException {
    final FeatureCollection featureCollection;
    if (ids != null) {
      featureCollection = queryApi.getFeatureCollectionByIds(layerName, ids, Collections.emptySet())
                           .toCompletableFuture().get();
    } else if (bbox != null) {
      featureCollection = queryApi
                           .getFeatureCollectionByBbox(layerName, bbox, new HashSet<>(filter),
                               Collections.emptySet(),
                               limit != null ? OptionalInt.of(limit) : OptionalInt.empty())
                           .toCompletableFuture().get();
    } else if (filter != null) {
      featureCollection = queryApi
                           .getFeatureCollectionBySearchParam(layerName, new HashSet<>(filter),
                               Collections.emptySet(),
                               limit != null ? OptionalInt.of(limit) : OptionalInt.empty())
                           .toCompletableFuture().get();
    } else {
      featureCollection = queryApi
                           .getFeatureCollectionByIterate(layerName, Optional.empty(),
                               Collections.emptySet(),
                               limit != null ? OptionalInt.of(limit) : OptionalInt.empty())
                           .toCompletableFuture().get();
    }
    return featureCollection;
  }

  /**
   * Uses join() rather than get(), so failures arrive as an unchecked CompletionException and the
   * method declares no checked exceptions.
   */
  public static Long getFeatureCount(QueryApi queryApi, String layerName) {
    Statistics statistics = queryApi.getIMLStatistics(layerName).toCompletableFuture().join();
    return statistics.getCount().getValue();
  }

  /**
   * Reads the layer's version range from its change statistics, then streams every changeset from
   * minVersion to maxVersion and collects them into a map keyed by version.
   */
  public static Map<Long, Changeset> getFeatureChanges(QueryApi queryApi,
      ActorSystem actorSystem, String layerName)
      throws ExecutionException, InterruptedException {
    ChangesetStatistics stats = getFeatureChangeStatistic(queryApi, layerName);
    long maxVersion = stats.getMaxVersion();
    long minVersion = stats.getMinVersion();
    // Both versions are -1 when the layer has no changes
    if (minVersion == -1L && maxVersion == -1L) {
      return Collections.emptyMap();
    }
    final Source<Pair<Long, Changeset>, NotUsed> changes =
        queryApi
            .getFeatureChanges(layerName, minVersion, maxVersion, OptionalInt.empty())
            .toCompletableFuture().get();
    // The Pekko source is materialised as a blocking Java stream, which collect drains.
    // Collectors.toMap throws IllegalStateException if two pairs share the same version.
    return changes.runWith(
        StreamConverters.<Pair<Long, Changeset>>asJavaStream(),
        Materializer.createMaterializer(actorSystem))
        .collect(Collectors.toMap(Pair::first, Pair::second));
  }

  /**
   * Blocks on the statistics call whose min and max versions bound the range that
   * getFeatureChanges requests.
   */
  private static ChangesetStatistics getFeatureChangeStatistic(QueryApi queryApi,
                                                              String layerName)
      throws ExecutionException, InterruptedException {
    return queryApi.getFeatureChangesStatistics(layerName).toCompletableFuture().get();
  }
}
