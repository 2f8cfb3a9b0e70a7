/*
 * Checks a subscription result type against the values of Attribute.SubscriptionResultTypeEnum,
 * converted to lowercase.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.notification.model.Attribute;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class SubscriptionResultTypeValidator implements IParameterValidator {
  
  @Override
  public void validate(String name, String value) throws ParameterException {
    List<String> resultTypeValues = Arrays.stream(
        Attribute.SubscriptionResultTypeEnum.values()).map(type-> type.getValue().toLowerCase())
        .collect(Collectors.toList());
    // Only the supported values are lowercased, not the input, so a value with any uppercase
    // letter never matches; the error lists the lowercase forms.
    if (resultTypeValues.stream().noneMatch(resultTypeValue->resultTypeValue
        .equals(value))) {
      throw new ParameterException(
          "Unsupported subscription result type: " + value 
              + ". Supported values are: " 
              + resultTypeValues 
              + System.lineSeparator());
    }
  }
}
