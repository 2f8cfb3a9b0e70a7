package com.here.platform.cli.aaa.device.management.model;

/** An issuer attached to an identity provider. The same model as the authentication client's. */
public class IdentityProviderIssuerAttachment extends com.here.platform.cli.aaa.authentication.model.IdentityProviderIssuerAttachment {}
