package com.here.platform.data.local.dataservice.db.utils

import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue

import com.github.ghik.silencer.silent
import org.reactivestreams.{Publisher, Subscriber, Subscription}

import scala.concurrent.duration.DurationInt
import scala.concurrent.{Await, Promise}
import scala.util.{Failure, Success, Try}

/**
  * Utilities for working with Java Reactive Streams.
  * Provides adapters:
  * - for interpreting a [[org.reactivestreams.Publisher Publisher]] of byte arrays as a Java [[java.io.InputStream InputStream]]
  * - for interpreting a [[org.reactivestreams.Publisher Publisher]] as a closeable [[Iterator]]
  */
object PublisherConverters {

  /**
    * Adds `asInputStream` to a `Publisher[Array[Byte]]`.
    */
  final implicit class PublisherAsInputStream(val publisher: Publisher[Array[Byte]]) extends AnyVal {

    /**
      * Returns an InputStream which is backed by the Publisher.
      * When the close() method on the InputStream is called, the subscription is cancelled.
      */
    def asInputStream: InputStream = new InputStreamAdapter(publisher)
  }

  private class InputStreamAdapter(publisher: Publisher[Array[Byte]]) extends InputStream {
    private var currentBuffer = Option.empty[ByteBuffer]
    private val iterator = PublisherAsIterator(publisher).asCloseableIterator()

    @silent
    override def read(): Int = {
      maybeFetch()
      // Masking maps a signed byte to 0..255, e.g. -1 becomes 255, so -1 still means end of
      // stream.
      currentBuffer.fold(-1)(_.get & 0xFF)
    }

    @silent
    override def read(b: Array[Byte], off: Int, len: Int): Int = {
      maybeFetch()
      currentBuffer.fold(-1) { buf =>
        // Copies only from the current chunk, so a read may return fewer than len bytes even when
        // more chunks follow.
        val copied = len.min(available())
        buf.get(b, off, copied)
        copied
      }
    }

    override def available(): Int = currentBuffer.fold(0)(_.remaining())

    @silent
    override def close(): Unit = {
      iterator.close()
      super.close()
    }

    private def maybeFetch(): Unit = {
      // A new chunk is pulled only once the current one is fully consumed.
      if (currentBuffer.forall(_.remaining() == 0)) {
        currentBuffer = None
        while (currentBuffer.isEmpty && iterator.hasNext) {
          currentBuffer = Some(ByteBuffer.wrap(iterator.next())).filter(_.hasRemaining)
        }
      }
    }
  }

  /**
    * Adds `asCloseableIterator` to a `Publisher`.
    */
  final implicit class PublisherAsIterator[T](val publisher: Publisher[T]) extends AnyVal {

    /**
      * Returns an [[Iterator]] which is backed by the [[org.reactivestreams.Publisher Publisher]].
      * When the close() method on the [[Iterator]] is called, the subscription is cancelled.
      * This adapter initially requests `prefetchSize` elements and waits for the first one;
      * afterwards every call to next() requests one more element and waits for it.
      *
      * @param prefetchSize the number of elements to prefetch
      */
    def asCloseableIterator(prefetchSize: Int = 1): Iterator[T] with AutoCloseable =
      new IteratorAdapter[T](publisher, prefetchSize)
  }

  /**
    * Iterator that subscribes to the publisher and buffers the received signals in a bounded queue.
    */
  private class IteratorAdapter[T](publisher: Publisher[T], prefetchSize: Int)
      extends Iterator[T]
      with AutoCloseable {

    private var closed = false
    private var current: Option[T] = None
    /**
     * Capacity is prefetchSize + 1 so the requested elements plus one terminal signal fit without
     * put blocking the publisher's thread.
     */
    private val queue = new ArrayBlockingQueue[Try[Option[T]]](prefetchSize + 1)

    require(prefetchSize >= 1, "prefetchSize must be >= 1")

    private val subscription: Subscription = {
      val subscriptionPromise: Promise[Subscription] = Promise()

      publisher.subscribe(new Subscriber[T] {
        override def onSubscribe(s: Subscription): Unit = subscriptionPromise.success(s)

        override def onNext(t: T): Unit = {
          queue.put(Success(Some(t)))
        }

        @silent
        override def onError(t: Throwable): Unit = {
          // An error before onSubscribe fails the promise, so the constructor throws; later errors
          // are queued and rethrown from fetch.
          if (subscriptionPromise.isCompleted) {
            queue.put(Failure(t))
          } else {
            subscriptionPromise.failure(t)
          }
        }

        override def onComplete(): Unit = queue.put(Success(None))
      })

      // Blocks construction for up to 30 seconds; a publisher that never calls onSubscribe gives a
      // TimeoutException here.
      Await.result(subscriptionPromise.future, 30.seconds)
    }

    // Fetching eagerly blocks until the first element or completion, so hasNext can answer from
    // current without blocking.
    fetch(prefetchSize)

    override def hasNext: Boolean = {
      current.nonEmpty
    }

    override def next(): T = {
      require(!closed, "next called on closed iterator")

      val value = current.getOrElse(throw new NoSuchElementException("next called on empty iterator"))
      // current must be cleared before fetch, which asserts it is empty.
      current = None
      fetch(1)
      value
    }

    private def fetch(n: Int): Unit = {
      assert(!closed)
      assert(current.isEmpty)

      subscription.request(n)
      queue.take() match {
        case Success(None) =>
          current = None
        case Success(Some(value)) =>
          current = Some(value)
        case Failure(e) =>
          throw e
      }
    }

    @silent
    override def close(): Unit = {
      closed = true
      subscription.cancel()
    }
  }

}
