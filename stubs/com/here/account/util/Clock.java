/*
 * Stand-in for the sign-in library's Clock: the time source by which tokens are refreshed.
 */
package com.here.account.util;

public interface Clock {

  long currentTimeMillis();
}
