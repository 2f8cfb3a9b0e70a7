/*
 * Immutable record of an artifact's group, ID, version, HRN and creation and update times, with
 * Java-style getters that return each field unchanged.
 */
package com.here.platform.data.client.model.internal

import java.time.ZonedDateTime

import com.here.hrn.HRN

private[data] final case class Artifact(
    artifactId: String,
    created: ZonedDateTime,
    groupId: String,
    hrn: HRN,
    updated: ZonedDateTime,
    version: String
) {
  def getArtifactId: String = artifactId
  def getCreated: ZonedDateTime = created
  def getGroupId: String = groupId
  def getHrn: HRN = hrn
  def getUpdated: ZonedDateTime = updated
  def getVersion: String = version
}
