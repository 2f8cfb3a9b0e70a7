/*
 * Parses and renders resource names of the form hrn:partition:service:region:account:resource. The
 * companion splits a string into the five fields, and the case class constructor validates them,
 * so an HRN built either way obeys the same rules.
 */
package com.here.hrn

object HRN {

  private val prefix = "hrn:"

  def apply(hrn: String): HRN = fromString(hrn)

  def fromString(hrn: String): HRN = {

    require(
      hrn.startsWith(prefix),
      s"""HRN must begin with "$prefix", but got "$hrn""""
    )

    // The resource field is the last of the 5 parts and may itself contain colons
    val parts = hrn.substring(prefix.length).split(":", 5)
    // For example, "hrn:p:s:r:a:x:y" gives the resource "x:y". "hrn:p:s" yields only two parts and
    // fails this check.
    require(
      parts.size == 5,
      s"""HRN must contain at least 5 colons (:). There must be one colon in the "hrn:" prefix,
         |and 4 separating the partition, service, region, account, and resource fields. There
         |are only ${parts.size} in "$hrn"""".stripMargin
    )

    HRN(
      partition = parts(0),
      service = parts(1),
      region = parts(2),
      account = parts(3),
      resource = parts(4)
    )
  }
}

final case class HRN(partition: String,
                     service: String,
                     region: String,
                     account: String,
                     resource: String)
    extends Serializable {

  // These checks run in the constructor, so both direct construction and fromString throw
  // IllegalArgumentException on bad fields. The other four fields may be empty; only the resource
  // may not.
  require(
    resource.nonEmpty,
    s"""HRN resource cannot be empty "$toString""""
  )

  Seq(
    "partition" -> partition,
    "service" -> service,
    "region" -> region,
    "account" -> account
  ).foreach {
    case (field, value) =>
      require(
        !value.contains(':'),
        s"""HRN $field cannot contain ":", but got "$value""""
      )
  }

  /**
   * This output round-trips through fromString, because only the resource may hold colons.
   */
  override lazy val toString: String =
    s"${HRN.prefix}$partition:$service:$region:$account:$resource"
}
