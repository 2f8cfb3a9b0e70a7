package com.here.platform.cli.aaa.device.management.model;

/** The identity providers of a realm. The same model as the authentication client's. */
public class IdentityProviderList extends com.here.platform.cli.aaa.authentication.model.IdentityProviderList {}
