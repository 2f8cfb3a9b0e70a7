/*
 * Checks identifier and code strings against fixed length limits and allowed-character sets before
 * they are used as catalog, layer, partition, stream, data handle, hex, UUID, index or country
 * values. Each validator returns Unit and signals failure through Scala's require, which throws
 * IllegalArgumentException with the given message. Checks inside a validator run in order, so the
 * first broken rule decides the message. No state is shared beyond the precompiled limits and
 * patterns.
 */
package com.here.platform.data.local.dataservice.db.model

object Validators {

  final private val MaxCatalogIdLength = 63
  final private val MaxLayerIdLength = 50
  final private val MaxPartitionIdLength = 500

  /**
   * Each Forbidden pattern is a negated character class, so findFirstIn returns Some as soon as
   * any character falls outside the allowed set. An isEmpty result means every character is
   * allowed.
   */
  final private val ForbiddenCatalogIdCharacters = "[^a-z0-9\\-]".r
  final private val ForbiddenLayerIdCharacters = "[^a-z0-9\\-_]".r
  final private val ForbiddenGenericPartitionIdCharacters = "[^a-zA-Z0-9\\.\\-_]".r
  final private val ForbiddenDataHandleCharacters = "[^a-zA-Z0-9\\-\\.]".r

  final private val ForbiddenHexadecimalStringCharacters = "[^a-fA-F0-9]".r
  /**
   * The ^ and $ anchors mean a match must cover the whole string, in the 8-4-4-4-12 grouping with
   * lowercase hex only.
   */
  final private val UUIDRegex =
    "^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$".r

  final private val ForbiddenIndexNameCharacters = "[^a-zA-Z0-9_]".r

  def validateCatalogId(id: String): Unit = {
    require(id.nonEmpty, "Empty catalog ID is not allowed")
    // Length must be between 3 and 63 inclusive: "ab" fails here, while "my-catalog" (10
    // characters) passes on to the character check.
    require(
      id.length >= 3 && id.length <= MaxCatalogIdLength,
      s"Catalog ID must be at least 3 characters long and $MaxCatalogIdLength characters maximum, " +
        s"catalog ID given: $id"
    )
    require(
      ForbiddenCatalogIdCharacters.findFirstIn(id).isEmpty,
      s"Catalog id may only contain a-z, 0-9 and '-' characters, catalog id given: $id"
    )
  }

  def validateLayerId(id: String): Unit = {
    require(id.nonEmpty, "Empty layer ID is not allowed")
    require(
      id.length <= MaxLayerIdLength,
      s"Layer ID must be $MaxLayerIdLength characters maximum, " +
        s"layer ID given: $id"
    )
    require(
      ForbiddenLayerIdCharacters.findFirstIn(id).isEmpty,
      s"Layer ID may only contain a-z, 0-9, '-' and '_' characters, layer ID given: $id"
    )
  }

  def validatePartitionId(id: String): Unit = {
    require(id.nonEmpty, "Empty partition ID are not allowed")
    require(id.length <= MaxPartitionIdLength, s"Partition ID too long ($MaxPartitionIdLength characters maximum)")
  }

  def validateGenericPartitionId(id: String): Unit = {
    // Emptiness and the 500-character limit are checked first, so those messages come before the
    // character-set message.
    validatePartitionId(id)
    require(
      ForbiddenGenericPartitionIdCharacters.findFirstIn(id).isEmpty,
      s"Partition ID may only contain a-z, A-Z, 0-9, ., _ and '-' characters. " + s"Partition ID: $id"
    )
  }

  def validateStreamGroupName(groupName: String): Unit = {
    require(groupName.nonEmpty, "Empty groupName is not allowed")
    require(groupName.length <= 1000, s"groupName '$groupName' needs to be less than 1000 characters.")
  }

  def validateStreamPartitionId(streamPartitionId: String): Unit = {
    require(streamPartitionId.nonEmpty, "Empty streamPartitionId is not allowed")
    require(streamPartitionId.length <= 100, s"streamPartitionId '$streamPartitionId' need to less that 100 characters.")
  }

  def validateDataHandle(dataHandle: String): Unit =
    require(
      ForbiddenDataHandleCharacters.findFirstIn(dataHandle).isEmpty,
      s"DataHandle may only contain a-z, A-Z-, 0-9, . and '-' characters, dataHandle given: $dataHandle"
    )

  def validateHexString(hex: String): Unit = {
    require(hex.nonEmpty, "Invalid empty hexadecimal string.")
    // An odd length fails before the characters are checked: "abc" is rejected here, while "0aFF"
    // passes both checks.
    require(hex.length % 2 == 0, "Hexadecimal string must have an even number of characters")
    require(
      ForbiddenHexadecimalStringCharacters.findFirstIn(hex).isEmpty,
      s"Invalid hexadecimal string on [$hex]"
    )
  }

  def validateUUID(uuid: String): Unit =
    // An uppercase UUID fails because the pattern accepts only a-f.
    require(UUIDRegex.findFirstIn(uuid).nonEmpty, s"Invalid UUID string: $uuid")

  def validateIndexName(name: String): Unit =
    require(
      ForbiddenIndexNameCharacters.findFirstIn(name).isEmpty,
      s"Index name can only contain " +
        s"a-z, A-Z, 0-9 and '_' characters, index name given: $name"
    )

  def validateIsoCode(isoCode: String): Unit = {
    def checkCode(code: String): Unit = {
      require(
        IsoCountryCodes.countryCodes.contains(code),
        s"Provided country code [$code] is not a valid ISO 3166-2 code."
      )
    }

    // String.split drops trailing empty pieces, so "DE-" becomes List("DE") and is handled as a
    // single code. "US-CA" gives two pieces, and "A-B-C" reaches the default case.
    isoCode.split("-").toList match {
      case code :: Nil =>
        checkCode(code)
      case code :: subCode :: Nil =>
        checkCode(code)
        // Only the length of the subdivision code is checked, so 1 to 3 characters of any kind are
        // accepted.
        require(
          subCode.length >= 1 && subCode.length <= 3,
          s"Sub division code can only be of size 1-3 characters [$subCode]."
        )
      case _ =>
        throw new IllegalArgumentException(s"Invalid country code [$isoCode]")
    }
  }

}
