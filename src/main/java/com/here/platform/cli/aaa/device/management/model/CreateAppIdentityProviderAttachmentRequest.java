package com.here.platform.cli.aaa.device.management.model;

/** Request to attach an identity provider to an app. The same model as the authentication client's. */
public class CreateAppIdentityProviderAttachmentRequest extends com.here.platform.cli.aaa.authentication.model.CreateAppIdentityProviderAttachmentRequest {}
