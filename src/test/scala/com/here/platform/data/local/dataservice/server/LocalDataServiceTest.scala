/*
 * Drives an in-memory LocalDataService over plain HTTP with java.net.http, covering its config,
 * blob, publish, metadata, stream, index and object-key APIs. One service is started before all
 * tests and stopped after them (PER_CLASS), so each test uses its own catalog ids. call sends a
 * request and returns the status and body. json also asserts a 2xx status and parses the body.
 * createCatalog posts a one-layer catalog and waits on its config job through awaitJob.
 */
package com.here.platform.data.local.dataservice.server

import java.net.{URI, URLEncoder}
import java.net.http.HttpRequest.BodyPublishers
import java.net.http.HttpResponse.BodyHandlers
import java.net.http.{HttpClient, HttpRequest}

import org.json4s._
import org.json4s.native.JsonMethods.parse
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.{AfterAll, BeforeAll, Test, TestInstance}

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class LocalDataServiceTest {

  private val service =
    new LocalDataService(new LocalDataServiceConfig.Builder().withMemoryMode(true).build())
  private lazy val url = service.url.toString
  private val client = HttpClient.newHttpClient()

  @BeforeAll def start(): Unit = service.start()

  @AfterAll def stop(): Unit = service.stop()

  /**
   * A null body sends no body. Every request carries a JSON Content-Type, including the blob PUTs
   * with plain-text bodies.
   */
  private def call(method: String, path: String, body: String = null): (Int, String) = {
    val publisher = if (body == null) BodyPublishers.noBody() else BodyPublishers.ofString(body)
    val request = HttpRequest
      .newBuilder(URI.create(url + path))
      .header("Content-Type", "application/json")
      .method(method, publisher)
      .build()
    val response = client.send(request, BodyHandlers.ofString())
    (response.statusCode(), response.body())
  }

  private def json(method: String, path: String, body: String = null): JValue = {
    val (status, text) = call(method, path, body)
    // status / 100 == 2 accepts anything from 200 to 299, such as 201 or 204. On failure the
    // message names the method, path, status and body.
    assertTrue(status / 100 == 2, s"$method $path answered $status: $text")
    // An empty body becomes JNothing instead of a parse error.
    if (text.isEmpty) JNothing else parse(text)
  }

  /** The Content-Range that a GET with an open-ended range "bytes=3-" answers. */
  private def openRangeOf(path: String): String =
    // Answers null when the response has no Content-Range header.
    client
      .send(HttpRequest.newBuilder(URI.create(url + path)).header("Range", "bytes=3-").build(),
            BodyHandlers.discarding())
      .headers()
      .firstValue("Content-Range")
      .orElse(null)

  private def createCatalog(id: String, layerType: String, properties: String = ""): Unit = {
    // properties is spliced in right after the volume member, so a non-empty value must begin with
    // a comma, as the index test's argument does.
    val layer =
      s"""{"id":"layer","name":"layer","summary":"s","description":"d","layerType":"$layerType",
         |"partitioning":{"scheme":"generic"},"contentType":"application/octet-stream",
         |"volume":{"volumeType":"durable"}$properties}""".stripMargin
    val body = s"""{"id":"$id","name":"$id","summary":"s","description":"d","layers":[$layer]}"""
    // The POST answers a status link whose configToken awaitJob polls.
    awaitJob(json("POST", "/config/v1/catalogs", body))
  }

  private def awaitJob(statusLink: JValue): Unit = {
    // The pattern throws MatchError if the answer has no string configToken.
    val JString(token) = statusLink \ "configToken"
    // A config change runs as a job: the status answers 202 until it is done, then redirects to
    // the catalog.
    val done = Iterator
      .continually { Thread.sleep(20); call("GET", s"/config/v1/status/$token")._1 }
      .take(250)
      .find(_ != 202)
    assertEquals(Some(303), done)
  }

  @Test
  def catalogMadeThroughConfigApiIsListedAndShown(): Unit = {
    createCatalog("listed-catalog", "versioned")

    // \\ collects every hrn field in the listing, so the check holds whatever catalogs the other
    // tests have made.
    val listed = json("GET", "/config/v1/catalogs") \\ "hrn"
    assertTrue(listed.children.contains(JString("hrn:local:data:::listed-catalog")), listed.toString)

    val shown = json("GET", "/config/v1/catalogs/hrn:local:data:::listed-catalog")
    assertEquals(JString("listed-catalog"), shown \ "id")
    assertEquals(JString("layer"), (shown \ "layers")(0) \ "id")

    // The same id again is a conflict, and an unknown catalog is not found.
    val again = """{"id":"listed-catalog","name":"n","summary":"s","description":"d"}"""
    assertEquals(409, call("POST", "/config/v1/catalogs", again)._1)
    assertEquals(404, call("GET", "/config/v1/catalogs/hrn:local:data:::no-such-catalog")._1)
  }

  @Test
  def updateChangesTheCatalogNamedInThePath(): Unit = {
    createCatalog("update-target", "versioned")
    createCatalog("update-other", "versioned")
    // The target's own layers are sent back unchanged, so the update alters only the name.
    val layers = json("GET", "/config/v1/catalogs/hrn:local:data:::update-target") \ "layers"
    // The body names another catalog: only the one in the path is changed.
    val body =
      s"""{"id":"update-other","name":"renamed","summary":"s","description":"d","layers":${compactRender(layers)}}"""
    awaitJob(json("PUT", "/config/v1/catalogs/hrn:local:data:::update-target", body))

    assertEquals(JString("renamed"), json("GET", "/config/v1/catalogs/hrn:local:data:::update-target") \ "name")
    assertEquals(JString("update-other"), json("GET", "/config/v1/catalogs/hrn:local:data:::update-other") \ "name")
  }

  @Test
  def partitionPublishedIsReadBack(): Unit = {
    createCatalog("published-catalog", "versioned")
    val catalog = "/catalogs/published-catalog"

    assertEquals(200, call("PUT", s"/blobstore/v1$catalog/layers/layer/data/handle-1", "payload")._1)
    // Publishing takes these steps: upload the blob, open a publication for the layer, add
    // partitions that name the data handle, then PUT the publication to submit it.
    val JString(publication) =
      json("POST", s"/publish/v2$catalog/publications", """{"layerIds":["layer"]}""") \ "id"
    json(
      "POST",
      s"/publish/v2$catalog/layers/layer/publications/$publication/partitions",
      """{"partitions":[{"partition":"p1","dataHandle":"handle-1"}]}"""
    )
    json("PUT", s"/publish/v2$catalog/publications/$publication")
    // Polls up to 250 times at 20 ms until the state leaves "submitted". A finished publication
    // must reach "succeeded" before its partitions are read at version 0.
    val state = Iterator
      .continually { Thread.sleep(20); json("GET", s"/publish/v2$catalog/publications/$publication") }
      .map(_ \ "details" \ "state")
      .take(250)
      .find(_ != JString("submitted"))
    assertEquals(Some(JString("succeeded")), state)

    val partitions = json("GET", s"/metadata/v1$catalog/layers/layer/partitions?version=0") \ "partitions"
    assertEquals(JString("p1"), partitions(0) \ "partition")
    assertEquals(JString("handle-1"), partitions(0) \ "dataHandle")
    assertEquals((200, "payload"), call("GET", s"/blobstore/v1$catalog/layers/layer/data/handle-1"))
    // "payload" is 7 bytes, so bytes=3- covers 3 to 6. Here the total is given as "*", unlike the
    // object-store answer at the end of the file.
    assertEquals("bytes 3-6/*", openRangeOf(s"/blobstore/v1$catalog/layers/layer/data/handle-1"))
  }

  @Test
  def streamPartitionIngestedIsConsumedThroughSubscription(): Unit = {
    createCatalog("stream-catalog", "stream")
    val layer = "/stream/v2/catalogs/stream-catalog/layers/layer"

    // The stream data is sent as Base64 text and is expected back in the same text.
    json("POST",
         "/ingest/v1/catalogs/stream-catalog/layers/layer/partitions",
         """{"partitions":[{"partition":"p1","data":"ZGF0YQ=="}]}""")
    // Parallel mode with auto.offset.reset set to earliest lets the new subscription receive the
    // message ingested before it.
    val subscription = json(
      "POST",
      s"$layer/subscribe?mode=parallel&consumerId=c1",
      """{"kafkaConsumerProperties":{"group.id":"group","auto.offset.reset":"earliest"}}"""
    )
    val JString(id) = subscription \ "subscriptionId"
    // The node base URL is built from the service's own URL.
    assertEquals(JString(s"$url/stream/v2/catalogs/stream-catalog"), subscription \ "nodeBaseURL")

    val messages = json("GET", s"$layer/partitions?subscriptionId=$id&mode=parallel") \ "messages"
    assertEquals(JString("p1"), messages(0) \ "metaData" \ "partition")
    assertEquals(JString("ZGF0YQ=="), messages(0) \ "metaData" \ "data")

    // The offset is sent back exactly as received to commit it, before the subscription is
    // deleted.
    val offset = compactRender(messages(0) \ "offset")
    json("PUT", s"$layer/offsets?subscriptionId=$id", s"""{"offsets":[$offset]}""")
    json("DELETE", s"$layer/subscribe?subscriptionId=$id")
    // The serial mode is not served.
    assertEquals(501, call("POST", s"$layer/subscribe?mode=serial", "{}")._1)
  }

  @Test
  def indexedPartitionsAreFoundByQuery(): Unit = {
    // The third argument adds indexProperties, starting with the comma that createCatalog needs,
    // and defines one int index field, tile.
    createCatalog("index-catalog",
                  "index",
                  ""","indexProperties":{"ttl":"7.days","indexDefinitions":[{"name":"tile","type":"int"}]}""")
    val layer = "/index/v1/catalogs/index-catalog/layers/layer"

    val (low, high) = ("00000000-0000-0000-0000-000000000005", "00000000-0000-0000-0000-000000000007")
    val indexes = s"""[{"id":"$low","fields":{"tile":5}},{"id":"$high","fields":{"tile":7}}]"""
    assertEquals(201, call("POST", layer, indexes)._1)
    // Only the index with tile 7 satisfies tile=ge=6.
    assertEquals(JString(high), json("GET", s"$layer?query=tile=ge=6") \\ "id")
    // An id that is both removed and added is replaced.
    json("PUT", layer, s"""{"additions":[{"id":"$low","fields":{"tile":9}}],"removals":["$low"]}""")
    // After the PUT, low has tile 9 and is the only match for tile=ge=8; high, at 7, no longer
    // matches.
    assertEquals(JString(low), json("GET", s"$layer?query=tile=ge=8") \\ "id")
    // An index that the layer does not define is refused.
    assertEquals(400, call("GET", s"$layer?query=other==1")._1)
  }

  @Test
  def objectKeysArePagedWithoutRepeats(): Unit = {
    createCatalog("object-catalog", "objectstore")
    val keys = "/blobstore/v2/catalogs/object-catalog/layers/layer/keys"
    // The key "b/c" lies in folder "b", which the listing shows as the single name "b".
    Seq("b-x", "b/c", "c").foreach(key => assertEquals(200, call("PUT", s"$keys/$key", "x")._1))

    // A page that ends on a folder goes on after all of the folder's keys.
    val first = json("GET", s"$keys?limit=2")
    val JString(token) = first \ "pageToken"
    // The token is URL-encoded because it goes into the query string. Two pages of at most two
    // items give three names in all, with "b" appearing once.
    val second = json("GET", s"$keys?limit=2&pageToken=${URLEncoder.encode(token, "UTF-8")}")
    val names = ((first \ "items").children ++ (second \ "items").children).map(_ \ "name")
    assertEquals(List(JString("b-x"), JString("b"), JString("c")), names)

    // An open-ended range names the object's last byte.
    assertEquals(200, call("PUT", s"$keys/long", "payload")._1)
    // "payload" has 7 bytes, so the range is 3 to 6, and here the total 7 is known.
    assertEquals("bytes 3-6/7", openRangeOf(s"$keys/long"))
  }

  /**
   * Renders a JValue as compact JSON text for splicing into request bodies.
   */
  private def compactRender(value: JValue): String = org.json4s.native.JsonMethods.compact(org.json4s.native.JsonMethods.render(value))
}
