/*
 * Groups what an HTTP request needs: an optional HRN, an endpoint, an optional byte range and a
 * TemplateId. Each TemplateId holds a fixed short id and a fixed operation id, and makes a new
 * request id on each call. The trait lets callers supply how TemplateIds are made.
 */
package com.here.platform.data.client.http

import java.util.UUID

import com.here.hrn.HRN
import com.here.platform.data.client.model.ByteRange
import com.here.platform.data.client.utils.ShortUUID

private[client] class TemplateIdGeneratorImpl extends TemplateIdGenerator {
  override def apply(): TemplateId = TemplateId()
}

private[client] class TemplateId {

  val id = ShortUUID.next()

  /**
   * Each call gives a new value, the short id, a dash, then a fresh random UUID, so all requests
   * from one template share that prefix.
   */
  def requestId(): String = s"$id-${UUID.randomUUID()}"

  /**
   * Fixed once per instance, unlike requestId.
   */
  val operationId = UUID.randomUUID().toString

  override def toString: String = id
}

private[client] object TemplateId {

  def apply(): TemplateId =
    new TemplateId
}

private[client] object RequestTemplate {

  def apply(hrn: HRN, endpoint: Endpoint): RequestTemplate = RequestTemplate(Some(hrn), endpoint)

  def apply(endpoint: Endpoint): RequestTemplate = RequestTemplate(None, endpoint)

}

private[data] final case class RequestTemplate(
    hrn: Option[HRN],
    endpoint: Endpoint,
    byteRange: Option[ByteRange] = None,
    templateId: TemplateId = TemplateId()
)

private[client] trait TemplateIdGenerator {
  def apply(): TemplateId
}
