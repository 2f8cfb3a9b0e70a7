package com.here.platform.cli.aaa.group.management.model;

/**  The same model as the project management client's. */
public class ResourceRelationResponse extends com.here.platform.cli.aaa.project.management.model.ResourceRelationResponse {}
