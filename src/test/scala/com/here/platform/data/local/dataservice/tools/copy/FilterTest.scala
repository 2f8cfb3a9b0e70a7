/*
 * Checks the partition filters used by the copy tool. ListFilter, RegexFilter, GlobFilter and a
 * bounding-box filter on level-12 HERE tile keys are each tried through includes on single names,
 * and OrFilter combines them. It also checks that a map of filters survives a json4s write and
 * read with Filter.formats. Finally, Filter.expand resolves keys that are bracketed layer types or
 * layer ids into a map by layer id, warning through the given OutputConsole about keys that match
 * no layer.
 */
package com.here.platform.data.local.dataservice.tools.copy

import java.time.ZonedDateTime

import com.here.olp.util.quad.factory.HereQuadFactory
import com.here.platform.data.client.model._
import com.here.platform.data.local.dataservice.tools.utils.ConsoleUtils.OutputConsole
import org.json4s.native.Serialization
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.collection.mutable.ListBuffer

class FilterTest {

  /**
   * Turns a latitude and longitude into the decimal text of the level-12 HERE tile key, the form
   * that tile partition names take.
   */
  private def tile(latitude: Double, longitude: Double) =
    HereQuadFactory.INSTANCE.getMapQuadByLocation(latitude, longitude, 12).getLongKey.toString

  /**
   * The arguments run longitude first: 13.08 to 13.76 east, then 52.33 to 52.67 north, as the
   * point (52.5, 13.4) falling inside shows. Zoom level 12 is the only level given.
   */
  private val boundingBox = new BoundingBoxFilter.Builder(13.08, 52.33, 13.76, 52.67)
    .zoomLevels(java.util.Arrays.asList(12))
    .build()

  @Test
  def partitionFiltersSelectByNameAndByTile(): Unit = {
    val list = new ListFilter.Builder().addAll(java.util.Arrays.asList("a", "b")).build()
    assertTrue(list.includes("b"))
    assertFalse(list.includes("c"))
    // The anchor ^ ties the match to the start, so "12014" is refused even though it contains
    // 2014.
    assertTrue(RegexFilter("^2014").includes("20147700"))
    assertFalse(RegexFilter("^2014").includes("12014"))
    // ** spans several folders (a/b), while the fixed prefix root must still match.
    assertTrue(GlobFilter("root/**/*.csv").includes("root/a/b/c.csv"))
    assertFalse(GlobFilter("root/**/*.csv").includes("other/a/c.csv"))

    // (52.5, 13.4) lies inside the box, and (48.1, 11.6) lies south-west of it.
    assertTrue(boundingBox.includes(tile(52.5, 13.4)))
    assertFalse(boundingBox.includes(tile(48.1, 11.6)))
    // Another level, or a name that is no tile key, is left out.
    assertFalse(boundingBox.includes(HereQuadFactory.INSTANCE.getMapQuadByLocation(52.5, 13.4, 10).getLongKey.toString))
    assertFalse(boundingBox.includes("not-a-tile"))

    // The OrFilter includes a name when any member does, and "c" matches neither member.
    val or = new OrFilter.Builder().add(list).add(RegexFilter("^x")).build()
    assertTrue(or.includes("a") && or.includes("xyz"))
    assertFalse(or.includes("c"))
    // Adding a QueryFilter to an OrFilter builder throws at once.
    assertThrows(classOf[IllegalArgumentException], () => new OrFilter.Builder().add(QueryFilter("a==1")))
  }

  @Test
  def filtersKeptAsCopyStateReadBackEqual(): Unit = {
    // One filter of each kind, including a nested OrFilter and a bounding box with a changed
    // tilingScheme. Equality after the round trip needs the formats to keep each subtype and every
    // field.
    val filters: Map[String, Filter] = Map(
      "[heretile]" -> boundingBox.copy(tilingScheme = TilingScheme.fromString("nds")),
      "layer" -> OrFilter(Seq(ListFilter(Seq("a")), GlobFilter("*.csv"))),
      "index" -> QueryFilter("tile=INBOUNDINGBOX=(1,2,3,4)")
    )
    import Filter.formats
    assertEquals(filters, Serialization.read[Map[String, Filter]](Serialization.write(filters)))
  }

  @Test
  def expandTakesTheLayerIdBeforeWildcardsAndReportsUnmatchedKeys(): Unit = {
    // Builds a Layer in which only the id, type and partitioning vary; the other fields are fixed.
    def layer(id: String, layerType: LayerType, partitioning: PartitioningType) =
      Layer(id, id, "", "", layerType, partitioning, DurableVolume, None, "application/octet-stream", None,
        Set.empty, None, Set.empty, None, ZonedDateTime.now, None)
    val layers = Seq(
      layer("roads", VersionedLayerType(), HereTilePartitioning(List(12))),
      layer("signs", VersionedLayerType(), HereTilePartitioning(List(12))),
      layer("events", StreamLayerType(), GenericPartitioning)
    )
    val warnings = ListBuffer.empty[String]
    // Collects warnings so the test can check them, and drops info and error output.
    val console = new OutputConsole {
      override def info(string: => String): Unit = ()
      override def warn(string: => String): Unit = warnings += string
      override def error(string: => String): Unit = ()
    }
    val byId = RegexFilter("^1")
    // "[versioned]" matches both roads and signs, but the filter keyed by the id "roads" wins for
    // roads. "[index]" matches no layer, and the stream layer events gets no filter.
    val expanded = Filter.expand(
      Map("[versioned]" -> boundingBox, "roads" -> byId, "[index]" -> QueryFilter("a==1")),
      layers
    )(console)

    assertEquals(Map("roads" -> byId, "signs" -> boundingBox), expanded)
    assertEquals(List("Filter for [[index]] matches no layer"), warnings.toList)
    // The key "bad layer" is refused with IllegalArgumentException rather than reported as
    // unmatched.
    assertThrows(classOf[IllegalArgumentException], () => Filter.expand(Map("bad layer" -> byId), layers)(console))
  }
}
