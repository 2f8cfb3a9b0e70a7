/*
 * Resolves schema metadata from data-schema zip files in local folders, and sends requests for
 * schemas in non-local partitions to the remote artifact service when no local copy exists.
 * getSchemaUsingGET checks that the HRN is a schema HRN, then asks localSchemaArtifacts, which
 * turns the HRN's group:artifact:version resource into a file path under each folder in
 * localFolders and builds the response from that file's timestamps.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.io.File
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.{Files, Path}
import java.util.Date

import com.here.hrn.HRN
import com.here.platform.data.local.common.server.utils.Dispatch
import com.here.platform.data.local.dataservice.server.api.artifact.SchemasApi
import com.here.platform.data.local.dataservice.server.model.artifact._

trait SchemasApiImpl extends SchemasApi with MissingFeatures {
  this: Dispatch with ApiAccessProvider =>

  /**
    * Local folders to lookup for schemas.
    */
  def localFolders: Seq[Path]

  override def deleteSchemaUsingDELETE(schemaHrn: String): DeleteSchemaResponse = ???

  override def getDocumentUsingGET(schemaHrn: String, file: String): String = ???

  override def getSchemaUsingGET(schemaHrn: String): GetSchemaResponse = {
    val hrn = HRN(schemaHrn)
    require(hrn.service == "schema", s"Not a schema HRN [$hrn]")
    // Only non-local partitions may fall back to dispatch. For the local partition, .get throws
    // NoSuchElementException when no folder holds the zip.
    if (hrn.partition != "local") {
      localSchemaArtifacts(hrn) getOrElse dispatch {
        val host = apiAccess.lookup("artifact", "v1")
        host + "/schema/" + schemaHrn
      }
    } else {
      localSchemaArtifacts(hrn).get
    }
  }

  override def listUsingGET(sort: Option[String],
                            order: Option[String],
                            from: Option[String],
                            limit: Option[Int]): ListSchemasResponse = ???

  override def updateSchemaPermissionUsingPOST(schemaHrn: String,
                                               body: UpdatePermissionRequest)
    : UpdatePermissionResponse = ???

  private def localSchemaArtifacts(hrn: HRN): Option[GetSchemaResponse] = {
    // The resource must be exactly three colon-free fields, e.g. "com.example:s:1.0" gives group
    // com.example, artifact s, version 1.0.
    val SchemaRegex = """^([^:]+):([^:]+):([^:]+)$""".r
    // A non-matching resource throws even for non-local partitions, before any dispatch fallback.
    hrn.resource match {
      case SchemaRegex(group, artifact, version) =>
        // Folders are tried in order and the iterator stops at the first existing file, e.g.
        // <folder>/com/example/s_ds/1.0/s_ds-1.0.zip.
        localFolders.iterator
          .map(f =>
            new File(
              f.resolve(group.replace('.', File.separatorChar))
                .resolve(s"${artifact}_ds")
                .resolve(version)
                .resolve(s"${artifact}_ds-$version.zip")
                .toString))
          .find(_.exists)
          .map { localDsFile =>
            val attributes = Files.readAttributes(localDsFile.toPath, classOf[BasicFileAttributes])
            val schema = Schema(
              artifactId = artifact,
              created = new Date(attributes.creationTime.toMillis),
              groupId = group,
              hrn = hrn.toString,
              name = artifact,
              summary = "",
              updated = new Date(attributes.lastModifiedTime.toMillis),
              version = version
            )
            GetSchemaResponse(
              artifacts = Some(List()),
              schema = Some(schema),
              schemaValidationResults = Some(List()),
              variants = Some(
                List(Variant(
                  id = "ds",
                  url =
                    s"/artifact/hrn:local:artifact:::${schema.groupId}:${schema.artifactId}_ds:${schema.version}/${localDsFile.getName}"
                )))
            )
          }
      case invalid: String =>
        throw new IllegalArgumentException(s"Invalid schema name: $invalid")
    }
  }
}
