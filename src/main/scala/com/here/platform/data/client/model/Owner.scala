/*
 * Models an owner as an organisation and a creator, each wrapping a string id, with Java-style
 * getters.
 */
package com.here.platform.data.client.model

final case class Owner(organisation: Organisation, creator: Creator) {
  def getOrganisation = organisation
  def getCreator = creator
}

final case class Organisation(id: String) {
  def getId = id
}

final case class Creator(id: String) {
  def getId = id
}
