package com.here.platform.cli.aaa.device.management.model;

/** The apps that use an identity provider. The same model as the authentication client's. */
public class AppList extends com.here.platform.cli.aaa.authentication.model.AppList {}
