package com.here.platform.cli.aaa.device.management.model;

/** A page of API keys. The same model as the authentication client's. */
public class ApiKeyPageWToken extends com.here.platform.cli.aaa.authentication.model.ApiKeyPageWToken {}
