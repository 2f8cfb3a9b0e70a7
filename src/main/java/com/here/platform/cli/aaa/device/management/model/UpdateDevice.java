package com.here.platform.cli.aaa.device.management.model;

/** Request to enable or disable a device account. The same model as the authentication client's. */
public class UpdateDevice extends com.here.platform.cli.aaa.authentication.model.UpdateDevice {}
