package com.here.platform.data.client.utils
import scala.concurrent.{ExecutionContext, Future, Promise}
import scala.util.{Failure, Try}
import scala.util.control.NonFatal

private[client] object Futures {

  /**
    * Provides some useful transformation for a scala [[Future]]'s
    */
  implicit class AugmentedFuture[A](val self: Future[A]) extends AnyVal {

    /**
      * Similar to function [[Future.map]], but takes a `Try[A] => B` instead
      */
    def augmentedMapTry[B](f: Try[A] => B)(implicit executor: ExecutionContext): Future[B] = {
      val p = Promise[B]()
      self.onComplete { result =>
        // Try turns non-fatal exceptions from f into a failed result. Fatal ones escape to the
        // executor and leave p incomplete.
        p.complete(Try(f(result)))
      }
      p.future
    }

    /**
      * Similar to function [[Future.transformWith]]; non-fatal exceptions thrown by `f` fail the resulting future
      */
    def augmentedTransformWith[B](
        f: Try[A] => Future[B]
    )(implicit executor: ExecutionContext): Future[B] = {
      val p = Promise[B]()
      self.onComplete { result =>
        p.completeWith {
          try f(result)
          catch { case NonFatal(e) => Future.failed[B](e) }
        }
      }
      p.future
    }

    /**
      * resolves `A` to with an [[Option]] of either
      * a successful completion(`Some(a)`) or some failure (`None`)
      */
    def augmentedToOption(implicit executor: ExecutionContext): Future[Option[A]] = {
      val p = Promise[Option[A]]()
      self.onComplete { result =>
        // Failures become None, so this future always succeeds once self completes.
        p.success(result.toOption)
      }
      p.future
    }

    /**
      * Runs `action` when the future fails and returns the original future
      */
    def augmentedHandleFailure(
        action: Throwable => Unit
    )(implicit executor: ExecutionContext): Future[A] = {
      // The action runs asynchronously. The returned future does not wait for it and is unaffected
      // by exceptions it throws.
      self.onComplete {
        case Failure(t) => action(t)
        case _ =>
      }
      self
    }

  }

}
