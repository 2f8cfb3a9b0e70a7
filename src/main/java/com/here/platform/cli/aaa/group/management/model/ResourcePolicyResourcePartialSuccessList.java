package com.here.platform.cli.aaa.group.management.model;

/**
 * The resources of a resource policy that were or were not added. The same model as the project management client's.
 */
public class ResourcePolicyResourcePartialSuccessList extends com.here.platform.cli.aaa.project.management.model.ResourcePolicyResourcePartialSuccessList {}
