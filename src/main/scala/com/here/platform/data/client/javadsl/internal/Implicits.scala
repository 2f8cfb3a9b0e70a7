/*
 * Implicit casts that reinterpret async results without copying them: they widen a CompletionStage
 * to a supertype, or view a Future of a Java model as its Scala subtype.
 */
package com.here.platform.data.client.javadsl.internal

import java.util.concurrent.CompletionStage

import com.here.platform.data.client.impl.JavaMapping

import scala.annotation.unused
import scala.concurrent.Future

private[client] trait Implicits {

  implicit def completionStageCovariant[T, U >: T](in: CompletionStage[T]): CompletionStage[U] =
    in.asInstanceOf[CompletionStage[U]]

  /**
   * This compiles only where an Inherited[J, S] instance exists.
   */
  implicit def javaModelIsScalaModel[J <: AnyRef, S <: J](
      in: Future[J]
  )(implicit @unused ev: JavaMapping.Inherited[J, S]): Future[S] =
    in.asInstanceOf[Future[S]]
}
