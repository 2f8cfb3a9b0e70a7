package com.here.platform.data.local.dataservice.server

import java.nio.file.Path

/**
 * Holds only the location of the credentials file; constructing it never reads the file.
 */
case class CredentialsFile(path: Path) extends Credentials
