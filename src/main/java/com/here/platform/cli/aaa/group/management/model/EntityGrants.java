package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonTypeName;

/** A page of grants, as the grants API returns it. */
@JsonTypeName("EntityGrants")
public class EntityGrants extends EntityGrantsList {}
