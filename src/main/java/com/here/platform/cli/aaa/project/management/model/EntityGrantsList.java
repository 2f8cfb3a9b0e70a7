package com.here.platform.cli.aaa.project.management.model;

/** A page of grants, with a pageToken for retrieving the next page. The same model as the group management client's. */
public class EntityGrantsList extends com.here.platform.cli.aaa.group.management.model.EntityGrantsList {}
