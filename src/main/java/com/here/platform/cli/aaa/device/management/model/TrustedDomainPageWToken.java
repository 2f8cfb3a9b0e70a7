package com.here.platform.cli.aaa.device.management.model;

/** A page of the trusted domains of an app. The same model as the authentication client's. */
public class TrustedDomainPageWToken extends com.here.platform.cli.aaa.authentication.model.TrustedDomainPageWToken {}
