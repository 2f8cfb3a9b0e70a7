/*
 * Runs the PublishAndRead example end to end against an in-memory LocalDataService started for
 * this test, captures what the example prints and compares it with the expected lines. The service
 * is stopped in the finally block before the assertion runs, even if the example throws.
 */
package com.here.platform.data.client.example

import java.io.{ByteArrayOutputStream, PrintStream}

import com.here.platform.data.local.dataservice.server.{LocalDataService, LocalDataServiceConfig}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class PublishAndReadTest {

  @Test
  def catalogCreatedPublishedAndReadBackThroughTheClient(): Unit = {
    val service =
      new LocalDataService(new LocalDataServiceConfig.Builder().withMemoryMode(true).build())
    service.start()
    val out = new ByteArrayOutputStream()
    // Console.withOut redirects Scala's println only while main runs. The second argument is the
    // catalog id, which shows up in the printed HRN hrn:local:data:::example-test.
    try Console.withOut(new PrintStream(out))(
      PublishAndRead.main(Array(service.url.toString, "example-test")))
    finally service.stop()
    assertEquals(
      "created catalog hrn:local:data:::example-test\n" +
        "version 0, layer texts, partition farewell: goodbye\n" +
        "version 0, layer texts, partition greeting: hello\n",
      out.toString
    )
  }
}
