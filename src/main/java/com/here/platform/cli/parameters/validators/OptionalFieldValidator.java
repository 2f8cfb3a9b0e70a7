/*
 * Maps each layer property to the layer types that take it, and throws ParameterException when a
 * property is given for a layer of another type. fieldApplicable looks up the set with
 * applicableTypes and hands it to checkApplicable. LayerUpdateOptionalFieldValidator declares its
 * own static applicableTypes and fieldApplicable for a few properties, falls back to this table
 * for the rest, and reuses checkApplicable, so both helpers stay package-visible.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.catalog.layer.LayerProperties;
import com.here.platform.data.client.model.LayerTypeName;

import java.util.EnumSet;
import java.util.Set;

/**
 * Checks that a layer property the user gave applies to the type of the layer.
 */
public class OptionalFieldValidator {

  /**
   * Protected so the update variant can subclass it.
   */
  protected OptionalFieldValidator() {}

  /**
   * Layer types that take each type-specific property. Properties not listed apply to every type.
   */
  static Set<LayerTypeName> applicableTypes(LayerProperties property) {
    switch (property) {
      case PARTITIONING:
        return EnumSet.of(LayerTypeName.Versioned, LayerTypeName.Volatile, LayerTypeName.Stream);
      case TTL:
        return EnumSet.of(LayerTypeName.Stream, LayerTypeName.Volatile, LayerTypeName.Index,
            LayerTypeName.ObjectStore);
      case STORAGE_CAPACITY_MB:
      case DATA_REDUNDANCY:
      case MAX_MEMORY_POLICY:
        return EnumSet.of(LayerTypeName.Volatile);
      case DATA_IN:
      case DATA_OUT:
      case PARALLELIZATION:
        return EnumSet.of(LayerTypeName.Stream);
      case INDEX_DEFINITIONS:
        return EnumSet.of(LayerTypeName.Index);
      case SEARCHABLE_PROPERTIES:
        return EnumSet.of(LayerTypeName.InteractiveMap);
      case DIGEST:
      case SCHEMA:
        // Complement set, so any further type in the enum is accepted here too.
        return EnumSet.complementOf(
            EnumSet.of(LayerTypeName.ObjectStore, LayerTypeName.InteractiveMap));
      case CONTENT_TYPE:
      case CONTENT_ENCODING:
        return EnumSet.complementOf(EnumSet.of(LayerTypeName.InteractiveMap));
      default:
        return EnumSet.allOf(LayerTypeName.class);
    }
  }

  public static void fieldApplicable(LayerTypeName layerType, LayerProperties property) {
    checkApplicable(applicableTypes(property), layerType, property);
  }

  static void checkApplicable(Set<LayerTypeName> types, LayerTypeName layerType,
      LayerProperties property) {
    // For example, PARTITIONING for an Index layer: Index is missing from the set, so this throws.
    if (!types.contains(layerType)) {
      throw new ParameterException(
          "Parameter " + property + " is not applicable for layer type " + layerType);
    }
  }
}
