/*
 * Sets up an ExecutionContext from the default loaded configuration and reads the actor system's
 * settings back through Pekko HTTP's ConnectionPoolSettings. It expects one connection and four
 * open requests globally, and one connection for the query request executor. teardown runs in
 * finally, so the context is torn down even when an assertion fails.
 */
package com.here.platform.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import org.apache.pekko.http.javadsl.settings.ConnectionPoolSettings;
import org.junit.jupiter.api.Test;

class ExecutionContextTest {

  @Test
  void connectionLimitsReachThePoolSettingsOfEveryExecutor() {
    ExecutionContext context = new ExecutionContext();
    context.setup(ConfigFactory.load());
    try {
      Config config = context.getActorSystem().settings().config();
      ConnectionPoolSettings global = ConnectionPoolSettings.create(config);
      assertEquals(1, global.getMaxConnections());
      assertEquals(4, global.getMaxOpenRequests());
      ConnectionPoolSettings query = ConnectionPoolSettings.create(
          config.getConfig("here.platform.data-client.query.request-executor").withFallback(config));
      assertEquals(1, query.getMaxConnections());
    } finally {
      context.teardown();
    }
  }
}
