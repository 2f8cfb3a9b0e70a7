package com.here.platform.cli.aaa.group.management.model;

/** The content of a project to create. The same model as the project management client's. */
public class ProjectRequest extends com.here.platform.cli.aaa.project.management.model.ProjectRequest {}
