package com.here.platform.cli.aaa.group.management.model;

/** The roles and groups an invite can assign. The same model as the project management client's. */
public class InviteTargets extends com.here.platform.cli.aaa.project.management.model.InviteTargets {}
