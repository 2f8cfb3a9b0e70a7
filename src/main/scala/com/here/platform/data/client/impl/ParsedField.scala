package com.here.platform.data.client.impl

/** Single value extracted from json */
private[client] sealed trait ParsedField

/** Any named field other than the ones this parser handles */
private[client] case object UnknownField extends ParsedField
