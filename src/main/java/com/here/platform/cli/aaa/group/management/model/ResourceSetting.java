package com.here.platform.cli.aaa.group.management.model;

/** Settings of a resource. The same model as the project management client's. */
public class ResourceSetting extends com.here.platform.cli.aaa.project.management.model.ResourceSetting {}
