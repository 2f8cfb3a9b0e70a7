/*
 * Models the typed values a partition can be indexed by, and the index types that produce them.
 * IndexType.apply turns a case-insensitive type name, plus a duration or zoom level where needed,
 * into one of five types. Each type's valueOf then wraps a raw value in the matching IndexValue
 * case class, throwing IllegalArgumentException on a type mismatch. The unapply tuple of (id,
 * duration, zoomLevel) holds the same arguments apply reads. Partition passes its id to
 * validateUUID on construction, and passes any non-empty checksum to validateHexString.
 */
package com.here.platform.data.local.dataservice.db.model

import java.sql.Timestamp

import com.here.olp.util.quad.HereQuad
import com.here.platform.data.local.dataservice.db.model.Validators._

object Index {

  sealed trait IndexValue {
    type ValueType
    def value: ValueType
  }

  sealed trait IndexValueWithType[T] extends IndexValue {
    override type ValueType = T
  }

  case class BoolIndexValue(value: Boolean) extends IndexValueWithType[Boolean]

  case class IntIndexValue(value: Long) extends IndexValueWithType[Long]

  case class StringIndexValue(value: String) extends IndexValueWithType[String]

  case class HereTileIndexValue(value: Long, zoomLevel: Int)
      extends IndexValueWithType[Long] {
    // The zoom level decoded from the tile ID must equal the declared level, so
    // HereTile(zoomLevel).valueOf fails at once on an ID from another level.
    require(
      new HereQuad(value).getZoomLevel == zoomLevel,
      s"$value is not a valid HERE tile ID at level $zoomLevel"
    )
  }

  case class TimeWindowIndexValue(value: Long, duration: Int)
      extends IndexValueWithType[Long]

  sealed trait IndexType {
    type ValueType
    def id: String
    def valueOf(value: Any): IndexValue

    /**
     * Parameterless types give (id, None, None); HereTile and TimeWindow override this to put
     * their parameter in the slot that apply reads.
     */
    private[model] def unapply: (String, Option[Int], Option[Int]) = (id, None, None)
  }

  object IndexType {

    private[model] class IndexTypeImpl[T: scala.reflect.ClassTag](
        val id: String,
        apply: T => IndexValue
    ) extends IndexType {
      type ValueType = T
      def valueOf(value: Any): IndexValue = value match {
        // The ClassTag lets this type test work at runtime despite erasure; anything not of type T
        // falls to the throwing case.
        case v: T => apply(v)
        case _ =>
          throw new IllegalArgumentException(s"value $value cannot be converted to type $id")
      }
      override def toString: String = id
    }

    val Bool: IndexType =
      new IndexTypeImpl[Boolean]("bool", BoolIndexValue.apply)

    val Int: IndexType =
      new IndexTypeImpl[Long]("int", IntIndexValue.apply)

    val String: IndexType =
      new IndexTypeImpl[String]("string", StringIndexValue.apply)

    object HereTile {
      val id: String = "heretile"
    }
    case class HereTile(zoomLevel: Int)
        extends IndexTypeImpl[Long](HereTile.id, HereTileIndexValue(_, zoomLevel)) {

      override private[model] def unapply: (String, Option[Int], Option[Int]) =
        (id, None, Some(zoomLevel))
    }

    object TimeWindow {
      val id: String = "timewindow"
    }
    case class TimeWindow(duration: Int)
        extends IndexTypeImpl[Long](TimeWindow.id, TimeWindowIndexValue(_, duration)) {
      require(duration >= 600000, s"Minimum duration is 600000, given: $duration")

      override private[model] def unapply: (String, Option[Int], Option[Int]) =
        (id, Some(duration), None)
    }

    def apply(
        typeName: String,
        duration: Option[Int] = None,
        zoomLevel: Option[Int] = None
    ): IndexType =
      // "HereTile" with zoomLevel Some(12) lowercases to "heretile" and yields HereTile(12); with
      // None it throws.
      typeName.toLowerCase match {
        case HereTile.`id` =>
          HereTile(zoomLevel.getOrElse(
            throw new IllegalArgumentException("zoomLevel must be specified for a heretile index")
          ))
        case TimeWindow.`id` =>
          TimeWindow(duration.getOrElse(
            throw new IllegalArgumentException("duration must be specified for a timewindow index")
          ))
        // Other names are looked up by id among the parameterless types, so "INT" returns
        // IndexType.Int.
        case s =>
          Seq(Bool, Int, String)
            .find(_.id == s)
            .getOrElse(throw new IllegalArgumentException(s"invalid indexType: $s"))
      }

    /**
     * Always Some, so every IndexType matches, and feeding the tuple back to apply rebuilds an
     * equal type.
     */
    def unapply(arg: IndexType): Option[(String, Option[Int], Option[Int])] =
      Some(arg.unapply)
  }

  case class Partition(
      id: String,
      size: Option[Long],
      checksum: Option[String],
      crc: Option[String],
      metadata: Option[String],
      timestamp: Timestamp,
      fields: Map[String, IndexValue]
  ) {
    validateUUID(id)

    // extra validation
    checksum.foreach { c =>
      if (c.nonEmpty) {
        validateHexString(c)
      }
    }

  }
}
