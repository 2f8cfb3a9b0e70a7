package com.here.platform.cli.aaa.device.management.model;

/** A page of SAML identity provider templates. The same model as the authentication client's. */
public class IdpTemplateResponseWithPageToken extends com.here.platform.cli.aaa.authentication.model.IdpTemplateResponseWithPageToken {}
