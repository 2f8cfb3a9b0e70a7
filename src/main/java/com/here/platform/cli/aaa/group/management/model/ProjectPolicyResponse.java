package com.here.platform.cli.aaa.group.management.model;

/** A project policy. The same model as the project management client's. */
public class ProjectPolicyResponse extends com.here.platform.cli.aaa.project.management.model.ProjectPolicyResponse {}
