package com.here.platform.data.local.dataservice.db

import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.{Files, Paths}

import com.here.platform.data.local.common.db.engine.{FileEngineConfig, ProfileConfig}
import com.here.platform.data.local.common.db.{Profile, ProfileRunner}
import com.here.platform.data.local.dataservice.db.api._
import com.here.platform.data.local.dataservice.db.module._
import com.typesafe.scalalogging.LazyLogging
import slick.jdbc.meta.MTable

import scala.concurrent.ExecutionContext

/**
  * Provides the connection with the catalog database and its APIs.
  * Missing catalog tables are created on construction.
  * @param profileConfig the profile configuration for slick
  * @param executionContext the context on which the database operations will be executed
  */
class CatalogDatabase(
    val profileConfig: ProfileConfig,
    val executionContext: ExecutionContext
) extends Profile
    with ProfileRunner
    with LazyLogging
    // Tables
    with ConfigModule
    with BlobModule
    with MetadataModule
    with IndexModule
    with StreamModule
    with CustomPropertiesModule
    with DatabaseSchemaVersionModule
    // Db entities derived from tables
    with BlobByIdModule
    with BlobByKeyModule {

  /**
   * Captured once at construction, so engines without a file report a fixed creation time.
   */
  private val initializationTimeMs = System.currentTimeMillis

  val db: profile.api.Database = profile.api.Database.forConfig("", profileConfig.config)

  // Database APIs
  val config = new ConfigApi(this)
  val blob = new BlobApi(this)
  val metadata = new MetadataApi(this)
  val volatileBlob = new VolatileBlobApi(this)
  val index = new IndexApi(this)
  val stream = new StreamApi(this)
  val customProperties = new CustomPropertiesApi(this)
  val blobByKey = new BlobByKeyApi(this)
  val maintenance = new MaintenanceApi(this)
  private val schemaVersion = new DatabaseSchemaVersionApi(this)

  /**
    * Get the creation timestamp of the database in milliseconds
    * since the epoch. For a file based database this is the creation
    * time of the database file, otherwise the time this instance was
    * initialized.
    */
  lazy val created: Long = {
    def queryFileCreationTime(fileEngineConfig: FileEngineConfig): Long = {
      val attr = Files
        .readAttributes(Paths.get(fileEngineConfig.path), classOf[BasicFileAttributes])
      attr.creationTime.toMillis
    }

    profileConfig.engineConfig match {
      case config: FileEngineConfig => queryFileCreationTime(config)
      case _ => initializationTimeMs
    }
  }

  // Runs during construction, so it must stay after the vals it depends on, such as schemaVersion;
  // moved above them, it would see them still null.
  createSchema()

  import profile.api._

  /** Create catalog tables if they don't already exist. */
  private def createSchema(): Unit = {
    implicit val context: ExecutionContext = executionContext

    // Check the schema version; create the version table first if it does not exist.
    val checkVersion = MTable.getTables
      .flatMap { tt =>
        if (!tt
            .map(_.name.name)
            .contains(DatabaseSchemaVersionTable.baseTableRow.tableName)) {
          // The version table is created before the version check, so the check always has a table
          // to read.
          DatabaseSchemaVersionTable.schema.create
        } else {
          DBIO.successful(())
        }
      }
      .andThen(schemaVersion.checkVersion)

    // Lists tables again, after the version check, and creates only the missing ones, so existing
    // tables and their data are left untouched.
    val maybeCreateSchema = MTable.getTables.flatMap(tt => {
      val tableNames = tt.map(mTable => mTable.name.name).toSet
      DBIO.seq(
        Seq(
          InfoTable,
          LayerTable,
          DurableVolumeTable,
          VersionTable,
          DependencyTable,
          PartitionCountTable,
          PartitionTable,
          VolatilePartitionTable,
          NewVersionTable,
          NewPartitionTable,
          NewDependencyTable,
          VolatileVolumeTable,
          IndexDefinitionTable,
          StreamPartitionTable,
          CustomPropertiesTable,
          DurableVolumePartTable,
          ObjectTable
        ).filterNot(t => tableNames.contains(t.baseTableRow.tableName)).map(_.schema.create): _*
      )
    })

    try {
      // The version check and the table creation run as one transaction.
      run((checkVersion >> maybeCreateSchema).transactionally)
    } catch {
      case e: Exception =>
        logger.error(
          s"Could not initialize catalog database with configuration: ${profileConfig.engineConfig}"
        )
        // Rethrown after logging, so construction fails rather than yielding an unusable instance.
        db.close()
        throw e
    }
  }
}

object CatalogDatabase {

  def apply(profileConfig: ProfileConfig): CatalogDatabase =
    // Database work runs on the global execution context.
    new CatalogDatabase(profileConfig, ExecutionContext.global)
}
