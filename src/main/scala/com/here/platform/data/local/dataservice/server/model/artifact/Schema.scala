/*
 * Case class describing a schema artifact: identifiers, name, summary and version as strings, plus
 * creation and update times.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

/**
 * No field is optional here; the two java.util.Date values are mutable objects, so copies of a
 * Schema share them.
 */
case class Schema(artifactId: String,
                  created: java.util.Date,
                  groupId: String,
                  hrn: String,
                  name: String,
                  summary: String,
                  updated: java.util.Date,
                  version: String)
