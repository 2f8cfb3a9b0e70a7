package com.here.platform.cli.aaa.device.management.model;

/** Request to change an identity provider of a realm. The same model as the authentication client's. */
public class UpdateIdentityProviderRequest extends com.here.platform.cli.aaa.authentication.model.UpdateIdentityProviderRequest {}
