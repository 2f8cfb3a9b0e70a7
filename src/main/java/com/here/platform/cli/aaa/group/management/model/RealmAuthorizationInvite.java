package com.here.platform.cli.aaa.group.management.model;

/** An invite of a user to the realm. The same model as the project management client's. */
public class RealmAuthorizationInvite extends com.here.platform.cli.aaa.project.management.model.RealmAuthorizationInvite {}
