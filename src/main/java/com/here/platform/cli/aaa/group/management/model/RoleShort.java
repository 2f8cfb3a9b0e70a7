package com.here.platform.cli.aaa.group.management.model;

/** The HRN and name of a role. The same model as the project management client's. */
public class RoleShort extends com.here.platform.cli.aaa.project.management.model.RoleShort {}
