package com.here.platform.cli.aaa.device.management.model;

/** A secret. Its value is never returned. The same model as the authentication client's. */
public class Secret extends com.here.platform.cli.aaa.authentication.model.Secret {}
