package com.here.platform.data.client.impl

import com.here.platform.data.client.impl.JavaMapping.{Identity, Inherited}
import com.here.platform.data.client.{javadsl, model, scaladsl}

/**
 * Gathers the implicit JavaMapping instances for partition and version model types, so implicit
 * lookup finds one after importing DataJavaMapping._. Partition kinds map between distinct javadsl
 * and scaladsl types with Inherited.
 */
private[client] object DataJavaMapping {

  implicit object PartitionMapping extends Inherited[javadsl.Partition, scaladsl.Partition]
  implicit object CommitPartitionMapping extends Inherited[javadsl.CommitPartition, scaladsl.CommitPartition]
  implicit object NewPartitionMapping extends Inherited[javadsl.NewPartition, scaladsl.NewPartition]

  implicit object DeletedPartitionMapping extends Inherited[javadsl.DeletedPartition, scaladsl.DeletedPartition]
  /**
   * Identity takes a single type, so each model type listed with it is the same class in both
   * APIs.
   */
  implicit object PendingPartitionMapping extends Identity[model.PendingPartition]
  implicit object VersionInfoMapping extends Identity[model.VersionInfo]
  implicit object AdditionalFieldMapping extends Identity[model.AdditionalField]
  implicit object VersionDependencyMapping extends Identity[model.VersionDependency]
  implicit object IndexPartitionMapping extends Inherited[javadsl.IndexPartition, scaladsl.IndexPartition]
}
