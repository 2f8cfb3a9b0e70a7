package com.here.platform.cli.aaa.device.management.model;

/** A template to create a SAML identity provider from. The same model as the authentication client's. */
public class IdentityProviderTemplate extends com.here.platform.cli.aaa.authentication.model.IdentityProviderTemplate {}
