package com.here.platform.cli.aaa.group.management.model;

/** A policy attached to a realm, a plan, a group or an entity. The same model as the project management client's. */
public class AttachedUnscopedPolicy extends com.here.platform.cli.aaa.project.management.model.AttachedUnscopedPolicy {}
