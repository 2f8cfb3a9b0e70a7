/*
 * Checks a subscription type against the lowercased values of SubscriptionType, and fails with a
 * message listing them.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.enums.SubscriptionType;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class SubscriptionTypeValidator implements IParameterValidator {
    @Override
    public void validate(String name, String value) throws ParameterException {
        List<String> subscriptionTypeValues = Arrays.stream(SubscriptionType.values())
                .map(type->type.getValue().toLowerCase())
                .collect(Collectors.toList());
        // The comparison is exact against the lowercase forms, so mixed-case input is rejected
        // rather than converted.
        if (subscriptionTypeValues.stream().noneMatch(resultTypeValue->resultTypeValue.equals
                (value))) {
            throw new ParameterException("Unsupported subscription type: " + value
                    + ". Supported values are: "
                    + subscriptionTypeValues);
        }
    }
}
