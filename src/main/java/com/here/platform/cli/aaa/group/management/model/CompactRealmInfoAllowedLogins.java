package com.here.platform.cli.aaa.group.management.model;

/** A way of signing in that the realm allows. The same model as the project management client's. */
public class CompactRealmInfoAllowedLogins extends com.here.platform.cli.aaa.project.management.model.CompactRealmInfoAllowedLogins {}
