package com.here.platform.data.local.common.server.utils

import java.util.UUID

import scala.collection.concurrent.TrieMap
import scala.concurrent.{blocking, Future}
import scala.util.Try

import scala.concurrent.ExecutionContext.Implicits.global

// Job registry class
class Jobs {
  /**
   * Concurrent map for submits from several threads; entries are never removed, and lookups of
   * unknown ids throw.
   */
  private val jobs: TrieMap[String, Future[Any]] = TrieMap.empty

  /**
    * Store job
    *
    * @param job Job method
    */
  def submit[T](job: => T, jobId: String = getJobId): String = {
    // Reusing an id replaces the stored future while the earlier job keeps running; blocking lets
    // the global pool add threads.
    jobs.put(jobId, Future { blocking { job } })
    jobId
  }

  /**
    * Check job completeness
    *
    * @param jobId Job id
    * @return true if job is complete
    */
  def isCompleted(jobId: String): Boolean = jobs(jobId).isCompleted

  /**
    * Get job result
    *
    * @param jobId Job id
    * @return Some(Success(result)) if successful completion
    *         Some(Failure(exception)) if execution failed
    *         None if job is not finished
    */
  def get[T](jobId: String): Option[Try[T]] = jobs(jobId).value.asInstanceOf[Option[Try[T]]]

  /**
    * Generate job id
    */
  private def getJobId: String = UUID.randomUUID().toString
}
