package com.here.platform.cli.aaa.group.management.model;

/**
 * A page of the resources of a resource policy, with a pageToken for retrieving the next page. The same model as the project management client's.
 */
public class ResourcePolicyResourceList extends com.here.platform.cli.aaa.project.management.model.ResourcePolicyResourceList {}
