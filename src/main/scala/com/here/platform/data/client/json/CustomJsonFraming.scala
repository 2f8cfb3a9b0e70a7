/*
 * Splits a byte stream that holds one JSON object into the raw JSON of its members without
 * building a parse tree. objectScanner gives each stream run one MemberScanner and keeps only the
 * values of one field. The scanner is a byte-level state machine: offer feeds each byte to step,
 * step hands value bytes to value, and value calls complete when a value ends. A step can leave a
 * byte unconsumed so that offer reads it again in the new state. Errors become ParseException with
 * the byte index, line and column.
 */
package com.here.platform.data.client.json

import jawn.ParseException
import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Flow
import org.apache.pekko.util.{ByteString, ByteStringBuilder}
import org.json4s.ParserUtil

import scala.collection.immutable

private[client] object CustomJsonFraming {

  /**
   * Streams, as raw JSON, the elements of the array under `field` of the top-level object (or
   * its value, when that is not an array). Other members are skipped.
   */
  def objectScanner(field: String): Flow[ByteString, ByteString, NotUsed] =
    // statefulMapConcat calls this factory once per materialization, so each stream run has its
    // own scanner state.
    Flow[ByteString].statefulMapConcat { () =>
      val scanner = new MemberScanner
      bytes =>
        scanner.offer(bytes) match {
          case Right(members) => members.collect { case (key, value) if key == field => value }
          // Throwing the parse error fails the stream.
          case Left(error)    => throw error
        }
    }

  /**
   * Reads a JSON object in pieces and gives each member as (name, raw JSON value) as soon as it
   * is complete. A member whose value is an array gives one pair per element.
   */
  private[json] final class MemberScanner {
    private sealed trait State
    private case object Start extends State
    private case object ExpectKey extends State
    private case object InKey extends State
    private case object ExpectColon extends State
    private case object ExpectValue extends State
    private case object ExpectElement extends State
    private case object InValue extends State
    private case object AfterValue extends State
    private case object Done extends State

    /**
     * Scanner state persists across offer calls, so a key or value may span chunk boundaries.
     */
    private var state: State = Start
    private var key = ""
    private val current = new ByteStringBuilder
    private var inArray = false
    /**
     * Set from a value's first byte: numbers, true, false and null are scalars, while strings,
     * objects and arrays are not.
     */
    private var scalar = false
    private var depth = 0
    private var inString = false
    /**
     * Shared by key and value scanning; it marks that the previous byte was a backslash inside a
     * string.
     */
    private var escaped = false
    /**
     * Position of the next byte in the whole input, used only in error messages.
     */
    private var index = 0
    private var line = 1
    private var col = 0

    def isDone: Boolean = state == Done

    def offer(bytes: ByteString): Either[ParseException, immutable.Seq[(String, ByteString)]] = {
      val out = immutable.Seq.newBuilder[(String, ByteString)]
      var i = 0
      while (i < bytes.length) {
        val b = bytes(i)
        val consumed = step(b.toChar, b, out)
        // Members completed earlier in the same chunk are not returned with the error.
        if (consumed == null) return Left(ParseException(s"unexpected '${b.toChar}'", index, line, col))
        // Counters advance only on consumed bytes, so a byte that is read twice is counted once.
        if (consumed) {
          i += 1
          index += 1
          if (b == '\n') { line += 1; col = 0 } else col += 1
        }
      }
      Right(out.result())
    }

    /**
     * Succeeds only after the closing brace of the top-level object; input that ends earlier, or
     * is empty, is an error.
     */
    def finish(): Either[ParseException, Unit] =
      if (state == Done) Right(())
      else Left(ParseException("exhausted input", index, line, col))

    private def isWhitespace(c: Char) = c == ' ' || c == '\n' || c == '\r' || c == '\t'

    /** true: the byte is used; false: read it again in the new state; null: it is an error. */
    private def step(c: Char, b: Byte, out: collection.mutable.Builder[(String, ByteString), _]): java.lang.Boolean =
      state match {
        // Whitespace is skipped between tokens but kept inside keys and values, where it can be
        // part of a string or end a scalar.
        case _ if state != InKey && state != InValue && isWhitespace(c) => true
        case Start if c == '{'                                           => state = ExpectKey; true
        case ExpectKey if c == '"'                                       => state = InKey; true
        case ExpectKey if c == '}'                                       => state = Done; true
        case InKey =>
          if (escaped) escaped = false
          else if (c == '\\') escaped = true
          else if (c == '"') {
            // The collected key bytes, escapes still raw, are unquoted into the key, and current
            // is cleared so that it can collect the value.
            key = ParserUtil.unquote(current.result().utf8String + "\"")
            current.clear()
            state = ExpectColon
            return true
          }
          current += b
          true
        case ExpectColon if c == ':'                 => state = ExpectValue; true
        // inArray makes complete return to ExpectElement, so each element is emitted as its own
        // pair under the same key.
        case ExpectValue if c == '['                 => inArray = true; state = ExpectElement; true
        case ExpectElement if c == ']'               => inArray = false; state = AfterValue; true
        case ExpectElement if c == ','               => true
        // Any other byte starts a value; returning false makes value see that same byte as the
        // value's first byte.
        case ExpectValue | ExpectElement             => state = InValue; false
        case InValue                                 => value(c, b, out)
        case AfterValue if c == ','                  => state = ExpectKey; true
        case AfterValue if c == '}'                  => state = Done; true
        case _                                       => null
      }

    private def value(c: Char, b: Byte, out: collection.mutable.Builder[(String, ByteString), _]): java.lang.Boolean = {
      if (current.length == 0) scalar = c != '{' && c != '[' && c != '"'
      // A scalar ends at a delimiter or whitespace, which is left unconsumed: in "a": 12, the ','
      // completes "12" and is then read as a separator in AfterValue.
      if (scalar && (c == ',' || c == '}' || c == ']' || isWhitespace(c))) {
        complete(out)
        return false
      }
      current += b
      // A string, object or array ends when depth is back at 0 outside a string: for "x" the
      // closing quote clears inString, and for {"b":[1]} the final brace brings depth from 1 to 0.
      if (!scalar) {
        if (inString) {
          if (escaped) escaped = false
          else if (c == '\\') escaped = true
          else if (c == '"') inString = false
        } else if (c == '"') inString = true
        else if (c == '{' || c == '[') depth += 1
        else if (c == '}' || c == ']') depth -= 1
        if (depth == 0 && !inString) complete(out)
      }
      true
    }

    private def complete(out: collection.mutable.Builder[(String, ByteString), _]): Unit = {
      out += key -> current.result()
      current.clear()
      // A completed value returns to the array's element list or to the member separator.
      state = if (inArray) ExpectElement else AfterValue
    }
  }
}
