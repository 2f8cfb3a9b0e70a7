/*
 * Converts catalog configuration JSON to and from the client's model, and runs the catalog, layer,
 * subscription and subset requests that use those conversions. The companion object reads server
 * JSON into private Raw case classes with json4s. It first drops layers whose type it does not
 * recognise, then maps each raw layer to a typed layer, filling defaults for absent properties.
 * Writing goes the other way: from a writable configuration or a partial layer update to Raw
 * classes, then to a JSON string. The service class sends each request through the injected
 * HttpHandler, reads the body as a string or an Operation, and feeds strings to the companion's
 * parsers. Paged subscription and subset listings are built as Pekko Streams sources whose later
 * requests are made from the token of the previous page.
 */
package com.here.platform.data.client.service.config

import java.time.ZonedDateTime

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.{Sink, Source}
import com.here.hrn.HRN
import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.{Endpoint, HttpHandler, RequestTemplate}
import com.here.platform.data.client.impl.SubscriptionPageRetriever._
import com.here.platform.data.client.impl.SubsetPageRetriever._
import com.here.platform.data.client.json.DataClientJsonFormats._
import com.here.platform.data.client.json.JsonMarshalling.{unmarshallerJson, _}
import com.here.platform.data.client.model._
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.HttpUtils._
import com.here.platform.data.client.model.VolumeType.{Durable, Volatile}
import com.here.platform.data.client.service.config.ConfigService._
import org.json4s._
import org.json4s.jackson.Serialization
import org.apache.pekko.event.{Logging, LoggingAdapter, NoLogging}
import org.apache.pekko.http.scaladsl.model.StatusCodes.{Accepted, NotFound, OK}
import org.apache.pekko.http.scaladsl.model.{HttpResponse, StatusCodes}

import scala.concurrent.Future

/**
 * Holds the wire-format Raw classes and the conversions between them and the model; none of these
 * methods send requests, so they can be exercised on JSON strings alone.
 */
private[client] object DefaultConfigService {

  /* Intermediate classes for marshalling */
  private case class RawVolume(
      volumeType: VolumeType,
      maxMemoryPolicy: Option[MaxMemoryPolicy]
  )

  /**
   * Wraps the catalog's notification switch as a nested object; reading treats a missing object as
   * disabled, and writing always sends one.
   */
  private case class RawNotifications(enabled: Boolean)

  /**
   * Mirrors a catalog configuration JSON object field for field. hrn, owner and created are
   * Options so that writing can leave them unset; on reading, unmarshalConfig requires version,
   * hrn and created and throws when one is missing.
   */
  private case class RawConfig(
      version: Option[Long],
      id: String,
      hrn: Option[HRN],
      name: String,
      layers: Seq[RawLayer],
      summary: String,
      description: String,
      tags: Set[String],
      owner: Option[Owner],
      notifications: Option[RawNotifications],
      billingTags: Option[Set[String]],
      created: Option[String],
      automaticVersionDeletion: Option[RawAutomaticVersionDeletion],
      replication: Option[RawReplication],
      areaScheme: Option[HRN],
      subsetRestrictions: Option[Boolean]
  )

  /**
   * Both fields default to None so the writer can build an instance with only the one field that
   * applies.
   */
  private case class RawAutomaticVersionDeletion(
      numberOfVersionsToKeep: Option[Long] = None,
      ttlDays: Option[Long] = None
  )

  /**
   * Accepts exactly one of the two limits: five versions with no ttl gives
   * RawAutomaticVersionDeletion(Some(5), None). Both set or both unset throws
   * IllegalArgumentException, which escapes marshalWritableConfig before anything is serialized.
   */
  private def toRawAutomaticVersionDeletion(
      automaticVersionDeletion: AutomaticVersionDeletion
  ): RawAutomaticVersionDeletion =
    (automaticVersionDeletion.numberOfVersionsToKeep, automaticVersionDeletion.ttlDays) match {
      case (Some(versions), None) =>
        RawAutomaticVersionDeletion(numberOfVersionsToKeep = Some(versions))
      case (None, Some(ttl)) => RawAutomaticVersionDeletion(ttlDays = Some(ttl))
      case _ =>
        throw new IllegalArgumentException(
          s"Cannot marshall $automaticVersionDeletion, exactly one of " +
            "numberOfVersionsToKeep or ttlDays must be provided."
        )
    }

  /**
   * Reverse of toRawAutomaticVersionDeletion with the same exactly-one rule; a server object
   * carrying both fields or neither makes the whole unmarshalConfig call throw instead of yielding
   * a partial configuration.
   */
  private def toAutomaticVersionDeletion(
      rawAutomaticVersionDeletion: RawAutomaticVersionDeletion
  ): AutomaticVersionDeletion =
    (rawAutomaticVersionDeletion.numberOfVersionsToKeep, rawAutomaticVersionDeletion.ttlDays) match {
      case (Some(versions), None) =>
        AutomaticVersionDeletion.builder.withNumberOfVersionsToKeep(versions).build
      case (None, Some(ttl)) => AutomaticVersionDeletion.builder.withTtlDays(ttl).build
      case unexpected =>
        throw new IllegalArgumentException(
          s"Unexpected automaticVersionDeletion value $unexpected. Exactly one " +
            s"of numberOfVersionsToKeep or ttlDays must be provided."
        )
    }

  /**
   * Union of every layer type's JSON fields; layerType decides which optional property group
   * matters, and unmarshalConfig reads only that group. layerType has no default, which is why
   * unrecognised types are removed before extraction.
   */
  private case class RawLayer(
      id: String,
      hrn: Option[HRN],
      contentType: Option[String],
      contentEncoding: Option[ContentEncoding],
      layerType: LayerTypeName,
      partitioning: PartitioningType,
      volume: RawVolume,
      name: String,
      summary: String,
      description: String,
      tags: Set[String],
      billingTags: Set[String],
      schema: Option[LayerSchema],
      owner: Option[Owner],
      coverage: Option[Coverage],
      created: Option[String],
      streamProperties: Option[RawStreamProperties],
      volatileProperties: Option[VolatileProperties],
      interactiveMapProperties: Option[RawInteractiveMapProperties],
      versionedLayerProperties: Option[VersionedLayerProperties],
      ttl: Option[Long],
      digest: Option[DigestAlgorithm],
      crc: Option[CrcAlgorithm],
      indexProperties: Option[RawIndexProperties],
      objectStoreProperties: Option[RawObjectStoreProperties],
      secureHandles: Option[Boolean],
      subsetRestrictions: Option[Boolean]
  )

  /**
   * Regions form a Set, so equal id and role pairs collapse into one entry.
   */
  private case class RawReplication(regions: Set[RawRegion])

  /**
   * role is optional and passed through unchanged in both directions.
   */
  private case class RawRegion(id: String, role: Option[String])

  /**
   * The defaults let marshalUpdatableLayer send only a ttl for index layers, while full writes
   * send both definitions and ttl.
   */
  private[client] case class RawIndexProperties(
      indexDefinitions: Option[Seq[IndexDefinition]] = None,
      ttl: Option[Ttl] = None
  )

  /**
   * Throughput values are Options here but plain Doubles in StreamProperties; the two directions
   * use -1.0 as the bridge between them.
   */
  private[client] case class RawStreamProperties(
      dataInThroughputKbps: Option[Double] = None,
      dataOutThroughputKbps: Option[Double] = None,
      parallelization: Option[Int] = None
  )

  /**
   * Reading fills a missing ttl or encryptionType with a default; partial layer updates send only
   * ttl.
   */
  private[client] case class RawObjectStoreProperties(
      ttl: Option[ObjectStoreLayerTtl] = None,
      encryptionType: Option[EncryptionType] = None
  )

  /**
   * searchableProperties is an Option here but may be null in InteractiveMapProperties; the
   * converters map between None and null.
   */
  private[client] case class RawInteractiveMapProperties(
      searchableProperties: Option[Seq[String]] = None,
      versionsToKeep: Option[Long] = None
  )

  /**
   * Body of a partial layer update. Every field defaults to None, and marshalUpdatableLayer sets
   * only the fields that the given updatable layer kind carries.
   */
  private[client] case class RawUpdatableLayer(
      name: Option[String] = None,
      summary: Option[String] = None,
      description: Option[String] = None,
      coverage: Option[Coverage] = None,
      schema: Option[LayerSchema] = None,
      partitioning: Option[PartitioningType] = None,
      indexProperties: Option[RawIndexProperties] = None,
      streamProperties: Option[RawStreamProperties] = None,
      objectStoreProperties: Option[RawObjectStoreProperties] = None,
      interactiveMapProperties: Option[RawInteractiveMapProperties] = None,
      versionedLayerProperties: Option[VersionedLayerProperties] = None,
      tags: Option[Set[String]] = None,
      billingTags: Option[Set[String]] = None,
      crc: Option[CrcAlgorithm] = None,
      digest: Option[DigestAlgorithm] = None,
      ttl: Option[Long] = None,
      contentType: Option[String] = None,
      contentEncoding: Option[ContentEncoding] = None,
      secureHandles: Option[Boolean] = None,
      subsetRestrictions: Option[Boolean] = None
  )

  /**
   * Parses a listing response and converts each element of results.items with unmarshalConfig. A
   * body without that array fails extraction, and one bad item fails the whole list. The NoLogging
   * default drops unknown-layer warnings unless a logger is in implicit scope.
   */
  private[client] def unmarshalConfigs(
      json: String
  )(implicit log: LoggingAdapter = NoLogging): scala.collection.immutable.Seq[CatalogConfiguration] = {
    val ast = Serialization.read[JObject](json)
    (ast \ "results" \ "items")
      .extract[JArray]
      .arr
      .map(unmarshalConfig(_)(log))
  }

  /**
   * Parses the string as a JSON object first, so a body whose top level is not an object fails
   * here before any field is read.
   */
  private[client] def unmarshalConfig(
      json: String
  )(implicit log: LoggingAdapter = NoLogging): CatalogConfiguration = {
    val ast = Serialization.read[JObject](json)
    unmarshalConfig(ast)(log)
  }

  /**
   * Builds the model in three steps: strip layers of unknown type, extract the Raw tree, then
   * convert each raw layer by its layerType and fill catalog-level defaults. A missing version,
   * hrn, created, or layer created throws IllegalArgumentException naming the field.
   */
  private[client] def unmarshalConfig(
      ast: JValue
  )(implicit log: LoggingAdapter): CatalogConfiguration = {

    // The thrown expression gives this helper the result type Nothing, so it can stand on the
    // right of the | fallbacks below for a field of any type.
    def fieldNotFound(name: String, raw: RawConfig) =
      throw new IllegalArgumentException(s"config ${raw.hrn.getOrElse(raw.id)} has no field $name")

    // Throwing helper for per-layer fields; the message carries the catalog hrn value and the
    // layer id.
    def layerFieldNotFound(name: String, raw: RawConfig, rawLayer: RawLayer) =
      throw new IllegalArgumentException(s"layer config ${raw.hrn} ${rawLayer.id} has no $name")

    // Extraction must run on the filtered tree: RawLayer.layerType has no default, so a single
    // layer with an unrecognised type would otherwise make the whole catalog unreadable.
    val raw = discardUnknownLayerTypes(ast).extract[RawConfig]

    val layers = raw.layers.map { rawLayer =>
      // Volatile volumes keep their maxMemoryPolicy; durable ones map to the shared
      // Volumes.Durable value.
      val volume = rawLayer.volume.volumeType match {
        case Volatile => new VolatileVolume(maxMemoryPolicy = rawLayer.volume.maxMemoryPolicy)
        case Durable => Volumes.Durable
      }
      // Each layer type reads only its own property group from the raw layer; groups belonging to
      // other types are ignored even if the server sent them.
      val layerType = rawLayer.layerType match {
        case LayerTypeName.Versioned =>
          new VersionedLayerType(
            secureHandles = rawLayer.secureHandles,
            subsetRestrictions = rawLayer.subsetRestrictions,
            properties = rawLayer.versionedLayerProperties
          )
        case LayerTypeName.ObjectStore =>
          // A missing objectStoreProperties object and a missing ttl inside it both become
          // Unlimited.
          val ttl = rawLayer.objectStoreProperties
            .flatMap(_.ttl)
            .getOrElse(ObjectStoreLayerTtl.Unlimited)
          // An absent encryptionType becomes hereEncryption, so an object store layer that is read
          // and then written back always carries an explicit encryption type.
          val encryptionType =
            rawLayer.objectStoreProperties.flatMap(_.encryptionType).getOrElse(EncryptionType.hereEncryption)
          new ObjectStoreLayerType(encryptionType = encryptionType, ttl = ttl)
        case LayerTypeName.Stream =>
          new StreamLayerType(
            ttl = rawLayer.ttl,
            streamProperties = rawLayer.streamProperties.map { sp =>
              // Absent throughput values become -1.0, and marshalWritableConfig filters negative
              // values out again, so a layer read without dataInThroughputKbps is written back
              // without it. For example, a stream properties object holding only parallelization 4
              // reads as StreamProperties(-1.0, -1.0, Some(4)).
              StreamProperties(
                sp.dataInThroughputKbps.getOrElse(-1.0),
                sp.dataOutThroughputKbps.getOrElse(-1.0),
                sp.parallelization
              )
            }
          )
        case LayerTypeName.InteractiveMap =>
          new InteractiveMapLayerType(
            interactiveMapProperties = rawLayer.interactiveMapProperties.map { imp =>
              // orNull turns a missing list into null; the writer's Option(...) turns that null
              // back into None.
              InteractiveMapProperties(searchableProperties = imp.searchableProperties.orNull, imp.versionsToKeep)
            }
          )
        case LayerTypeName.Volatile =>
          new VolatileLayerType(
            ttl = rawLayer.ttl,
            volatileProperties = rawLayer.volatileProperties,
            secureHandles = rawLayer.secureHandles,
            subsetRestrictions = rawLayer.subsetRestrictions
          )
        case LayerTypeName.Index =>
          // A missing definitions list gives an empty list and a missing ttl gives Ttl.SevenDays,
          // so index layers written back always send both.
          new IndexLayerType(
            indexDefinitions = rawLayer.indexProperties.flatMap(_.indexDefinitions).getOrElse(Seq.empty),
            ttl = rawLayer.indexProperties.flatMap(_.ttl).getOrElse(Ttl.SevenDays)
          )
      }
      // An absent contentType is stored as WritableLayer.unsupportedContentType, which
      // marshalWritableConfig recognises and omits again. The layer's created string must parse as
      // a ZonedDateTime; a missing value throws IllegalArgumentException and a malformed one
      // throws DateTimeParseException. The raw layer hrn is not carried over.
      new Layer(
        id = rawLayer.id,
        name = rawLayer.name,
        summary = rawLayer.summary,
        description = rawLayer.description,
        layerType = layerType,
        partitioning = rawLayer.partitioning,
        volume = volume,
        schema = rawLayer.schema,
        contentType = rawLayer.contentType.getOrElse(WritableLayer.unsupportedContentType),
        contentEncoding = rawLayer.contentEncoding,
        tags = rawLayer.tags,
        owner = rawLayer.owner,
        billingTags = rawLayer.billingTags,
        coverage = rawLayer.coverage,
        created = ZonedDateTime.parse(rawLayer.created | layerFieldNotFound("created", raw, rawLayer)),
        digest = rawLayer.digest,
        crc = rawLayer.crc
      )
    }

    // A missing replication object yields an empty Replication() rather than None.
    val replication = raw.replication
      .map { rawReplication =>
        val regions = rawReplication.regions.map { rawRegion =>
          new Region(rawRegion.id, rawRegion.role)
        }
        Replication(regions)
      }
      .getOrElse(Replication())

    // These fields are optional only for writing; a configuration read from the server must have
    // them, and a missing one aborts with the field name.
    val version = raw.version | fieldNotFound("version", raw)
    val hrn = raw.hrn | fieldNotFound("hrn", raw)
    // Absent billing tags become an empty set, and absent notifications mean disabled.
    val billingTags = raw.billingTags.getOrElse(Set())
    val notificationsEnabled = raw.notifications.map(_.enabled) | false
    val created = ZonedDateTime.parse(raw.created | fieldNotFound("created", raw))
    // Read from the unfiltered AST, because RawConfig has no marketplaceReady field.
    val marketplaceReady = extractMarketplaceReadyFlag(ast)
    val automaticVersionDeletion: Option[AutomaticVersionDeletion] =
      raw.automaticVersionDeletion.map(toAutomaticVersionDeletion)

    CatalogConfiguration(
      id = raw.id,
      hrn = hrn,
      name = raw.name,
      layers = layers,
      summary = raw.summary,
      description = raw.description,
      tags = raw.tags,
      owner = raw.owner,
      notificationsEnabled = notificationsEnabled,
      billingTags = billingTags,
      created = created,
      version = version,
      replication = replication,
      marketplaceReady = marketplaceReady,
      automaticVersionDeletion = automaticVersionDeletion,
      areaScheme = raw.areaScheme,
      subsetRestrictions = raw.subsetRestrictions
    )
  }

  /**
   * extractOpt gives None both when the field is missing and when it cannot be read as a boolean.
   */
  private def extractMarketplaceReadyFlag(rawConfig: JValue): Option[Boolean] =
    (rawConfig \ "marketplaceReady").extractOpt[Boolean]

  private def discardUnknownLayerTypes(ast: JValue)(implicit log: LoggingAdapter): JValue =
    ast.transformField {
      case ("layers", JArray(layers)) =>
        val (knownLayers, unknownLayers) =
          layers.partition(layer => (layer \ "layerType").extractOpt[LayerTypeName].isDefined)
        unknownLayers.foreach(
          layer =>
            log.warning(
              "Ignoring unknown layer type '{}'",
              (layer \ "layerType").extractOrElse("<none>")
            )
        )
        "layers" -> JArray(knownLayers)
    }

  /**
   * Maps a writable configuration to RawConfig and serializes it. hrn, owner and created are left
   * None at both catalog and layer level, catalog-level billingTags is also left None, and
   * notifications is always written. Throws IllegalArgumentException from
   * toRawAutomaticVersionDeletion when both deletion limits or neither is set.
   */
  private[client] def marshalWritableConfig(config: WritableCatalogConfiguration): String = {

    // a replication without regions is not sent
    val replication = config.replication
      .map { replication =>
        val rawRegions = replication.regions.map { region =>
          RawRegion(region.id, region.role)
        }
        RawReplication(rawRegions)
      }
      .filter(
        _.regions.nonEmpty
      )

    val automaticVersionDeletion = config.automaticVersionDeletion.map(toRawAutomaticVersionDeletion)

    val cfg = RawConfig(
      version = config.version,
      id = config.id,
      hrn = None,
      name = config.name,
      layers = config.layers.map { layer =>
        // Volatile volumes carry their memory policy; the durable case sends the volume type with
        // no policy.
        val rawVolume = layer.volume match {
          case vol: VolatileVolume => RawVolume(vol.volumeType, vol.maxMemoryPolicy)
          case DurableVolume => RawVolume(layer.volume.volumeType, None)
        }

        // Only volatile and stream layers use the top-level ttl; index and object store ttls go
        // into their own property groups below.
        val ttl = layer.layerType match {
          case lt: VolatileLayerType => lt.ttl
          case lt: StreamLayerType => lt.ttl
          case _ => None
        }

        // secureHandles, and subsetRestrictions below, apply only to versioned and volatile
        // layers; every other type writes None.
        val secureHandles = layer.layerType match {
          case lt: VersionedLayerType => lt.secureHandles
          case lt: VolatileLayerType => lt.secureHandles
          case _ => None
        }

        val subsetRestrictions = layer.layerType match {
          case lt: VersionedLayerType => lt.subsetRestrictions
          case lt: VolatileLayerType => lt.subsetRestrictions
          case _ => None
        }

        val versionedLayerProperties = layer.layerType match {
          case lt: VersionedLayerType => lt.properties
          case _ => None
        }

        val streamProperties = layer.layerType match {
          // Negative throughput values, including the -1.0 that unmarshalConfig uses for absent
          // ones, become None. For example, StreamProperties(-1.0, 500.0, None) writes only
          // dataOutThroughputKbps 500.0.
          case StreamLayerType(_, Some(StreamProperties(dataInThroughputKbps, dataOutThroughputKbps, parallelization))) =>
            Some(
              RawStreamProperties(
                dataInThroughputKbps = Option(dataInThroughputKbps).filter(_ >= 0),
                dataOutThroughputKbps = Option(dataOutThroughputKbps).filter(_ >= 0),
                parallelization = parallelization
              )
            )
          case _ => None
        }

        val volatileProperties = layer.layerType match {
          case lt: VolatileLayerType => lt.volatileProperties
          case _ => None
        }

        val interactiveMapProperties = layer.layerType match {
          // Option(...) maps a null searchableProperties list to None.
          case InteractiveMapLayerType(Some(InteractiveMapProperties(searchableProperties, versionsToKeep))) =>
            Some(RawInteractiveMapProperties(Option(searchableProperties), versionsToKeep))
          case _ => None
        }

        val indexProperties = layer.layerType match {
          // Index layers always send both definitions and ttl, even when the definitions list is
          // empty.
          case lt: IndexLayerType => Some(RawIndexProperties(Some(lt.indexDefinitions), Some(lt.ttl)))
          case _ => None
        }

        val objectStoreProperties = layer.layerType match {
          case lt: ObjectStoreLayerType =>
            // Object store layers always send both ttl and encryption type.
            Some(RawObjectStoreProperties(Some(lt.ttl), encryptionType = Some(lt.encryptionType)))
          case _ => None
        }

        // layerType.layerType yields the LayerTypeName that the reader matches on. The
        // unsupportedContentType placeholder, which reading substitutes for an absent contentType,
        // is turned back into an absent field here.
        RawLayer(
          id = layer.id,
          hrn = None,
          contentType = if (layer.contentType != WritableLayer.unsupportedContentType) {
            Some(layer.contentType)
          } else None,
          contentEncoding = layer.contentEncoding,
          layerType = layer.layerType.layerType,
          partitioning = layer.partitioning,
          volume = rawVolume,
          name = layer.name,
          summary = layer.summary,
          description = layer.description,
          tags = layer.tags,
          billingTags = layer.billingTags,
          schema = layer.schema,
          owner = None,
          coverage = layer.coverage,
          streamProperties = streamProperties,
          volatileProperties = volatileProperties,
          interactiveMapProperties = interactiveMapProperties,
          versionedLayerProperties = versionedLayerProperties,
          ttl = ttl,
          created = None,
          digest = layer.digest,
          crc = layer.crc,
          indexProperties = indexProperties,
          objectStoreProperties = objectStoreProperties,
          secureHandles = secureHandles,
          subsetRestrictions = subsetRestrictions
        )
      },
      summary = config.summary,
      description = config.description,
      tags = config.tags,
      owner = None,
      notifications = Some(RawNotifications(config.notificationsEnabled)),
      billingTags = None,
      created = None,
      replication = replication.orElse(None),
      automaticVersionDeletion = automaticVersionDeletion,
      areaScheme = config.areaScheme,
      subsetRestrictions = config.subsetRestrictions
    )

    Serialization.write(cfg)
  }

  /**
   * Builds a partial-update body holding only the fields the given updatable layer kind can
   * change; everything else stays None. Stream updates always include a streamProperties object,
   * even when both rates are None, and never set parallelization. Object store updates include
   * objectStoreProperties only when a ttl is given.
   */
  private[client] def marshalUpdatableLayer(updatableLayer: UpdatableLayer): String = {
    val rawLayer: RawUpdatableLayer = updatableLayer match {
      case layer: UpdatableStreamLayer =>
        RawUpdatableLayer(
          name = layer.name,
          summary = layer.summary,
          description = layer.description,
          coverage = layer.coverage,
          schema = layer.schema,
          streamProperties =
            Some(RawStreamProperties(layer.dataInThroughputKbps, layer.dataOutThroughputKbps)),
          tags = layer.tags,
          billingTags = layer.billingTags,
          ttl = layer.ttl,
          contentType = layer.contentType,
          contentEncoding = layer.contentEncoding
        )
      case layer: UpdatableInteractiveMapLayer =>
        RawUpdatableLayer(
          name = layer.name,
          summary = layer.summary,
          description = layer.description,
          coverage = layer.coverage,
          schema = layer.schema,
          interactiveMapProperties =
            Some(RawInteractiveMapProperties(layer.searchableProperties, layer.versionsToKeep)),
          tags = layer.tags,
          billingTags = layer.billingTags
        )
      // Versioned and volatile updates set the same fields, including digest, secureHandles and
      // subsetRestrictions.
      case layer: UpdatableVersionLayer =>
        RawUpdatableLayer(
          name = layer.name,
          summary = layer.summary,
          description = layer.description,
          coverage = layer.coverage,
          schema = layer.schema,
          digest = layer.digest,
          tags = layer.tags,
          billingTags = layer.billingTags,
          secureHandles = layer.secureHandles,
          subsetRestrictions = layer.subsetRestrictions
        )
      case layer: UpdatableVolatileLayer =>
        RawUpdatableLayer(
          name = layer.name,
          summary = layer.summary,
          description = layer.description,
          coverage = layer.coverage,
          schema = layer.schema,
          digest = layer.digest,
          tags = layer.tags,
          billingTags = layer.billingTags,
          secureHandles = layer.secureHandles,
          subsetRestrictions = layer.subsetRestrictions
        )
      // Index updates can change only the ttl inside indexProperties; index definitions are never
      // sent.
      case layer: UpdatableIndexLayer =>
        RawUpdatableLayer(
          name = layer.name,
          summary = layer.summary,
          description = layer.description,
          coverage = layer.coverage,
          schema = layer.schema,
          indexProperties = Some(RawIndexProperties(ttl = layer.ttl)),
          digest = layer.digest,
          tags = layer.tags,
          billingTags = layer.billingTags
        )
      case layer: UpdatableObjectStoreLayer =>
        RawUpdatableLayer(
          name = layer.name,
          summary = layer.summary,
          description = layer.description,
          coverage = layer.coverage,
          schema = layer.schema,
          objectStoreProperties = layer.ttl.map(ttl => RawObjectStoreProperties(Some(ttl))),
          tags = layer.tags,
          billingTags = layer.billingTags
        )
    }
    Serialization.write(rawLayer)
  }

  /**
   * status is required, and extract throws when it is missing; item.href is optional and becomes
   * None when absent.
   */
  private[client] def unmarshalStatusResponse(json: String): StatusResponse = {
    val ast = Serialization.read[JObject](json)
    val status = (ast \ "status").extract[String]
    val href = (ast \ "item" \ "href").extract[Option[String]]
    StatusResponse(status, href)
  }

  /**
   * Returns only the hrn of each listed catalog, building each with HRN(...); an item without an
   * hrn field fails extraction.
   */
  private[client] def unmarshalCatalogs(json: String): scala.collection.immutable.Seq[HRN] = {
    val ast = Serialization.read[JObject](json)
    (ast \ "results" \ "items")
      .extract[JArray]
      .arr
      .map { item =>
        (item \ "hrn").extract[String]
      }
      .map(HRN(_))
  }

  /**
   * subscriptionHrn is optional; when present it is parsed with HRN.fromString.
   */
  private[client] def unmarshalSubscriptionStatusResponse(json: String): SubscriptionStatusResponse = {
    val ast = Serialization.read[JObject](json)
    val status = (ast \ "status").extract[String]
    val hrn = (ast \ "subscriptionHrn").extract[Option[String]].map { hrn =>
      HRN.fromString(hrn)
    }
    SubscriptionStatusResponse(status, hrn)
  }
}

/**
 * Each public method sends one request through httpHandler, except the paged listings, which send
 * one per page while their Source runs. Most methods parse the body without looking at the status
 * code; listCatalogs, exists, removeAutomaticVersionDeletion and checkSubscriptionExists branch on
 * the status themselves.
 */
private[data] class DefaultConfigService(httpHandler: HttpHandler)(
    implicit clientExecutionContext: ClientExecutionContext
) extends ConfigService {

  import clientExecutionContext.{executionContext, materializer, actorSystem}
  /**
   * Implicit so that unmarshalConfig and unmarshalConfigs use it instead of their NoLogging
   * default, which sends unknown-layer warnings to the actor system's log.
   */
  private implicit val log: LoggingAdapter = Logging.getLogger(actorSystem, this)

  import DefaultConfigService._

  /** Retrieves the [[CatalogConfiguration]] for the catalog with the given [[HRN]].
    *
    * @param hrn The catalog's HRN.
    * @return The catalog configuration.
    */
  override def getConfig(hrn: HRN, settings: InternalSettings): Future[CatalogConfiguration] =
    // Reads the whole body as a string, logs it at debug level, then parses it; a parse error
    // fails the returned Future.
    for {
      response <- httpHandler.executeRequest(RequestTemplate(hrn, GetConfiguration(hrn)), settings)
      json <- response.entity.as[String]
    } yield {
      log.debug("getConfig for {} return {}", hrn, json)
      unmarshalConfig(json)
    }

  /** Creates a new catalog according to the given [[WritableCatalogConfiguration]]. On success,
    * you receive a [[ConfigService.Operation]] that can be used to track the operation's status.
    *
    * @param configuration The catalog configuration.
    * @return The [[ConfigService.Operation]] for tracking the status of the operation.
    */
  override def createCatalog(
      configuration: WritableCatalogConfiguration,
      settings: InternalSettings
  ): Future[Operation] =
    // The response body is unmarshalled straight into an Operation using the JSON unmarshaller in
    // scope.
    httpHandler.executeRequest(RequestTemplate(CreateCatalog(configuration)), settings).flatMap(_.entity.as[Operation])

  /** Checks the status of an async task denoted by the parameter url.
    *
    * @param url The URL to track the async action.
    * @return The [[ConfigService.StatusResponse]] that can be used to track whether the operation has finished or not.
    */
  override def status(settings: InternalSettings, url: String): Future[StatusResponse] =
    // The request targets the given URL, and the body is parsed by unmarshalStatusResponse.
    httpHandler
      .executeRequest(RequestTemplate(GetStatus(url)), settings)
      .flatMap(_.entity.as[String].map(unmarshalStatusResponse))

  /**
   * Listing without parameters, which returns only catalog HRNs.
   */
  override def listCatalogs(settings: InternalSettings): Future[scala.collection.immutable.Seq[HRN]] =
    listCatalogs(ListCatalogs(None), settings)(_.entity.as[String].map(unmarshalCatalogs))

  override def listCatalogs(
      params: ListCatalogsParams,
      settings: InternalSettings
  ): Future[Source[CatalogConfiguration, NotUsed]] =
    // With parameters, each item is a full configuration. The whole response is parsed into memory
    // first and then wrapped in a Source, so running the Source sends no further requests.
    listCatalogs(ListCatalogs(Some(params)), settings)(_.entity.as[String].map(unmarshalConfigs)).map(Source(_))

  /**
   * Shared by both listings: only 200 OK reaches parse, and any other status goes to
   * asDataClientException with the status in the message.
   */
  private def listCatalogs[T](endpoint: Endpoint, settings: InternalSettings)(
      parse: HttpResponse => Future[scala.collection.immutable.Seq[T]]
  ): Future[scala.collection.immutable.Seq[T]] =
    httpHandler.executeRequest(RequestTemplate(endpoint), settings).flatMap { response =>
      response.status match {
        case OK => parse(response)
        case unexpected =>
          response.asDataClientException(
            s"list catalogs request failed " +
              s"with unexpected status code $unexpected"
          )
      }
    }

  /** Indicates whether a catalog with the given [[HRN]] exists.
    *
    * @param hrn The catalog's HRN.
    * @return `true` if the catalog exists, `false` otherwise.
    */
  override def exists(hrn: HRN, settings: InternalSettings): Future[Boolean] =
    httpHandler
      .executeRequest(RequestTemplate(hrn, HasConfiguration(hrn)), settings)
      .map { response =>
        // The body is discarded because only the status matters; Pekko HTTP needs every response
        // entity consumed or discarded before it releases the connection.
        response.discardEntityBytes()
        // Only 200 counts as existing; 404 and every other status, including server errors, yield
        // false.
        response.status == StatusCodes.OK
      }

  /** Deletes a catalog. On success, you receive a
    * [[ConfigService.Operation]] that can be used to track the operation's status.
    *
    * @param hrn The catalog's HRN.
    * @return The [[ConfigService.Operation]] for tracking the status of the delete operation.
    */
  override def deleteCatalog(hrn: HRN, settings: InternalSettings): Future[Operation] =
    httpHandler
      .executeRequest(RequestTemplate(hrn, DeleteCatalog(hrn)), settings)
      .flatMap(_.entity.as[Operation])

  /** Deletes a layer from a catalog. On success, you receive a
    * [[ConfigService.Operation]] that can be used to track the operation's status.
    *
    * @param hrn The catalog's HRN.
    * @param layer The layer's ID.
    * @return The [[ConfigService.Operation]] for tracking the status of the delete operation.
    */
  override def deleteLayer(hrn: HRN, layer: String, settings: InternalSettings): Future[Operation] =
    httpHandler
      .executeRequest(RequestTemplate(hrn, DeleteLayer(hrn, layer)), settings)
      .flatMap(_.entity.as[Operation])

  /** Updates a catalog according to the given [[WritableCatalogConfiguration]]. On success, you receive a
    * [[ConfigService.Operation]] that can be used to track the operation's status.
    *
    * @param hrn The catalog's HRN.
    * @param configuration The catalog configuration for the update.
    * @return The [[ConfigService.Operation]] for tracking the status of the update operation.
    */
  override def updateCatalog(
      hrn: HRN,
      configuration: WritableCatalogConfiguration,
      settings: InternalSettings
  ): Future[Operation] =
    // Unlike the other catalog calls, this RequestTemplate is built from the endpoint alone,
    // without a separate HRN argument.
    httpHandler
      .executeRequest(RequestTemplate(UpdateCatalog(hrn, configuration)), settings)
      .flatMap(_.entity.as[Operation])

  /** Retrieves the [[CatalogConfiguration]] for a catalog using the fully qualified URL.
    *
    * @param href The catalog configuration href.
    * @return The catalog configuration.
    */
  override def getConfigFromHref(settings: InternalSettings, href: String): Future[CatalogConfiguration] =
    // Same parsing as getConfig, but the target is an absolute href and the body is not logged.
    for {
      response <- httpHandler.executeRequest(RequestTemplate(GetConfigurationHref(href)), settings)
      json <- response.entity.as[String]
    } yield {
      unmarshalConfig(json)
    }

  /** Removes the automatic deletion of versions for a given catalog
    *
    * @param hrn The catalog's HRN.
    * @return The [[ConfigService.Operation]] for tracking the status of the removal operation.
    */
  override def removeAutomaticVersionDeletion(hrn: HRN, settings: InternalSettings): Future[Operation] = {
    // Only 202 Accepted is parsed as an Operation; any other status, even 200, is passed to
    // asDataClientException with the catalog HRN in the message.
    httpHandler
      .executeRequest(RequestTemplate(DisableAutomaticVersionDeletion(hrn)), settings)
      .flatMap { response =>
        response.status match {
          case Accepted =>
            response.entity.as[Operation]
          case code =>
            response.asDataClientException(
              s"Automatic Version Deletion removal failed for catalog $hrn " +
                s"with unexpected status code $code."
            )
        }
      }
  }

  /** Partially updates a layer according to the given [[UpdatableLayer]]. On success, you receive a
    * [[ConfigService.Operation]] that can be used to track the operation's status.
    *
    * @param hrn The catalog's HRN.
    * @param layerId The id of the layer that should be updated.
    * @param layer The updated layer's fields to update.
    * @return The [[ConfigService.Operation]] for tracking the status of the update operation.
    */
  override def updateLayer(
      hrn: HRN,
      layerId: String,
      settings: InternalSettings,
      layer: UpdatableLayer
  ): Future[ConfigService.Operation] =
    httpHandler
      .executeRequest(RequestTemplate(UpdateLayer(hrn, layerId, layer)), settings)
      .flatMap(_.entity.as[Operation])

  /** Checks the status of a subscriptions request.
    *
    * @param statusToken The token indicating the status of a subscriptions request.
    * @return The status, and the hrn of the subscription if the response contains one.
    */
  override def subscriptionStatus(
      statusToken: String,
      settings: InternalSettings
  ): Future[SubscriptionStatusResponse] =
    // The status token selects the request, and the body is parsed by
    // unmarshalSubscriptionStatusResponse.
    httpHandler
      .executeRequest(RequestTemplate(GetSubscriptionStatus(statusToken)), settings)
      .flatMap(_.entity.as[String].map(unmarshalSubscriptionStatusResponse))

  /** Sends a request to subscribe to a catalog.
    *
    * @param configuration The subscription configuration.
    * @return The status token that can be used to obtain the status of the subscription request.
    */
  override def subscribe(
      configuration: WritableSubscriptionConfiguration,
      settings: InternalSettings
  ): Future[SubscriptionStatusToken] =
    httpHandler
      .executeRequest(RequestTemplate(CreateSubscription(configuration)), settings)
      .flatMap(_.entity.as[SubscriptionStatusToken])

  /** Unsubscribes from a catalog.
    *
    * @param hrn The HRN of the catalog to unsubscribe.
    * @return status token that can be used to get the status of the subscription.
    */
  override def unsubscribe(hrn: HRN, settings: InternalSettings): Future[SubscriptionStatusToken] =
    httpHandler
      .executeRequest(RequestTemplate(hrn, DeleteSubscription(hrn)), settings)
      .flatMap(_.entity.as[SubscriptionStatusToken])

  /** Check whether a subscription exists.
    *
    * @param hrn The HRN of the catalog to check for the subscription.
    * @return boolean indicating whether it exists.
    */
  override def checkSubscriptionExists(hrn: HRN, settings: InternalSettings): Future[Boolean] =
    httpHandler
      .executeRequest(RequestTemplate(hrn, CheckSubscriptionExists(hrn)), settings)
      .flatMap { response =>
        // Discarded before the match because every branch uses only the status, and an undrained
        // entity would hold the connection.
        response.discardEntityBytes()

        // Unlike exists, a status other than 200 or 404 fails the Future instead of returning
        // false.
        response.status match {
          case OK => Future.successful(true)
          case NotFound => Future.successful(false)
          case unexpected =>
            response.asDataClientException(
              s"""Check for existence of subscription ${hrn.toString} failed
                 | with unexpected status code $unexpected.""".stripMargin
            )
        }
      }

  /**
   * Logs the raw body at debug level before parsing it with
   * SubscriptionConfiguration.unmarshalSubscriptionConfig.
   */
  override def getSubscriptionConfig(hrn: HRN, settings: InternalSettings): Future[SubscriptionConfiguration] = {
    httpHandler
      .executeRequest(RequestTemplate(hrn, GetSubscription(hrn)), settings)
      .flatMap { response =>
        response.entity.as[String].map { json =>
          log.debug("getSubscriptionConfig for {} returned {}", hrn, json)
          SubscriptionConfiguration.unmarshalSubscriptionConfig(json)
        }
      }
  }

  override def listSubscriptions(
      limit: Option[Int],
      settings: InternalSettings
  ): Future[scala.collection.immutable.Seq[SubscriptionConfiguration]] =
    // Runs the paged Source to completion with Sink.seq, so every page is fetched and held in
    // memory before the Future completes.
    getSubscriptionPages(limit, settings).runWith(Sink.seq)

  override def listSubscriptionsAsSource(
      limit: Option[Int],
      settings: InternalSettings
  ): Future[Source[SubscriptionConfiguration, NotUsed]] =
    // Returns the Source without running it; no request is sent until the caller materializes it.
    Future(getSubscriptionPages(limit, settings))

  private def getSubscriptionPages(
      limit: Option[Int],
      settings: InternalSettings
  ): Source[SubscriptionConfiguration, NotUsed] =
    // The first request carries no page token; each later request is built from the token taken
    // from the previous page, and limit is sent with every page.
    httpHandler.getSubscriptionPages(
      settings,
      ListSubscriptions(None, limit),
      newToken => ListSubscriptions(Some(newToken), limit)
    )

  /** Subsets of a catalog. Can apply to all subsets of a catalog or just those with specific
    * areas specified.
    *
    * @param hrn The catalog's HRN.
    * @param limit Number of subsets requested in a batch.
    * @param areas Optional Sequence of required areas.
    * @return A [[Source]] that emits the [[CatalogSubset]]s of the catalog.
    */
  override def getSubsets(
      hrn: HRN,
      limit: Option[Int],
      areas: Option[Seq[String]],
      settings: InternalSettings
  ): Future[Source[CatalogSubset, NotUsed]] =
    // Building the Source sends nothing; pages are fetched only when it runs, the first without a
    // token and later ones with the previous page's token.
    Future {
      httpHandler.getCatalogSubsetPages(
        settings,
        GetSubsets(hrn, limit, None, areas),
        newToken => GetSubsets(hrn, limit, Some(newToken), areas)
      )
    }

  /** Get information on a single subset of a catalog.
    *
    * @param hrn The catalog's HRN.
    * @param subsetId id of the subset.
    * @return Information of the layer subset in a [[CatalogSubset]] Object.
    */
  override def getSubset(
      hrn: HRN,
      subsetId: String,
      settings: InternalSettings
  ): Future[CatalogSubset] =
    httpHandler
      .executeRequest(RequestTemplate(hrn, GetSubset(hrn, subsetId)), settings)
      .flatMap { response =>
        // Logs the raw body at debug level, with the subset id, before parsing it.
        response.entity.as[String].map { json =>
          log.debug("getSubset for {} with id {} returned {}", hrn, subsetId, json)
          CatalogSubset.unmarshalCatalogSubset(json)
        }
      }

  /** Returns a fingerprint that summarizes the current state of the subsets.
    *
    * @param hrn The catalog's HRN.
    * @return fingerprint.
    */
  override def getSubsetsFingerprint(
      hrn: HRN,
      settings: InternalSettings
  ): Future[CatalogSubsetsFingerprint] = {
    httpHandler
      .executeRequest(RequestTemplate(hrn, GetSubsetsFingerprint(hrn)), settings)
      .flatMap { response =>
        // The body is logged at debug level and parsed by CatalogSubsetsFingerprint's own
        // unmarshaller.
        response.entity.as[String].map { json =>
          log.debug("getSubsetsFingerprint for {} returned {}", hrn, json)
          CatalogSubsetsFingerprint.unmarshalCatalogSubsetsFingerprint(json)
        }
      }
  }

}
