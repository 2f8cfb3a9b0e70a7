package com.here.platform.cli.aaa.group.management.model;

/** A resource policy attached to a resource plan. The same model as the project management client's. */
public class AttachedResourcePolicy extends com.here.platform.cli.aaa.project.management.model.AttachedResourcePolicy {}
