package com.here.platform.cli.aaa.device.management.model;

/** The issuers attached to an identity provider. The same model as the authentication client's. */
public class IdentityProviderIssuerAttachmentList extends com.here.platform.cli.aaa.authentication.model.IdentityProviderIssuerAttachmentList {}
