package com.here.platform.cli.aaa.group.management.model;

/** A role of a realm, group or project. The same model as the project management client's. */
public class Role extends com.here.platform.cli.aaa.project.management.model.Role {}
