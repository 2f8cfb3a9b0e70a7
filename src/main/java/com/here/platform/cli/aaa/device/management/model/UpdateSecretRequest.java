package com.here.platform.cli.aaa.device.management.model;

/** Request to change a secret. The same model as the authentication client's. */
public class UpdateSecretRequest extends com.here.platform.cli.aaa.authentication.model.UpdateSecretRequest {}
