package com.here.platform.cli.aaa.device.management.model;

/** Request to attach an issuer to an identity provider. The same model as the authentication client's. */
public class CreateIdentityProviderIssuerAttachment extends com.here.platform.cli.aaa.authentication.model.CreateIdentityProviderIssuerAttachment {}
