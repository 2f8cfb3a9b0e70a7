package com.here.platform.cli.aaa.group.management.model;

/** The user an entity grant is for. The same model as the project management client's. */
public class UserInfo extends com.here.platform.cli.aaa.project.management.model.UserInfo {}
