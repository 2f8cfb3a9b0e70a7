/*
 * Groups the actor system, materializer, a general execution context and a blocking-IO execution
 * context into one holder. The companion builds the holder from a system and a materializer, and
 * takes both contexts from that system's dispatchers.
 */
package com.here.platform.data.client.context

import com.here.platform.data.client.utils.IOExecutionContext
import org.apache.pekko.actor.ExtendedActorSystem
import org.apache.pekko.stream.Materializer

import scala.concurrent.ExecutionContext

final class ClientExecutionContext(
    implicit val actorSystem: ExtendedActorSystem,
    val materializer: Materializer,
    val executionContext: ExecutionContext,
    val ioExecutionContext: IOExecutionContext
)

object ClientExecutionContext {

  final def apply(
      system: ExtendedActorSystem,
      materializer: Materializer
  ): ClientExecutionContext = {
    implicit val implicitSystem: ExtendedActorSystem = system
    implicit val implicitMaterializer: Materializer = materializer
    implicit val executionContext: ExecutionContext = system.dispatcher
    implicit val ioExecutionContext: IOExecutionContext =
      new IOExecutionContext(
        system.dispatchers.lookup("here.platform.data-client.blocking-io-dispatcher")
      )
    // The empty argument list is filled from the implicit vals above, so each one must stay
    // implicit and keep its matching type.
    new ClientExecutionContext()
  }

}
