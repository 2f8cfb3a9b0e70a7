package com.here.platform.cli.aaa.group.management.model;

/** The project policies attached to a member or to the project. The same model as the project management client's. */
public class AttachedPolicies extends com.here.platform.cli.aaa.project.management.model.AttachedPolicies {}
