package com.here.platform.cli.aaa.group.management.model;

/** Changes to the name or description of a project. The same model as the project management client's. */
public class PatchProject extends com.here.platform.cli.aaa.project.management.model.PatchProject {}
