package com.here.platform.cli.aaa.device.management.model;

/** The identity providers attached to an app. The same model as the authentication client's. */
public class AppIdentityProviderAttachmentList extends com.here.platform.cli.aaa.authentication.model.AppIdentityProviderAttachmentList {}
