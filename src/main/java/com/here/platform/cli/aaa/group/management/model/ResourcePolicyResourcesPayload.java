package com.here.platform.cli.aaa.group.management.model;

/** Resources to add to a resource policy. The same model as the project management client's. */
public class ResourcePolicyResourcesPayload extends com.here.platform.cli.aaa.project.management.model.ResourcePolicyResourcesPayload {}
