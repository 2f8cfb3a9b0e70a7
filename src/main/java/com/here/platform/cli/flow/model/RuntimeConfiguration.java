package com.here.platform.cli.flow.model;

import java.util.HashMap;

/**
 * A free-form JSON object: each key of the document is an entry of this map.
 */
public class RuntimeConfiguration extends HashMap<String, Object> {
}
