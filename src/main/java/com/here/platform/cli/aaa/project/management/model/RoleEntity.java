package com.here.platform.cli.aaa.project.management.model;

/** An entity assigned to a role. The same model as the group management client's. */
public class RoleEntity extends com.here.platform.cli.aaa.group.management.model.RoleEntity {}
