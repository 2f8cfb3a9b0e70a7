package com.here.platform.cli.aaa.device.management.model;

/** Request to change an issuer attachment. The same model as the authentication client's. */
public class UpdateIdentityProviderIssuerAttachmentRequest extends com.here.platform.cli.aaa.authentication.model.UpdateIdentityProviderIssuerAttachmentRequest {}
