package com.here.platform.data.client.impl

import com.here.platform.data.client.scaladsl

/** Single value extracted from json */
private[client] sealed trait ParsedField

/** Any named field other than the ones this parser handles */
private[client] case object UnknownField extends ParsedField

/** The "next" field: the path of the following page */
private[client] case class NextField(path: String) extends ParsedField

/** One element of the "partitions" array */
private[client] case class PartitionField(partition: scaladsl.Partition) extends ParsedField
