/*
 * Builds the optional write timeouts from a Typesafe Config, reading each entry as a duration
 * string. An entry that is missing or fails to parse becomes None. fromDefaults gives all three as
 * None.
 */
package com.here.platform.data.client.settings

import com.here.platform.data.client.utils.DurationUtils.asFiniteDuration
import com.typesafe.config.Config
import org.apache.pekko.event.LoggingAdapter

import scala.concurrent.duration.{Duration, FiniteDuration}

object Timeouts {

  def fromConfig(implicit config: Config, log: LoggingAdapter): Timeouts =
    Timeouts(
      durableWriteVolumeOverall = getSomeTimeout("timeouts.durable-write-volume-overall"),
      flinkPublishApi = getSomeTimeout("timeouts.flink.publish-api"),
      flinkWriteEngine = getSomeTimeout("timeouts.flink.write-engine")
    )

  def fromDefaults: Timeouts =
    Timeouts(
      durableWriteVolumeOverall = None,
      flinkPublishApi = None,
      flinkWriteEngine = None
    )

  /**
   * A missing path is logged at debug level and an unparsable value at info level, and both yield
   * None.
   */
  private def getSomeTimeout(
      configEntity: String
  )(implicit config: Config, log: LoggingAdapter): Option[FiniteDuration] =
    if (config.hasPath(configEntity)) {
      val configDuration = config.getString(configEntity)
      try {
        Some(asFiniteDuration(Duration(configDuration)))
      } catch {
        // Only NumberFormatException is caught here, so any other exception from getString or
        // asFiniteDuration propagates out of fromConfig.
        case ex: NumberFormatException =>
          log.info(s"could not parse duration $configDuration (${ex.toString})")
          None
      }
    } else {
      log.debug(s"duration $configEntity is not defined")
      None
    }

}

final case class Timeouts(
    durableWriteVolumeOverall: Option[FiniteDuration],
    flinkPublishApi: Option[FiniteDuration],
    flinkWriteEngine: Option[FiniteDuration]
)
