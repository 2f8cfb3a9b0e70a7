package com.here.platform.data.local.dataservice.db.utils

import com.here.platform.data.local.common.db.Profile
import com.here.platform.data.local.dataservice.db.utils.PartQueryExtensions.Part
import scala.concurrent.ExecutionContext

object PartQueryExtensions {
  case class Part(startInclusive: Option[String], endExclusive: Option[String])
}
class PartQueryExtensions[P <: Profile](val db: P) {
  import db.profile.api._

  private val maxNumberOfParts: Int = Runtime.getRuntime.availableProcessors()
  private val minimumPartSize: Int = 500

  implicit class RichPartQuery[E, T <: Table[E]](query: Query[T, E, Seq]) {

    /**
      * Split the [[query]] into parts according to the provided [[id]] parameter.
      * It is assumed that the [[id]] parameter is the primary key; therefore, it must be ordered, unique, and performant to query against.
      *
      * @return The sequence of parts, which are intended to be used with [[filterByPartMaybe]]
      */
    def getParts(
        numRequestedParts: Int
    )(id: T => Rep[String])(implicit ec: ExecutionContext): DBIO[Seq[Part]] = {
      require(
        numRequestedParts > 0,
        s"numRequestedParts must be a positive number [$numRequestedParts]"
      )

      for {
        result <- query.sortBy(id(_)).map(id).result
      } yield {
        val ids = result.toVector
        val totalCount = ids.size

        val partSize =
          // The part count is capped at the processor count and each part holds at least 500 ids.
          // For example, 10000 ids with 8 requested parts on 4 processors gives 10000/4 = 2500 ids
          // per part.
          math.max(totalCount / math.min(numRequestedParts, maxNumberOfParts), minimumPartSize)

        // consecutive windows share their boundary id: the end of one part is the start of the next
        val parts = ids
          .sliding(partSize + 1, partSize)
          .map(v => Part(Some(v.head), Some(v.last)))
          .toVector

        // Fewer than two windows, such as 300 ids with a part size of 500, yields one unbounded
        // part covering the whole query.
        if (parts.size <= 1) {
          Seq(Part(None, None))
        } else {
          // The outer bounds are opened to None. Otherwise the largest id, as an exclusive end,
          // would fall outside every part.
          val (first, others) = (parts.head, parts.tail)
          (others.init.+:(first.copy(startInclusive = None))) :+ others.last
            .copy(endExclusive = None)
        }
      }
    }

    /**
      * Filter the query to contain only the resources within the provided [[part]] optional parameter,
      * using the [[id]] resource column as the primary key.
      */
    def filterByPartMaybe(part: Option[Part])(id: T => Rep[String]): Query[T, E, Seq] = {
      val start = part.flatMap(_.startInclusive)
      val end = part.flatMap(_.endExclusive)

      // With an inclusive start and an exclusive end, adjacent parts that share a boundary id
      // never both contain it.
      val query1 = start.map(s => query.filter(id(_) >= s)).getOrElse(query)
      val query2 = end.map(e => query1.filter(id(_) < e)).getOrElse(query1)
      query2
    }
  }
}
