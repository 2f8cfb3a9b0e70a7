/*
 * Exposes an actor system and a materializer as implicits, with the dispatcher defaulting to the
 * actor system's own; implementers define termination.
 */
package com.here.platform.data.client.utils

import org.apache.pekko.Done
import org.apache.pekko.actor.ActorSystem
import org.apache.pekko.stream.Materializer

import scala.concurrent.ExecutionContextExecutor

trait DataClientContext {
  implicit def actorSystem: ActorSystem
  implicit def dispatcher: ExecutionContextExecutor = actorSystem.dispatcher
  implicit def materializer: Materializer

  def terminate(): Done
}
