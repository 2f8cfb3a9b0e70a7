/*
 * Declares asynchronous lookup of Kafka stream settings for a catalog HRN, given internal
 * settings, either for one of its layers or for its notifications.
 */
package com.here.platform.data.client.service.stream

import com.here.hrn.HRN
import com.here.platform.data.client.settings.InternalSettings

import scala.concurrent.Future

private[data] trait StreamConfigProvider {

  def getKafkaSettings(hrn: HRN,
                       layerId: String,
                       internalSettings: InternalSettings): Future[KafkaStreamSettings]

  def getKafkaNotificationSettings(
      hrn: HRN,
      internalSettings: InternalSettings): Future[KafkaStreamSettings]
}
