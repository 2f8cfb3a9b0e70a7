package com.here.platform.cli.aaa.group.management.model;

/**
 * A page of the projects a resource is in, with a pageToken for retrieving the next page. The same model as the project management client's.
 */
public class ResourceProjectListWithPageToken extends com.here.platform.cli.aaa.project.management.model.ResourceProjectListWithPageToken {}
