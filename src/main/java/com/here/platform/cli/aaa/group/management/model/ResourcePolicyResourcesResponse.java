package com.here.platform.cli.aaa.group.management.model;

/** Resources added to a resource policy. The same model as the project management client's. */
public class ResourcePolicyResourcesResponse extends com.here.platform.cli.aaa.project.management.model.ResourcePolicyResourcesResponse {}
