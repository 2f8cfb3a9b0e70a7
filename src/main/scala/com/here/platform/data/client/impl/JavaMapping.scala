package com.here.platform.data.client.impl

import java.lang.{Boolean => JBoolean, Double => JDouble, Long => JLong}
import java.util.{Optional, Iterator => JIterator, List => JList, Map => JMap, Set => JSet}

import com.here.hrn.HRN
import com.here.platform.data.client.model.{CatalogConfiguration, SubscriptionConfiguration}
import com.here.platform.data.client.model.geojson.GeoJson
import org.apache.pekko.Done
import org.apache.pekko.japi.Pair
import org.apache.pekko.stream.{javadsl, scaladsl}

import scala.collection.JavaConverters._
import scala.collection.immutable

/**
 * Converts between a Scala model type and the type that Java callers see. A mapping takes
 * Scala values of type SI to Java values of type JO, and Java values of type JI back to Scala
 * values of type SO. JO and SO are what a conversion gives and JI what it accepts, so a mapping
 * of a java.util.List also takes a list of a subtype. Containers map null to null.
 */
abstract class JavaMapping[+JO, -JI, SI, +SO] {
  type J = JO @scala.annotation.unchecked.uncheckedVariance

  def asJava(value: SI): JO

  def asScala(value: JI): SO
}

object JavaMapping extends LowPriorityJavaMappings {

  /** The same type on both sides. */
  class Identity[T] extends JavaMapping[T, T, T, T] {
    override def asJava(value: T): T = value
    override def asScala(value: T): T = value
  }

  /** The Scala type S extends the Java type J: each Java value is one of S. */
  class Inherited[J, S <: J] extends JavaMapping[J, J, S, S] {
    override def asJava(value: S): J = value
    override def asScala(value: J): S = value.asInstanceOf[S]
  }

  implicit object BooleanMapping extends JavaMapping[JBoolean, JBoolean, Boolean, Boolean] {
    override def asJava(value: Boolean): JBoolean = value
    override def asScala(value: JBoolean): Boolean = value
  }

  implicit object IntMapping extends JavaMapping[Integer, Integer, Int, Int] {
    override def asJava(value: Int): Integer = value
    override def asScala(value: Integer): Int = value
  }

  implicit object LongMapping extends JavaMapping[JLong, JLong, Long, Long] {
    override def asJava(value: Long): JLong = value
    override def asScala(value: JLong): Long = value
  }

  /** Boxed doubles that Java callers give, read as Scala ones. */
  implicit object BoxedDoubleMapping extends JavaMapping[JDouble, JDouble, Nothing, Double] {
    override def asJava(value: Nothing): JDouble = value
    override def asScala(value: JDouble): Double = value
  }

  /** Java callers get Double lists as they are. */
  implicit object DoubleMapping extends Identity[Double]
  implicit object StringIdentity extends Identity[String]
  implicit object HRNMapping extends Identity[HRN]
  implicit object ConfigurationMapping extends Identity[CatalogConfiguration]
  implicit object SubscriptionConfigurationMapping extends Identity[SubscriptionConfiguration]

  implicit object DoneMapping extends Identity[Done]

  implicit def identityGeoJsonModel[T <: GeoJson]: Identity[T] = new Identity[T]

  implicit def option[JO, JI, SI, SO](
      implicit m: JavaMapping[JO, JI, SI, SO]
  ): JavaMapping[Optional[JO], Optional[_ <: JI], Option[SI], Option[SO]] =
    new JavaMapping[Optional[JO], Optional[_ <: JI], Option[SI], Option[SO]] {
      override def asJava(value: Option[SI]): Optional[JO] =
        value.fold(Optional.empty[JO]())(v => Optional.of(m.asJava(v)))
      override def asScala(value: Optional[_ <: JI]): Option[SO] =
        if (value.isPresent) Some(m.asScala(value.get)) else None
    }

  implicit def listMapping[JO, JI, SI, SO](
      implicit m: JavaMapping[JO, JI, SI, SO]
  ): JavaMapping[JList[JO], JList[_ <: JI], immutable.Seq[SI], immutable.Seq[SO]] =
    new JavaMapping[JList[JO], JList[_ <: JI], immutable.Seq[SI], immutable.Seq[SO]] {
      override def asJava(value: immutable.Seq[SI]): JList[JO] = seqMapping(m).asJava(value)
      override def asScala(value: JList[_ <: JI]): immutable.Seq[SO] = seqMapping(m).asScala(value)
    }

  implicit def setMapping[JO, JI, SI, SO](
      implicit m: JavaMapping[JO, JI, SI, SO]
  ): JavaMapping[JSet[JO], JSet[_ <: JI], Set[SI], Set[SO]] =
    new JavaMapping[JSet[JO], JSet[_ <: JI], Set[SI], Set[SO]] {
      override def asJava(value: Set[SI]): JSet[JO] =
        if (value == null) null else value.map(m.asJava).asJava
      override def asScala(value: JSet[_ <: JI]): Set[SO] =
        if (value == null) null else value.asScala.map(m.asScala).toSet
    }

  implicit def iteratorMapping[JO, JI, SI, SO](
      implicit m: JavaMapping[JO, JI, SI, SO]
  ): JavaMapping[JIterator[JO], JIterator[_ <: JI], Iterator[SI], Iterator[SO]] =
    new JavaMapping[JIterator[JO], JIterator[_ <: JI], Iterator[SI], Iterator[SO]] {
      override def asJava(value: Iterator[SI]): JIterator[JO] =
        if (value == null) null else value.map(m.asJava).asJava
      override def asScala(value: JIterator[_ <: JI]): Iterator[SO] =
        if (value == null) null else value.asScala.map(m.asScala)
    }

  /** Only the container changes: keys and values stay as they are. */
  implicit def map[K, V]: JavaMapping[JMap[K, V], JMap[K, V], Map[K, V], Map[K, V]] =
    new JavaMapping[JMap[K, V], JMap[K, V], Map[K, V], Map[K, V]] {
      override def asJava(value: Map[K, V]): JMap[K, V] =
        if (value == null) null else value.asJava
      override def asScala(value: JMap[K, V]): Map[K, V] =
        if (value == null) null else value.asScala.toMap
    }

  implicit def pairMapping[JA, JB, A, B](
      implicit a: JavaMapping[JA, JA, A, A],
      b: JavaMapping[JB, JB, B, B]
  ): JavaMapping[Pair[JA, JB], Pair[JA, JB], (A, B), (A, B)] =
    new JavaMapping[Pair[JA, JB], Pair[JA, JB], (A, B), (A, B)] {
      override def asJava(value: (A, B)): Pair[JA, JB] = Pair(a.asJava(value._1), b.asJava(value._2))
      override def asScala(value: Pair[JA, JB]): (A, B) = (a.asScala(value.first), b.asScala(value.second))
    }

  implicit def sourceMapping[JO, JI, SI, SO, M](
      implicit m: JavaMapping[JO, JI, SI, SO]
  ): JavaMapping[javadsl.Source[JO, M], javadsl.Source[_ <: JI, M], scaladsl.Source[SI, M], scaladsl.Source[SO, M]] =
    new JavaMapping[javadsl.Source[JO, M], javadsl.Source[_ <: JI, M], scaladsl.Source[SI, M], scaladsl.Source[SO, M]] {
      override def asJava(value: scaladsl.Source[SI, M]): javadsl.Source[JO, M] =
        value.map(m.asJava).asJava
      override def asScala(value: javadsl.Source[_ <: JI, M]): scaladsl.Source[SO, M] =
        value.asScala.map(m.asScala)
    }

  object Implicits {

    /** Gives a Scala value its Java form, with the mapping found or given. */
    implicit class AddAsJava[J, S](value: S)(implicit mapping: JavaMapping[J, Nothing, S, Any]) {
      def convertToJava: J = mapping.asJava(value)
      def asJava: J = mapping.asJava(value)
    }

    /** Gives a Java value its Scala form, with the mapping found or given. */
    implicit class AddAsScala[J, S](value: J)(implicit mapping: JavaMapping[Any, J, _, S]) {
      def convertToScala: S = mapping.asScala(value)
      def asScala: S = mapping.asScala(value)
    }
  }
}

/** Found only where no mapping of JavaMapping itself fits. */
private[impl] trait LowPriorityJavaMappings {

  /** Any Seq to a java.util.List, and back to an immutable Seq. */
  implicit def seqMapping[JO, JI, SI, SO](
      implicit m: JavaMapping[JO, JI, SI, SO]
  ): JavaMapping[JList[JO], JList[_ <: JI], collection.Seq[SI], immutable.Seq[SO]] =
    new JavaMapping[JList[JO], JList[_ <: JI], collection.Seq[SI], immutable.Seq[SO]] {
      override def asJava(value: collection.Seq[SI]): JList[JO] =
        if (value == null) null else value.map(m.asJava).asJava
      override def asScala(value: JList[_ <: JI]): immutable.Seq[SO] =
        if (value == null) null else value.asScala.map(m.asScala).toList
    }
}
