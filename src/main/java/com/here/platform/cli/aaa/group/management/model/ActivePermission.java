package com.here.platform.cli.aaa.group.management.model;

/** A permission an entity holds. The same model as the project management client's. */
public class ActivePermission extends com.here.platform.cli.aaa.project.management.model.ActivePermission {}
