package com.here.platform.cli.aaa.device.management.model;

/** An identity provider of a realm. The same model as the authentication client's. */
public class IdentityProvider extends com.here.platform.cli.aaa.authentication.model.IdentityProvider {}
