package com.here.platform.cli.aaa.device.management.model;

/** Whether trusted domains are enabled for an app. The same model as the authentication client's. */
public class GetEnableTrustedDomainsResponse extends com.here.platform.cli.aaa.authentication.model.GetEnableTrustedDomainsResponse {}
