package com.here.platform.cli.aaa.group.management.model;

/**
 * A page of ways a resource can be linked, with a pageToken for retrieving the next page. The same model as the project management client's.
 */
public class LinkableResourceList extends com.here.platform.cli.aaa.project.management.model.LinkableResourceList {}
