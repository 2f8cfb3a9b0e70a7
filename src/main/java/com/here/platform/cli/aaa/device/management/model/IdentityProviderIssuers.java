package com.here.platform.cli.aaa.device.management.model;

/** An issuer of an identity provider that an app accepts. The same model as the authentication client's. */
public class IdentityProviderIssuers extends com.here.platform.cli.aaa.authentication.model.IdentityProviderIssuers {}
