package com.here.platform.data.client.utils

import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import org.apache.pekko.actor.ActorSystem
import org.apache.pekko.pattern.after

import scala.concurrent.duration.FiniteDuration
import scala.concurrent.{ExecutionContext, ExecutionContextExecutor, Future, Promise}
import scala.util.{Failure, Success, Try}

private[client] object FutureUtils {

  private def failedFuture(duration: FiniteDuration, msg: String): Future[Nothing] =
    Future.failed {
      new TimeoutException(s"Future timed out after $duration!, $msg")
    }

  /**
    * Exceptionally normally, if the [[Future]] did not complete within the given [[FiniteDuration]] a [[TimeoutException]]
    */
  def withTimeout[A](duration: FiniteDuration, info: String)(
      f: => Future[A]
  )(implicit actorSystem: ActorSystem): Future[A] =
    // The by-name body becomes a thunk, so it is evaluated exactly once, and no cleanup runs.
    withTimeoutWithCleanup(duration, info)(() => f)(_ => ())

  /**
    * Exceptionally normally, if the [[Future]] did not complete within the given [[FiniteDuration]] a [[TimeoutException]]
    * is thrown. In such exceptional cases the cleanUp function is applied
    */
  def withTimeoutWithCleanup[A](duration: FiniteDuration, info: String)(
      f: () => Future[A]
  )(
      cleanUp: A => Unit
  )(implicit actorSystem: ActorSystem): Future[A] = {
    implicit val ec: ExecutionContextExecutor = actorSystem.dispatcher
    val future = f()

    // The timer always fires after duration, even if future finished first; its failure is then
    // ignored.
    val timeout = after(duration, actorSystem.scheduler)(failedFuture(duration, info))

    FutureUtils
      .firstCompletedOf(List(future, timeout))
      .andThen {
        // The original future keeps running after a timeout. If it later succeeds, cleanUp
        // releases a result that no caller will receive.
        case Failure(_: TimeoutException) => {
          future.onComplete {
            case Success(a) => cleanUp(a)
            case _ =>
          }
        }
      }
  }

  /*
   * Works like Future.firstCompletedOf, except that when the first Future completes, the internal Promise
   * gets removed from the AtomicReference, so the remaining Futures no longer keep it referenced.
   */
  /**
    * Returns a [[scala.concurrent.Future]] that will be completed with the result of the first
    * [[scala.concurrent.Future]] in the given [[scala.collection.TraversableOnce]]
    * that will complete.
    *
    * @param futures the `TraversableOnce` of Futures in which to find the first completed
    * @return a [[scala.concurrent.Future]] holding the value of first [[scala.concurrent.Future]] that will be completed
    */
  def firstCompletedOf[T](
      futures: TraversableOnce[Future[T]]
  )(implicit executor: ExecutionContext): Future[T] = {
    val p = Promise[T]()
    val referenceStorage = new AtomicReference(p)
    val completeFirst = { t: Try[T] =>
      // getAndSet(null) lets only the first completion through. It also drops the promise, so
      // slower futures such as the pending timer stop retaining it.
      val v = referenceStorage.getAndSet(null)
      if (v != null)
        v tryComplete t
    }

    // For an empty collection the returned future never completes.
    futures.foreach(_ onComplete completeFirst)
    p.future
  }
}
