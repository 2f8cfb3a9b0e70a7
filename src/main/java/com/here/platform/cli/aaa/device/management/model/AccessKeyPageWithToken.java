package com.here.platform.cli.aaa.device.management.model;

/** A page of access keys of an app. The same model as the authentication client's. */
public class AccessKeyPageWithToken extends com.here.platform.cli.aaa.authentication.model.AccessKeyPageWithToken {}
