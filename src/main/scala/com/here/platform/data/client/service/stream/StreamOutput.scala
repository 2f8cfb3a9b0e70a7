/*
 * Holds the two fields subscribe decodes from the subscription reply.
 */
package com.here.platform.data.client.service.stream

case class StreamOutput(
    nodeBaseURL: String,
    subscriptionId: String
)
