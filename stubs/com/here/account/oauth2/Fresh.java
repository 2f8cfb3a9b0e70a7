/*
 * Stand-in for the sign-in library's Fresh: a value that is renewed before it goes stale.
 */
package com.here.account.oauth2;

public interface Fresh<T> {

  T get();
}
