package com.here.platform.data.client.javadsl

import java.util.{List => JavaList}

/**
  * Holds keys to be used to retrieve partition metadata.
  */
abstract class QueryParts private[client] () {

  /**
    * The parts that will be used by QueryApi to retrieve the partitions' metadata.
    */
  def getParts: JavaList[String]
}
