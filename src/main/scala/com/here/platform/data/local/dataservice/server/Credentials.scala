/*
 * Credentials come in two forms: a path to a credentials file, or inline account settings whose
 * token scope is optional. The auxiliary constructors let callers give the scope as a plain String
 * or leave it out, instead of passing an Option.
 */
package com.here.platform.data.local.dataservice.server

import java.nio.file.Path

sealed trait Credentials
case class HereAccountCredentials(
    hereTokenEndpointUrl: String,
    hereClientId: String,
    hereAccessKeyId: String,
    hereAccessKeySecret: String,
    hereTokenScope: Option[String]
) extends Credentials {
  /**
   * Wraps the given scope in Some, so a null argument becomes Some(null) rather than None.
   */
  def this(
      hereTokenEndpointUrl: String,
      hereClientId: String,
      hereAccessKeyId: String,
      hereAccessKeySecret: String,
      hereTokenScope: String
  ) = {
    this(
      hereTokenEndpointUrl,
      hereClientId,
      hereAccessKeyId,
      hereAccessKeySecret,
      hereTokenScope = Some(hereTokenScope)
    )
  }

  def this(
      hereTokenEndpointUrl: String,
      hereClientId: String,
      hereAccessKeyId: String,
      hereAccessKeySecret: String
  ) = {
    this(
      hereTokenEndpointUrl,
      hereClientId,
      hereAccessKeyId,
      hereAccessKeySecret,
      hereTokenScope = None
    )
  }
}

case class CredentialsFile(path: Path) extends Credentials
