package com.here.platform.cli.aaa.group.management.model;

/**  The same model as the project management client's. */
public class ResourceRelationRequest extends com.here.platform.cli.aaa.project.management.model.ResourceRelationRequest {}
