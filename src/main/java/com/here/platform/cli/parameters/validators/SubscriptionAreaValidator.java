/*
 * Accepts a subscription area that is exactly the ALL type text, or the WKT type text followed by
 * one colon and a geometry. Everything else fails with a message showing the supported forms.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.enums.SubscriptionAreaType;

public class SubscriptionAreaValidator implements IParameterValidator {

    private static final String TYPE_DATA_SEPARATOR = ":";
    private static final int VALUES_NUMBER = 2;
    private static final int TYPE_INDEX = 0;

    @Override
    public void validate(String name, String value) throws ParameterException {
        String errorMessage = "Unsupported subscription area parameter: " + value
                + ". Supported values are <all|wkt[:\"WKT Geometry Object\"]>"
                + System.lineSeparator();

        if (SubscriptionAreaType.ALL.getValue().equals(value)) {
            return;
        }

        if (value.contains(TYPE_DATA_SEPARATOR)) {
            // Split has no limit, so a geometry containing another colon gives three or more
            // pieces and is rejected. An empty geometry after the colon leaves one piece and is
            // also rejected.
            String[] splitValue = value.split(TYPE_DATA_SEPARATOR);
            if (splitValue.length == VALUES_NUMBER) {
                String type = splitValue[TYPE_INDEX];
                if (SubscriptionAreaType.WKT.getValue().equals(type)) {
                    return;
                }
            }
        }
        throw new ParameterException(errorMessage);
    }
}
