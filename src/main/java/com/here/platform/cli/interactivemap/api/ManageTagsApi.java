package com.here.platform.cli.interactivemap.api;

import com.here.platform.cli.interactivemap.ApiClient;
import com.here.platform.cli.interactivemap.EncodingUtils;
import com.here.platform.cli.interactivemap.model.MapTag;
import com.here.platform.cli.interactivemap.model.Tag;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ManageTagsApi extends ApiClient.Api {


  /**
   * Create Map tag
   * Create a new custom tag for a Map.
  * @param mapHrn The Map's unique identifier or HRN. (required)
  * @param mapTag Tag to be created. (required)
  * @return MapTag
   */
  @RequestLine("POST /maps/{mapHrn}/tags")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  MapTag createMapTag(@Param("mapHrn") String mapHrn, MapTag mapTag);
  
  


  /**
   * Create a new tag
   * Create a new tag to the layer\&#39;s catalog.
  * @param layerId The layer ID (required)
  * @param catalogHrn The catalog&#39;s unique identifier or HRN. (required)
  * @param tag Tag to be created. (required)
  * @return Tag
   */
  @RequestLine("POST /catalogs/{catalogHrn}/layers/{layerId}/tags")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  Tag createTag(@Param("layerId") String layerId, @Param("catalogHrn") String catalogHrn, Tag tag);
  
  


  /**
   * Delete a Map tag
   * Delete a Map tag.
  * @param tagId The tag&#39;s unique ID for the Map. (required)
  * @param mapHrn The Map&#39;s unique identifier or HRN. (required)
  * @return MapTag
   */
  @RequestLine("DELETE /maps/{mapHrn}/tags/{tagId}")
  @Headers({
    "Accept: application/json",
  })
  MapTag deleteMapTag(@Param("tagId") String tagId, @Param("mapHrn") String mapHrn);
  
  


  /**
   * Delete a tag
   * Delete a tag from the layer\&#39;s catalog by the tag ID.
  * @param layerId The layer ID to which the tag belongs. (required)
  * @param tagId The tag&#39;s unique ID for the layer. (required)
  * @param catalogHrn The catalog&#39;s unique identifier or HRN. (required)
  * @return Tag
   */
  @RequestLine("DELETE /catalogs/{catalogHrn}/layers/{layerId}/tags/{tagId}")
  @Headers({
    "Accept: application/json",
  })
  Tag deleteTag(@Param("layerId") String layerId, @Param("tagId") String tagId, @Param("catalogHrn") String catalogHrn);
  
  


  /**
   * Get a Map tag by ID
   * Get a Map tag object by unique ID.
  * @param tagId The tag&#39;s unique ID for the resource. (required)
  * @param mapHrn The Map&#39;s unique identifier or HRN. (required)
  * @return MapTag
   */
  @RequestLine("GET /maps/{mapHrn}/tags/{tagId}")
  @Headers({
    "Accept: application/json",
  })
  MapTag getMapTag(@Param("tagId") String tagId, @Param("mapHrn") String mapHrn);
  
  


  /**
   * Get content of an existing tag
   * Get current content of a tag with the tag ID.
  * @param layerId The layer ID (required)
  * @param tagId The tag&#39;s unique ID for the layer. (required)
  * @param catalogHrn The catalog&#39;s unique identifier or HRN. (required)
  * @return Tag
   */
  @RequestLine("GET /catalogs/{catalogHrn}/layers/{layerId}/tags/{tagId}")
  @Headers({
    "Accept: application/json",
  })
  Tag getTag(@Param("layerId") String layerId, @Param("tagId") String tagId, @Param("catalogHrn") String catalogHrn);
  
  


  /**
   * List Map tags by Map ID
   * Get a list of Map tags by Map ID.
  * @param mapHrn The Map&#39;s unique identifier or HRN. (required)
  * @param includeSystemTags Indicates whether to include system tags or not. (optional)
  * @return List&lt;MapTag&gt;
   */
  @RequestLine("GET /maps/{mapHrn}/tags?includeSystemTags={includeSystemTags}")
  @Headers({
    "Accept: application/json",
  })
  List<MapTag> listMapTags(@Param("mapHrn") String mapHrn, @Param("includeSystemTags") Boolean includeSystemTags);
  
  
  /**
   * List Map tags by Map ID
   * Get a list of Map tags by Map ID.
  * @param mapHrn The Map&#39;s unique identifier or HRN. (required)
  * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>includeSystemTags - Indicates whether to include system tags or not. (optional)</li>
   * </ul>
  * @return List&lt;MapTag&gt;
   */
  @RequestLine("GET /maps/{mapHrn}/tags?includeSystemTags={includeSystemTags}")
  @Headers({
    "Accept: application/json",
  })
  List<MapTag> listMapTags(@Param("mapHrn") String mapHrn, @QueryMap(encoded=true) Map<String, Object> queryParams);
  
  // Use ListMapTagsQueryParams to build the query parameter Map
  class ListMapTagsQueryParams extends HashMap<String, Object> {
    /**
     * Returns this so calls can be chained. Calling it again replaces the earlier value, because
     * the map holds one entry per key.
     */
    public ListMapTagsQueryParams includeSystemTags(final Boolean value) {
      // The query map parameter is marked encoded=true, so Feign sends stored values without
      // encoding them again. The value therefore passes through EncodingUtils.encode before it is
      // stored. The key must stay includeSystemTags to match the query name in the request line.
      put("includeSystemTags", EncodingUtils.encode(value));
      return this;
    }
  }


  /**
   * List tags by API layer ID
   * Get a list of tags for a layer by API layer ID.
  * @param layerId The layer ID (required)
  * @param catalogHrn The catalog&#39;s unique identifier or HRN. (required)
  * @param includeSystemTags Indicates whether to include system tags or not. (optional)
  * @return List&lt;Tag&gt;
   */
  @RequestLine("GET /catalogs/{catalogHrn}/layers/{layerId}/tags?includeSystemTags={includeSystemTags}")
  @Headers({
    "Accept: application/json",
  })
  List<Tag> listTags(@Param("layerId") String layerId, @Param("catalogHrn") String catalogHrn, @Param("includeSystemTags") Boolean includeSystemTags);
  
  
  /**
   * List tags by API layer ID
   * Get a list of tags for a layer by API layer ID.
  * @param layerId The layer ID (required)
  * @param catalogHrn The catalog&#39;s unique identifier or HRN. (required)
  * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>includeSystemTags - Indicates whether to include system tags or not. (optional)</li>
   * </ul>
  * @return List&lt;Tag&gt;
   */
  @RequestLine("GET /catalogs/{catalogHrn}/layers/{layerId}/tags?includeSystemTags={includeSystemTags}")
  @Headers({
    "Accept: application/json",
  })
  List<Tag> listTags(@Param("layerId") String layerId, @Param("catalogHrn") String catalogHrn, @QueryMap(encoded=true) Map<String, Object> queryParams);
  
  // Use ListTagsQueryParams to build the query parameter Map
  class ListTagsQueryParams extends HashMap<String, Object> {
    /**
     * Returns this for chaining. A second call overwrites the first value under the same key.
     */
    public ListTagsQueryParams includeSystemTags(final Boolean value) {
      // Follows the same rule as ListMapTagsQueryParams. The map is sent with encoded=true, so the
      // value is encoded here before it is stored, and the key must match includeSystemTags in the
      // request line.
      put("includeSystemTags", EncodingUtils.encode(value));
      return this;
    }
  }


  /**
   * Update a Map tag by ID
   * Update a specified Map tag by ID.
  * @param tagId The tag&#39;s unique ID for the resource. (required)
  * @param mapHrn The Map&#39;s unique identifier or HRN. (required)
  * @param mapTag Update the Map tag object. (required)
  * @return MapTag
   */
  @RequestLine("PATCH /maps/{mapHrn}/tags/{tagId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  MapTag updateMapTag(@Param("tagId") String tagId, @Param("mapHrn") String mapHrn, MapTag mapTag);
  
  


  /**
   * Update an existing tag
   * Update properties for an existing tag.
  * @param layerId The layer ID (required)
  * @param tagId The tag&#39;s unique ID for the layer. (required)
  * @param catalogHrn The catalog&#39;s unique identifier or HRN. (required)
  * @param tag Updates to be applied to the tag. (required)
  * @return Tag
   */
  @RequestLine("PATCH /catalogs/{catalogHrn}/layers/{layerId}/tags/{tagId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  Tag updateTag(@Param("layerId") String layerId, @Param("tagId") String tagId, @Param("catalogHrn") String catalogHrn, Tag tag);
  
  

}
