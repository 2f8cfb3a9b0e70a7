package com.here.platform.cli.mapmaking.model;

/**
 * Body of the project update call, which no command sends.
 */
public class MapProjectPatchRequestBody {
}
