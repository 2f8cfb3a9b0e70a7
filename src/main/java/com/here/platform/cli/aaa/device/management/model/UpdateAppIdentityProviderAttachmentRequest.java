package com.here.platform.cli.aaa.device.management.model;

/** Request to change an app's identity provider attachment. The same model as the authentication client's. */
public class UpdateAppIdentityProviderAttachmentRequest extends com.here.platform.cli.aaa.authentication.model.UpdateAppIdentityProviderAttachmentRequest {}
