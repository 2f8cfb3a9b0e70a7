package com.here.platform.cli.aaa.group.management.model;

/** A project policy attached to a member or to the project. The same model as the project management client's. */
public class AttachedPolicy extends com.here.platform.cli.aaa.project.management.model.AttachedPolicy {}
