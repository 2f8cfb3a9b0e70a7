/*
 * Models the status reply for an index deletion, keeping the raw state text and mapping it to one
 * of five fixed State objects through getState.
 */
package com.here.platform.data.client.model

object DeleteIndexesStatusResponse {
  sealed trait State
  object Scheduled extends State
  object Processing extends State
  object Failed extends State
  object Succeeded extends State
  object Expired extends State

  def getState(stateString: String): State = {
    stateString match {
      case "Scheduled" => Scheduled
      case "Processing" => Processing
      case "Failed" => Failed
      case "Succeeded" => Succeeded
      case "Expired" => Expired
      case _ => throw new IllegalArgumentException(s"The state $stateString is not valid")
    }
  }
}

final case class DeleteIndexesStatusResponse(deleteId: String,
                                             state: String,
                                             message: String,
                                             count: Int) {

  /**
   * currentState is computed when the case class is built, so an unknown state string makes
   * construction itself throw IllegalArgumentException; matching is exact and case-sensitive, so
   * "scheduled" fails.
   */
  val currentState: DeleteIndexesStatusResponse.State =
    DeleteIndexesStatusResponse.getState(state)
}
