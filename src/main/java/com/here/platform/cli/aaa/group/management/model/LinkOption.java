package com.here.platform.cli.aaa.group.management.model;

/** A way the resource can be linked to a project. The same model as the project management client's. */
public class LinkOption extends com.here.platform.cli.aaa.project.management.model.LinkOption {}
