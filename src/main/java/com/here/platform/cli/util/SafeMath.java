/*
 * Wraps integer arithmetic so that overflow and division by zero raise SafeMathException carrying
 * the original ArithmeticException message. Addition, subtraction and multiplication delegate to
 * Math's exact methods for both int and long.
 */
package com.here.platform.cli.util;

import com.here.platform.cli.exception.SafeMathException;

public class SafeMath {
  private SafeMath() {
    // Do nothing
  }

  /**
   * For example, addExact(Integer.MAX_VALUE, 1) throws instead of wrapping around to
   * Integer.MIN_VALUE.
   */
  public static int addExact(int firstNum, int secondNum) {
    try {
      return Math.addExact(firstNum, secondNum);
    } catch (ArithmeticException ex) {
      throw new SafeMathException(ex.getMessage());
    }
  }

  public static long addExact(long firstNum, long secondNum) {
    try {
      return Math.addExact(firstNum, secondNum);
    } catch (ArithmeticException ex) {
      throw new SafeMathException(ex.getMessage());
    }
  }

  public static int subtractExact(int firstNum, int secondNum) {
    try {
      return Math.subtractExact(firstNum, secondNum);
    } catch (ArithmeticException ex) {
      throw new SafeMathException(ex.getMessage());
    }
  }

  public static long subtractExact(long firstNum, long secondNum) {
    try {
      return Math.subtractExact(firstNum, secondNum);
    } catch (ArithmeticException ex) {
      throw new SafeMathException(ex.getMessage());
    }
  }

  public static int multiplyExact(int firstNum, int secondNum) {
    try {
      return Math.multiplyExact(firstNum, secondNum);
    } catch (ArithmeticException ex) {
      throw new SafeMathException(ex.getMessage());
    }
  }

  /**
   * The initial 0 is never returned on overflow, because the catch always rethrows.
   */
  public static long multiplyExact(long firstNum, long secondNum) {
    long result = 0;
    try {
      result = Math.multiplyExact(firstNum, secondNum);
    } catch (ArithmeticException ex) {
      throw new SafeMathException(ex.getMessage());
    }
    return result;
  }

  /**
   * Uses plain division, so only a zero divisor raises. Results truncate toward zero (7 / 2 = 3,
   * -7 / 2 = -3), and Integer.MIN_VALUE / -1 yields Integer.MIN_VALUE without raising.
   */
  public static int divideExact(int firstNum, int secondNum) {
    int result = 0;
    try {
      result = firstNum / secondNum;
    } catch (ArithmeticException ex) {
      throw new SafeMathException(ex.getMessage());
    }
    return result;
  }

  /**
   * Follows the same rules as the int version, with Long.MIN_VALUE / -1 yielding Long.MIN_VALUE.
   */
  public static long divideExact(long firstNum, long secondNum) {
    long result = 0;
    try {
      result = firstNum / secondNum;
    } catch (ArithmeticException ex) {
      throw new SafeMathException(ex.getMessage());
    }
    return result;
  }
}
