package com.here.platform.cli.aaa.device.management.model;

/** A page of apps. The same model as the authentication client's. */
public class AppPageWithToken extends com.here.platform.cli.aaa.authentication.model.AppPageWithToken {}
