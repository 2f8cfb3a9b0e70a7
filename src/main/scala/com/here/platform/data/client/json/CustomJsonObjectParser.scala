package com.here.platform.data.client.json

import CustomJsonObjectParser._
import org.apache.pekko.stream.scaladsl.Framing
import org.apache.pekko.util.ByteString

/**
 * Picks the array held by the quoted property propertyName and yields its top-level objects one at
 * a time; bytes before each object are counted in trimFront and dropped on emit.
 */
private[json] class CustomJsonObjectParser(
    propertyName: String,
    maximumObjectLength: Int = Int.MaxValue
) {

  private var buffer = ByteString.empty

  private var pos = 0 // latest position of pointer while scanning for json object end
  private var trimFront = 0 // number of chars to drop in front of the json document

  private var depth = 0 // used to track json object nesting depth, 0 means outside of json element
  private var completedObject = false // used to track if a complete json object is found
  private var inStringExpression =
    false // used to signal if it is currently scanning an json string expression, braces are ignored then
  private var isStartOfEscapeSequence =
    false // used to track escape sequences, quotes are ignored then
  private var lastInput: Byte = 0 // latest scanned character
  private var propertyFound = false
  private var propertyCharPos = 0

  private val propertyField = "\"" + propertyName + "\""
  private val propertyFieldLen = propertyField.length
  private var arrayConsumed = false

  def offer(input: ByteString): Unit =
    buffer ++= input

  def isEmpty: Boolean =
    buffer.isEmpty

  /**
   * Removes and returns a complete json object if such an object could be parsed.
   * If the buffer is empty or no complete json object is available, None is returned
   */
  def poll(): Option[ByteString] = {
    if (seekObject() && pos > 0) {
      val (emit, buf) = buffer.splitAt(pos)
      buffer = buf.compact
      pos = 0
      val tf = trimFront
      trimFront = 0
      if (tf == 0) {
        Some(emit)
      } else {
        // Example: for {"items":[{"a":1}, with propertyName items, trimFront is 10 and pos 17, so
        // only {"a":1} is emitted.
        val trimmed = emit.drop(tf)
        if (trimmed.isEmpty) {
          None
        } else {
          Some(trimmed)
        }
      }
    } else {
      None
    }
  }

  /**
   * This function scans for a json object in the buffer.
   * Returns true if it finds a json object that can be returned from the buffer.
   */
  private def seekObject(): Boolean = {
    completedObject = false
    val bufSize = buffer.size
    while (pos != -1 && pos < bufSize && pos < maximumObjectLength && !completedObject) {
      val input = buffer(pos)
      proceed(input)
    }
    // pos counts from the buffer start, so skipped prefix bytes also count toward
    // maximumObjectLength.
    if (pos >= maximumObjectLength) {
      throw new Framing.FramingException(
        s"JSON element exceeded maximumObjectLength ($maximumObjectLength bytes)!"
      )
    }
    completedObject
  }

  private def proceed(input: Byte): Unit = {
    if (!propertyFound && input == propertyField.charAt(propertyCharPos)) {
      propertyCharPos += 1
      trimFront += 1

      if (propertyCharPos == propertyFieldLen) {
        propertyFound = true
      }
    } else if (!propertyFound) {
      propertyCharPos = 0
      trimFront += 1
    } else if (input == Colon && outsideObject) {
      trimFront += 1
    } else if (input == SquareBraceStart && outsideObject) {
      trimFront += 1
    } else if (input == SquareBraceEnd && outsideObject) {
      // A closing bracket at depth zero ends the array for good: every later byte is only trimmed
      // and no further object is ever emitted.
      arrayConsumed = true
      trimFront += 1
    }
    // skip over the rest
    else if (arrayConsumed) {
      trimFront += 1
    }
    // skip over the rest
    else if (input == CurlyBraceEnd && outsideObject) {
      trimFront += 1
    }
    // skip over the rest
    else if (input == Comma && outsideObject) {
      trimFront += 1
      // process json
    } else if (input == Backslash) {
      // A second backslash right after an escaping one clears the flag, so the quote in \\" still
      // closes the string.
      isStartOfEscapeSequence = if (lastInput == Backslash & isStartOfEscapeSequence) {
        false
      } else {
        true
      }
    } else if (input == DoubleQuote) {
      if (!isStartOfEscapeSequence) {
        inStringExpression = !inStringExpression
      }
      isStartOfEscapeSequence = false
    } else if (input == CurlyBraceStart && !inStringExpression) {
      isStartOfEscapeSequence = false
      depth += 1
    } else if (input == CurlyBraceEnd && !inStringExpression) {
      isStartOfEscapeSequence = false
      depth -= 1
      if (depth == 0) completedObject = true
    } else if (isWhitespace(input) && !inStringExpression) {
      // Whitespace between array elements is trimmed; whitespace inside an object stays in the
      // emitted bytes.
      if (depth == 0) trimFront += 1
    } else if (insideObject) {
      isStartOfEscapeSequence = false
    } else {
      // At depth zero only objects and separators may appear, so a bare value such as a number in
      // the array fails here.
      throw new Framing.FramingException(
        s"Unexpected JSON encountered in '${buffer.drop(pos).utf8String}...'"
      )
    }
    pos += 1
    lastInput = input
  }

  private def insideObject = !outsideObject
  private def outsideObject = depth == 0
}

private object CustomJsonObjectParser {
  final val SquareBraceStart = '['.toByte
  final val SquareBraceEnd = ']'.toByte
  final val CurlyBraceStart = '{'.toByte
  final val CurlyBraceEnd = '}'.toByte
  final val DoubleQuote = '"'.toByte
  final val Backslash = '\\'.toByte
  final val Comma = ','.toByte
  final val Colon = ':'.toByte
  final val LineBreak = '\n'.toInt
  final val LineBreak2 = '\r'.toInt
  final val Tab = '\t'.toInt
  final val Space = ' '.toInt

  def isWhitespace(b: Byte): Boolean = b match {
    case Space | Tab | LineBreak | LineBreak2 => true
    case _                                    => false
  }
}
