/*
 * Wraps an underlying cause in an unchecked database exception, with a unique-key violation
 * subtype.
 */
package com.here.platform.data.local.common.db.engine

class DatabaseException(cause: Throwable) extends RuntimeException(cause)

/**
 * Catching DatabaseException also catches this subtype.
 */
class UniqueKeyViolationException(cause: Throwable) extends DatabaseException(cause)
