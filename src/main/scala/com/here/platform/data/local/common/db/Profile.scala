/*
 * Mixin traits that work against a Slick JdbcProfile declared by Profile and reached through
 * self-types. ProfileRunner takes the profile from its ProfileConfig and runs DBIO actions
 * synchronously, retrying while the config's onError allows it and mapping the final error through
 * the config's exceptions. CommonMappers stores HRNs, string and int sequences, and enumerations
 * as text columns. IndexExtensions wraps an action in a temporary index.
 */
package com.here.platform.data.local.common.db

import com.here.hrn.HRN
import com.here.platform.data.local.common.db.engine.ProfileConfig
import slick.jdbc.JdbcProfile

import scala.concurrent.{Await, ExecutionContext}
import scala.concurrent.duration.Duration
import scala.util.{Failure, Success, Try}

trait Profile {

  val profile: JdbcProfile
}

trait ProfileRunner {
  _: Profile =>

  def executionContext: ExecutionContext

  def profileConfig: ProfileConfig

  import profile.api.{DBIO, Database}

  /**
   * Final, so the profile is always the one the config supplies.
   */
  final override val profile: JdbcProfile = profileConfig.profile

  def db: Database

  def onError(throwable: Throwable, attemptNumber: Int): Boolean =
    profileConfig.onError(throwable, attemptNumber)

  /**
   * Each attempt calls db.run again and waits up to waitTime. A timeout counts as a failure like
   * any other and goes through onError with the attempt number, which starts at 1.
   */
  def run[T](action: DBIO[T], waitTime: Duration = Duration.Inf): T =
    retry(1, onError) {
      Await.result(db.run(action), waitTime)
    }

  // Re-evaluates body while isRetriable allows it, then rethrows the mapped exception
  @annotation.tailrec private def retry[T](attempt: Int,
                                           isRetriable: (Throwable, Int) => Boolean)(
      body: => T
  ): T =
    // Try catches only non-fatal throwables, and retries stop only when isRetriable returns false.
    Try {
      body
    } match {
      case Success(x) =>
        x
      case Failure(throwable) =>
        if (isRetriable(throwable, attempt)) {
          retry(attempt + 1, isRetriable)(body)
        } else {
          // Exceptions that the partial function does not match are rethrown unchanged.
          throw profileConfig.exceptions.applyOrElse(throwable, identity[Throwable])
        }
    }

  def failed(message: String): DBIO[Nothing] = DBIO.failed(new RuntimeException(message))
}

trait CommonMappers {
  _: Profile =>
  import profile.api.stringColumnType
  import profile.api.MappedColumnType.base

  implicit lazy val hrnMapper =
    base[HRN, String](
      t => t.toString,
      s => HRN(s)
    )

  /**
   * Empty text reads as an empty Seq, because splitting an empty string yields one empty element.
   * Seq("a","b") is stored as a,b.
   */
  implicit lazy val stringSeqMapper =
    base[Seq[String], String](
      t => t.mkString(","),
      s =>
        if (s.isEmpty) Seq()
        else s.split(",")
    )

  /**
   * Seq(3,12) is stored as 3,12. Text with a non-numeric element throws NumberFormatException when
   * read.
   */
  implicit lazy val intSeqMapper =
    base[Seq[Int], String](
      t => t.mkString(","),
      s =>
        if (s.isEmpty) Seq()
        else s.split(",").map(_.toInt)
    )

  /**
   * Values are stored by name, and reading an unknown name throws NoSuchElementException from
   * withName.
   */
  def makeEnumerationMapper(enumeration: Enumeration) =
    base[enumeration.Value, String](_.toString, s => enumeration.withName(s))
}

trait IndexExtensions {
  _: Profile =>

  import profile.api.{actionBasedSQLInterpolation, jdbcActionExtensionMethods, DBIO, Rep, Table, TableQuery}

  /**
   * Creates a randomly named index on the chosen columns, runs dbio, then drops the index through
   * andFinally even when dbio fails, all inside one transaction.
   */
  def withTemporaryIndex[R, T <: Table[_]](table: TableQuery[T])(
      columns: T => Seq[Rep[_]]
  )(dbio: DBIO[R]): DBIO[R] = {
    val tableName = table.baseTableRow.tableName
    // Each column must be a plain column reference whose node is a Select, and anything else fails
    // the cast.
    val columnNames = columns(table.baseTableRow).map(_.toNode.asInstanceOf[slick.ast.Select].field.name)
    val name = java.util.UUID.randomUUID.toString
    // #$ splices raw text instead of binding values, so columns a and b give ON "t" (a,b).
    val createIndex = sqlu"""CREATE INDEX "#$name" ON "#$tableName" #${columnNames.mkString("(", ",", ")")}"""
    val deleteIndex = sqlu"""DROP INDEX "#$name""""
    createIndex.andThen(dbio).andFinally(deleteIndex).transactionally
  }
}
