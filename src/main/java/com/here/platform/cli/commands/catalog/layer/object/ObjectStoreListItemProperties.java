package com.here.platform.cli.commands.catalog.layer.object;

/**
 * This enum contains the list of attributes from the {@link
 * com.here.platform.data.client.model.ObjectStoreListItem} entity.
 */
public enum ObjectStoreListItemProperties {

  /**
   * These strings are both the JSON keys and the table header labels. toString returns them, so
   * renaming one changes both outputs.
   */
  NAME("name"),
  KEY_TYPE("keyType"),
  LAST_MODIFIED("lastModified"),
  SIZE("size");

  private final String value;

  ObjectStoreListItemProperties(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
