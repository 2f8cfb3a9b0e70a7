/*
 * Builds notification consumer settings from a consumer group name. The mutable builder validates
 * the name when it is set and demands it at build time. The resulting settings derive consumer
 * settings that start at the latest offset.
 */
package com.here.platform.data.client.settings

import com.here.platform.data.client.ExceptionUtils.requiredFieldError
import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.model.ApiValidator

//noinspection TypeAnnotation
object NotificationConsumerSettings {
  class Builder {

    private var groupName: Option[String] = None

    def withGroupName(groupName: String): Builder = {
      // Validation runs before storing, so a rejected name leaves any earlier name in place.
      ApiValidator.validateConsumerGroupName(groupName)
      this.groupName = Some(groupName)
      this
    }

    def build =
      new NotificationConsumerSettings(
        groupName | requiredFieldError("groupName")
      )
  }
}

case class NotificationConsumerSettings(groupName: String) {
  private[client] val consumerSettings: ConsumerSettings =
    ConsumerSettings(groupName, LatestOffset)
}
