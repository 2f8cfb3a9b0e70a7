package com.here.platform.cli.aaa.project.management.model;

/** A page of groups, with a pageToken for retrieving the next page. The same model as the group management client's. */
public class GroupPageWToken extends com.here.platform.cli.aaa.group.management.model.GroupPageWToken {}
