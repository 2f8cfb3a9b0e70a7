package com.here.platform.cli.aaa.device.management.model;

/** A page of secrets. The same model as the authentication client's. */
public class SecretPageWToken extends com.here.platform.cli.aaa.authentication.model.SecretPageWToken {}
