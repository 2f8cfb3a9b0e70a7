package com.here.platform.cli.aaa.group.management.model;

/** The content of a project policy to create or update. The same model as the project management client's. */
public class ProjectPolicyRequestBody extends com.here.platform.cli.aaa.project.management.model.ProjectPolicyRequestBody {}
