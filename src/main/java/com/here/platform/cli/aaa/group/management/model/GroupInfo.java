package com.here.platform.cli.aaa.group.management.model;

/** The group an entity grant is for. The same model as the project management client's. */
public class GroupInfo extends com.here.platform.cli.aaa.project.management.model.GroupInfo {}
