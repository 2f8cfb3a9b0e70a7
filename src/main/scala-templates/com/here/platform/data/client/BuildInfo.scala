package com.here.platform.data.client

/** Build data of the data client, written from the pom's properties at build time. */
case object BuildInfo {
  val version: String = "${project.version}"
  val scalaVersion: String = "${scala.version}"
}
