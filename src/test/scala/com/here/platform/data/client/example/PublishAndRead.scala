package com.here.platform.data.client.example

import java.nio.charset.StandardCharsets.UTF_8

import com.here.hrn.HRN
import com.here.platform.data.client.engine.scaladsl.DataEngine
import com.here.platform.data.client.model._
import com.here.platform.data.client.scaladsl.{DataClient, NewPartition}
import com.here.platform.data.client.settings.HereTokenRequestSignerSettings
import com.typesafe.config.ConfigFactory
import org.apache.pekko.actor.ActorSystem
import org.apache.pekko.stream.scaladsl.Sink

import scala.concurrent.duration._
import scala.concurrent.{Await, Future}

/**
  * Example caller of the data client: against a local data service at the URL given as the first
  * argument, it creates a catalog with a versioned layer through `adminApi`, publishes two
  * partitions through the write engine, and reads them back through the query API and the read
  * engine, printing what it read. The client reaches the service as the CLI's local modes do.
  */
object PublishAndRead {

  def main(args: Array[String]): Unit = {
    require(args.nonEmpty, "usage: PublishAndRead <local data service url> [catalog id]")
    val config = ConfigFactory
      .parseString(s"""pekko.loglevel = off
                      |here.platform.data-client.endpoint-locator {
                      |  discovery-service-env = custom
                      |  discovery-service-url = "${args(0)}"
                      |}""".stripMargin)
      .withFallback(ConfigFactory.load())
    implicit val system: ActorSystem = ActorSystem("data-client-example", config)
    try run(args.lift(1).getOrElse("data-client-example"))
    finally Await.result(system.terminate(), 1.minute)
  }

  private def await[T](future: Future[T]): T = Await.result(future, 1.minute)

  def run(catalogId: String)(implicit system: ActorSystem): Unit = {
    val settings = DataClient().defaultSettings
      .withRequestSignerSettings(new HereTokenRequestSignerSettings("local-token"))

    val layer = WritableLayer("texts", "texts", "Short texts", "Two partitions of plain text",
      VersionedLayerType(), Partitioning.Generic, Volumes.Durable, "text/plain")
    val catalog = WritableCatalogConfiguration(catalogId, catalogId, "Data client example",
      "A catalog made by the data client example", Seq(layer))
    val hrn: HRN = await(DataClient().adminApi(settings).createCatalog(catalog))
    println(s"created catalog $hrn")

    val partitions = Seq("greeting" -> "hello", "farewell" -> "goodbye").map { case (id, text) =>
      NewPartition(id, "texts", NewPartition.ByteArrayData(text.getBytes(UTF_8)))
    }
    await(DataEngine().writeEngine(hrn, settings = settings)
      .publishBatch2(2, Some(Seq("texts")), Seq.empty, partitions.iterator))

    val queryApi = DataClient().queryApi(hrn, settings)
    val version = await(queryApi.getLatestVersion()).getOrElse(sys.error("nothing published"))
    val read = await(queryApi.getPartitions(version, "texts").flatMap(_.runWith(Sink.seq))(system.dispatcher))
    val readEngine = DataEngine().readEngine(hrn, settings)
    read.sortBy(_.partition).foreach { partition =>
      val data = new String(await(readEngine.getDataAsBytes(partition)), UTF_8)
      println(s"version $version, layer texts, partition ${partition.partition}: $data")
    }
  }
}
