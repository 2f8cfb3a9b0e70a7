/*
 * A ParsedQuery that carries one SearchParam as searchParams.
 */
package com.here.platform.data.client.utils.rsql

import com.here.platform.data.client.model.geojson.SearchParam

private[client] case class PropertyCondition(searchParams: SearchParam) extends ParsedQuery
