package com.here.platform.cli.aaa.authentication.model;

/** The same model as the device management client's. */
public class AppCode extends com.here.platform.cli.aaa.device.management.model.AppCode {}
