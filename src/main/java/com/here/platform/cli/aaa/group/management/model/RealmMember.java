package com.here.platform.cli.aaa.group.management.model;

/** A member of the realm: a user or an app. The same model as the project management client's. */
public class RealmMember extends com.here.platform.cli.aaa.project.management.model.RealmMember {}
