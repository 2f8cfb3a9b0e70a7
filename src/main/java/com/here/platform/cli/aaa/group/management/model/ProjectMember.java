package com.here.platform.cli.aaa.group.management.model;

/** A member of a project. The same model as the project management client's. */
public class ProjectMember extends com.here.platform.cli.aaa.project.management.model.ProjectMember {}
