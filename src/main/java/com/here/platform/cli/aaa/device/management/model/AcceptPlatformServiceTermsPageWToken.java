package com.here.platform.cli.aaa.device.management.model;

/** A page of the realm's platform service terms acceptances. The same model as the authentication client's. */
public class AcceptPlatformServiceTermsPageWToken extends com.here.platform.cli.aaa.authentication.model.AcceptPlatformServiceTermsPageWToken {}
