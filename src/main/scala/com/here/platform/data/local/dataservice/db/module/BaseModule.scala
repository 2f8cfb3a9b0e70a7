/*
 * Shared mapper and index mixins; anything mixing them in must also be a Profile.
 */
package com.here.platform.data.local.dataservice.db.module

import com.here.platform.data.local.common.db.{CommonMappers, IndexExtensions, Profile}

trait BaseModule extends CommonMappers with IndexExtensions { this: Profile => }
