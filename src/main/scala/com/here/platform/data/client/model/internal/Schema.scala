/*
 * Immutable schema record holding the schema's name and version coordinates, its HRN, a summary,
 * and its creation and update times, with Java-style getters that return each field unchanged.
 */
package com.here.platform.data.client.model.internal

import java.time.ZonedDateTime

import com.here.hrn.HRN

private[data] final case class Schema(
    artifactId: String,
    created: ZonedDateTime,
    groupId: String,
    hrn: HRN,
    name: String,
    summary: String,
    updated: ZonedDateTime,
    version: String) {

  def getArtifactId = artifactId
  def getCreated = created
  def getGroupId = groupId
  def getHrn = hrn
  def getName = name
  def getSummary = summary
  def getUpdated = updated
  def getVersion = version
}
