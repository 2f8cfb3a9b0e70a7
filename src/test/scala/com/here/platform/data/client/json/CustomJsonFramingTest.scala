/*
 * Feeds one JSON document, cut into three-byte ByteStrings, through two Pekko streaming stages.
 * CustomJsonFraming.objectScanner emits the raw bytes of each element of a named array.
 * StreamingJsonParser emits each top-level member, and each element of a top-level array, as a
 * json4s value paired with its key. One ActorSystem serves the whole class under the PER_CLASS
 * lifecycle and is terminated once after all tests.
 */
package com.here.platform.data.client.json

import java.util.concurrent.TimeUnit

import org.apache.pekko.actor.ActorSystem
import org.apache.pekko.stream.scaladsl.{Sink, Source}
import org.apache.pekko.util.ByteString
import org.json4s.JsonAST._
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.{AfterAll, Test, TestInstance}

import scala.concurrent.Await
import scala.concurrent.duration.Duration

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CustomJsonFramingTest {
  private implicit val system: ActorSystem = ActorSystem("framing")

  /**
   * The first element's id holds an escaped quote followed by "]}". A scanner that ignored string
   * escapes would end the array or the object there. The nested array and object exercise depth
   * tracking.
   */
  private val json =
    """{"next" : "p2", "partitions": [ {"id": "a\"]}", "n": [1, {"x": 2}]}, {"id":"b"} ], "count": 2 }"""

  /** The document cut into pieces of three bytes, so tokens and strings span pieces. */
  private def pieces(s: String) = Source(ByteString(s).grouped(3).toList)

  /**
   * Waits up to ten seconds. A stream that fails makes Await.result rethrow its exception, which
   * the last test relies on.
   */
  private def run[T](source: Source[T, _]): Seq[T] =
    Await.result(source.runWith(Sink.seq), Duration(10, TimeUnit.SECONDS))

  @AfterAll
  def stop(): Unit = system.terminate()

  @Test
  def framingGivesTheElementsOfTheNamedArray(): Unit = {
    val elements = run(pieces(json).via(CustomJsonFraming.objectScanner("partitions"))).map(_.utf8String)
    assertEquals(Seq("""{"id": "a\"]}", "n": [1, {"x": 2}]}""", """{"id":"b"}"""), elements)
  }

  @Test
  def parserGivesEachMemberAndEachArrayElement(): Unit = {
    val values = run(pieces(json).via(StreamingJsonParser.flow[JValue]()(StreamingJson4sFacade.facade)))
    // Numbers come back as JDouble, so 1 is JDouble(1). Each element of "partitions" is paired
    // with the array's name, not with an index.
    assertEquals(
      Seq(
        Some("next") -> JString("p2"),
        Some("partitions") -> JObject("id" -> JString("a\"]}"), "n" -> JArray(List(JDouble(1), JObject("x" -> JDouble(2))))),
        Some("partitions") -> JObject("id" -> JString("b")),
        Some("count") -> JDouble(2)
      ),
      values
    )
  }

  @Test
  def brokenOrTruncatedJsonFailsTheStream(): Unit = {
    val parse = StreamingJsonParser.flow[JValue]()(StreamingJson4sFacade.facade)
    // The first input lacks the colon after "a". The second ends inside an open array and object,
    // so it can fail only at the end of the stream.
    assertThrows(classOf[Exception], () => run(pieces("""{"a" 1}""").via(parse)))
    assertThrows(classOf[Exception], () => run(pieces("""{"a": [1, 2""").via(parse)))
  }
}
