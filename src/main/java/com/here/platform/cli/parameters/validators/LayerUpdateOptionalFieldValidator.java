package com.here.platform.cli.parameters.validators;

import com.here.platform.cli.commands.catalog.layer.LayerProperties;
import com.here.platform.data.client.model.LayerTypeName;

import java.util.EnumSet;
import java.util.Set;

/**
 * The layer update command checks its type-specific options against the layer types whose update
 * applies them; the other properties follow the table of layer add.
 */
public class LayerUpdateOptionalFieldValidator extends OptionalFieldValidator {

  private LayerUpdateOptionalFieldValidator() {}

  static Set<LayerTypeName> applicableTypes(LayerProperties property) {
    switch (property) {
      case TTL:
        return EnumSet.of(LayerTypeName.Stream, LayerTypeName.Index, LayerTypeName.ObjectStore);
      case DIGEST:
        return EnumSet.of(LayerTypeName.Versioned, LayerTypeName.Index);
      case CONTENT_TYPE:
      case CONTENT_ENCODING:
        return EnumSet.of(LayerTypeName.Stream);
      default:
        return OptionalFieldValidator.applicableTypes(property);
    }
  }

  public static void fieldApplicable(LayerTypeName layerType, LayerProperties property) {
    checkApplicable(applicableTypes(property), layerType, property);
  }
}
