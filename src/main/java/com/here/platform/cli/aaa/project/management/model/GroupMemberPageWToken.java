package com.here.platform.cli.aaa.project.management.model;

/**
 * A page of group members, with a pageToken for retrieving the next page. The same model as the group management client's.
 */
public class GroupMemberPageWToken extends com.here.platform.cli.aaa.group.management.model.GroupMemberPageWToken {}
