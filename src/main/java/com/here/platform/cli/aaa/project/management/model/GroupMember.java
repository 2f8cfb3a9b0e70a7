package com.here.platform.cli.aaa.project.management.model;

/** A member of a group: a user, an app or an invite. The same model as the group management client's. */
public class GroupMember extends com.here.platform.cli.aaa.group.management.model.GroupMember {}
