/*
 * Stand-in for the sign-in library's SettableSystemClock: the system's clock.
 */
package com.here.account.util;

public class SettableSystemClock implements Clock {

  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
