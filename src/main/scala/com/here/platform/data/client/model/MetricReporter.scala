package com.here.platform.data.client.model

/**
  * Defines a reporter trait for emitting metrics to a backend.
  */
trait MetricReporter {

  /**
    * Update metric on the backend after prefixing the name.
    */
  def updateMetric(prefix: String,
                   metricObject: AnyRef,
                   clientId: String = "",
                   catalog: String,
                   layer: String): Unit

  /**
    * Update metric on the backend, with an empty prefix.
    */
  def updateMetric(metricObject: AnyRef, clientId: String, catalog: String, layer: String): Unit =
    // Java callers cannot use the Scala default for clientId, so this overload gives them a
    // shorter form.
    updateMetric("", metricObject, clientId, catalog, layer)
}
