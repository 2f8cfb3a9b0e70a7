package com.here.platform.data.client.impl

/** The Java to Scala half of a JavaMapping. */
object J2SMapping {

  def fromJavaMapping[JI, SO](mapping: JavaMapping[Any, JI, _, SO]): JI => SO = mapping.asScala
}
