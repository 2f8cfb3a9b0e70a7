package com.here.platform.cli.aaa.device.management.model;

/** A device account. The same model as the authentication client's. */
public class Device extends com.here.platform.cli.aaa.authentication.model.Device {}
