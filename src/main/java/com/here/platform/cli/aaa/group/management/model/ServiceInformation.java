package com.here.platform.cli.aaa.group.management.model;

/** A service, with its resource types and actions. The same model as the project management client's. */
public class ServiceInformation extends com.here.platform.cli.aaa.project.management.model.ServiceInformation {}
