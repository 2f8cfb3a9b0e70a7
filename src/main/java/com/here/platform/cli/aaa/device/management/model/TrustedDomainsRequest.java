package com.here.platform.cli.aaa.device.management.model;

/** Request to add trusted domains to an app. The same model as the authentication client's. */
public class TrustedDomainsRequest extends com.here.platform.cli.aaa.authentication.model.TrustedDomainsRequest {}
