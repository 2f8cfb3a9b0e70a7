package com.here.platform.cli.aaa.project.management.model;

/** A group of the realm. The same model as the group management client's. */
public class Group extends com.here.platform.cli.aaa.group.management.model.Group {}
