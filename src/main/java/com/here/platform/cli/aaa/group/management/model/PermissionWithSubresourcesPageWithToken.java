package com.here.platform.cli.aaa.group.management.model;

/**
 * A page of permissions, with a pageToken for retrieving the next page. The same model as the project management client's.
 */
public class PermissionWithSubresourcesPageWithToken extends com.here.platform.cli.aaa.project.management.model.PermissionWithSubresourcesPageWithToken {}
