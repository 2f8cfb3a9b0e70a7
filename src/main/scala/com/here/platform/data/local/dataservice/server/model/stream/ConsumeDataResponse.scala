/*
 * Carries a plain list of Message values, which may be empty.
 */
package com.here.platform.data.local.dataservice.server.model.stream

case class ConsumeDataResponse(messages: List[Message])
