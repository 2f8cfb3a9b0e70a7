package com.here.platform.data.client.json

import jawn.{Facade, ParseException, Parser}

import scala.collection.immutable
import scala.util.{Failure, Success}

/**
 * Parses a JSON document that arrives in pieces. In UnwrapObject mode, the document is one
 * object, and each of its members is given as (Some(name), value) once complete; a member whose
 * value is an array gives one pair per element, so long arrays stream.
 */
private[client] final class PimpedAsyncParser[J](mode: PimpedAsyncParser.Mode)(implicit facade: Facade[J]) {
  private val scanner = new CustomJsonFraming.MemberScanner

  def absorb(bytes: org.apache.pekko.util.ByteString): Either[ParseException, immutable.Seq[(Option[String], J)]] =
    scanner.offer(bytes).flatMap { members =>
      val values = members.map {
        case (key, json) =>
          Parser.parseFromByteBuffer(json.asByteBuffer) match {
            case Success(value) => (Some(key), value)
            case Failure(e: ParseException) => return Left(e)
            case Failure(e) => return Left(ParseException(e.getMessage, 0, 0, 0))
          }
      }
      Right(values)
    }

  def finish(): Either[ParseException, immutable.Seq[(Option[String], J)]] =
    scanner.finish().map(_ => Nil)
}

private[client] object PimpedAsyncParser {
  sealed trait Mode
  case object UnwrapObject extends Mode

  def apply[J: Facade](mode: Mode): PimpedAsyncParser[J] = new PimpedAsyncParser[J](mode)
}
