package com.here.platform.cli.aaa.device.management.model;

/** Request to create a secret. secret holds the base64url-encoded value. The same model as the authentication client's. */
public class CreateSecretRequest extends com.here.platform.cli.aaa.authentication.model.CreateSecretRequest {}
