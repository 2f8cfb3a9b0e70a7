package com.here.platform.cli.aaa.device.management.model;

/** Request to generate an API key for an app. The same model as the authentication client's. */
public class APIKeyGenerateRequest extends com.here.platform.cli.aaa.authentication.model.APIKeyGenerateRequest {}
