package com.here.platform.cli.aaa.device.management.model;

/** Request to add an identity provider to a realm. The same model as the authentication client's. */
public class AddIdentityProviderRequest extends com.here.platform.cli.aaa.authentication.model.AddIdentityProviderRequest {}
