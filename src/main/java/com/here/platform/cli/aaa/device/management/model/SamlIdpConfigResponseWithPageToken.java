package com.here.platform.cli.aaa.device.management.model;

/** A page of SAML identity providers. The same model as the authentication client's. */
public class SamlIdpConfigResponseWithPageToken extends com.here.platform.cli.aaa.authentication.model.SamlIdpConfigResponseWithPageToken {}
