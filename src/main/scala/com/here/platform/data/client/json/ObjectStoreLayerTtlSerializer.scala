package com.here.platform.data.client.json

import com.here.platform.data.client.model.ObjectStoreLayerTtl
import org.json4s.{CustomSerializer, JString}

/** A JSON marshalling implementation for [[ObjectStoreLayerTtl]] values.
  */
private[client] object ObjectStoreLayerTtlSerializer
    extends CustomSerializer[ObjectStoreLayerTtl](
      _ =>
        (
          { case JString(name) => ObjectStoreLayerTtl.valueOfIgnoreCase(name) },
          { case ttl: ObjectStoreLayerTtl => JString(ttl.toString) }
        )
    )
