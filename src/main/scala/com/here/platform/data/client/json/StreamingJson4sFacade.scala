/*
 * Builds json4s values for the jawn parser, with array and object contexts that keep their
 * children in queues. Those two contexts also expose releaseObj, which drains the buffered
 * children so a caller can hand them out before the enclosing container closes. The object context
 * pairs keys with values as they arrive, and every number becomes a JDouble.
 */
package com.here.platform.data.client.json

import jawn.{Facade, FContext}
import org.json4s.JsonAST._

import scala.collection.mutable

/**
 * Object context that can give up its buffered fields early; getKey reads the key waiting for its
 * value.
 */
sealed private[client] trait StreamingObjectFContext[J] extends FContext[J] {
  def getKey: String
  def releaseObj: Seq[(String, J)]
}

/**
 * Array counterpart whose releaseObj hands back the buffered elements.
 */
sealed private[client] trait StreamingArrayFContext[J] extends FContext[J] {
  def releaseObj: Seq[J]
}

private[client] object StreamingJson4sFacade {

  implicit val facade: Facade[JValue] =
    new Facade[JValue] {
      def jnull() = JNull
      def jfalse() = JBool(false)
      def jtrue() = JBool(true)
      // decIndex and expIndex are ignored and integers are parsed as doubles too, so "12" gives
      // JDouble(12.0).
      def jnum(s: CharSequence, decIndex: Int, expIndex: Int) =
        JDouble(s.toString.toDouble)
      def jstring(s: CharSequence) = JString(s.toString)

      // Holds a top-level scalar: each add overwrites the last one, and finish returns null if
      // nothing was added.
      def singleContext() =
        new FContext[JValue] {
          private var value: JValue = null
          def add(s: CharSequence): Unit = { value = jstring(s); () }
          def add(v: JValue): Unit = { value = v; () }
          def finish: JValue = value
          def isObj: Boolean = false
        }

      def arrayContext() =
        new StreamingArrayFContext[JValue] {
          private val vs = mutable.Queue.empty[JValue]
          def add(s: CharSequence): Unit = { vs += jstring(s); () }
          def add(v: JValue): Unit = { vs += v; () }
          def finish: JValue = JArray(vs.toList)
          def isObj: Boolean = false
          // Empties the queue, so a later finish covers only elements added after the last
          // release.
          def releaseObj: Seq[JValue] = vs.dequeueAll(_ => true)
        }

      def objectContext() =
        new StreamingObjectFContext[JValue] {
          private var key: CharSequence = null
          private val vs = mutable.Queue.empty[JField]
          // Strings alternate roles. With no key pending, the string becomes the key; otherwise it
          // is the value, so "a" then "b" enqueues ("a", JString("b")).
          def add(s: CharSequence): Unit = {
            if (key == null) {
              key = s
            } else {
              vs.enqueue(JField(getKey, jstring(s)))
              key = null
            }
            ()
          }
          // Any non-string value completes the pending key and clears it.
          def add(v: JValue): Unit = {
            vs.enqueue(JField(getKey, v))
            key = null
            ()
          }
          // After a releaseObj, this holds only the fields enqueued since that release.
          def finish: JValue = JObject(vs.toList)
          def isObj: Boolean = true
          // Drains the buffered fields; an array value yields one entry per element.
          def releaseObj: Seq[(String, JValue)] = {
            // For example, ("ids", JArray(List(1, 2))) is released as ("ids", 1) and ("ids", 2),
            // and field order is kept.
            vs.dequeueAll(_ => true).flatMap {
              case (n, JArray(objs)) => objs.map(x => (n, x))
              case (k, v)            => List((k, v))
            }
          }
          def getKey = key.toString
        }
    }
}
