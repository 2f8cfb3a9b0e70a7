package com.here.platform.cli.share.model;

/**
 * User Information, including assigned roles and permissions. The same model as the authorization management client's.
 */
public class AuthorizationResponse extends com.here.platform.cli.aaa.model.AuthorizationResponse {}
