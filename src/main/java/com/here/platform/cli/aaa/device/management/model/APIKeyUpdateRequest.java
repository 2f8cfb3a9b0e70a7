package com.here.platform.cli.aaa.device.management.model;

/** Request to rename an API key or change its expiry. The same model as the authentication client's. */
public class APIKeyUpdateRequest extends com.here.platform.cli.aaa.authentication.model.APIKeyUpdateRequest {}
