package com.here.platform.cli.aaa.group.management.model;

/** The actions a project policy allows on resources. The same model as the project management client's. */
public class ProjectPolicyRequestBodyPermissions extends com.here.platform.cli.aaa.project.management.model.ProjectPolicyRequestBodyPermissions {}
