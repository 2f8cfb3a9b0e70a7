package com.here.platform.cli.aaa.group.management.model;

/** The content of a resource policy to create. The same model as the project management client's. */
public class ResourcePolicyRequest extends com.here.platform.cli.aaa.project.management.model.ResourcePolicyRequest {}
