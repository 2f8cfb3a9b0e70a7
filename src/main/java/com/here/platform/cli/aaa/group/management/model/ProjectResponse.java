package com.here.platform.cli.aaa.group.management.model;

/** A project. The same model as the project management client's. */
public class ProjectResponse extends com.here.platform.cli.aaa.project.management.model.ProjectResponse {}
