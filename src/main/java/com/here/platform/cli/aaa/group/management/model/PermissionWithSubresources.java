package com.here.platform.cli.aaa.group.management.model;

/**
 * A permission of a resource policy, with the subresources it covers. The same model as the project management client's.
 */
public class PermissionWithSubresources extends com.here.platform.cli.aaa.project.management.model.PermissionWithSubresources {}
