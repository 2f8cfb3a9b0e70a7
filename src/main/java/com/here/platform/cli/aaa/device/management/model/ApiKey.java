package com.here.platform.cli.aaa.device.management.model;

/** An API key of an app. expiresAt is -1 for a key that does not expire. The same model as the authentication client's. */
public class ApiKey extends com.here.platform.cli.aaa.authentication.model.ApiKey {}
