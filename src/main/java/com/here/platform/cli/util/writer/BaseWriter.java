/*
 * Turns objects into lists of display strings by reading their fields through reflection, one
 * string per configured field name, in the configuration's order. getFormattedValues collects the
 * fields of the object's class and all its superclasses and looks up each configured name. It
 * passes each match to getFormattedValue, which reads the field and hands its name, declared type
 * and value to convertAndFormat. That method turns the value into a string and calls the subclass
 * hook formatValue, so subclasses supply both the row assembly in getRows and the per-value
 * formatting.
 */
package com.here.platform.cli.util.writer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public abstract class BaseWriter<T> {

    public abstract List<String> getRows(final List<T> data,
                                         final Configuration configuration);

    protected abstract String formatValue(final String fieldName,
                                          final String value,
                                          final Configuration configuration);

    /**
     * A configured field name that is absent from the whole class hierarchy aborts the entire call
     * with an IllegalArgumentException; it does not produce a blank cell.
     */
    protected List<String> getFormattedValues(final T dataObject,
                                              final Configuration configuration) {
        // On duplicate names the field of the most derived class wins
        final Map<String, Field> fieldsMap =
                getAllFields(dataObject.getClass(), new ArrayList<>()).stream()
                        .collect(
                                Collectors.toMap(Field::getName, field -> field, (field1, field2) -> field1)
                        );

        return configuration.getFieldNames().stream()
                .map(fieldName -> Optional.ofNullable(fieldsMap.get(fieldName)))
                .map(fieldOpt -> getFormattedValue(dataObject,
                        fieldOpt.orElseThrow(() -> new IllegalArgumentException("Field was not found")),
                        configuration))
                .collect(Collectors.toList());
    }

    /**
     * Walks from cls up to Object, whose superclass is null and ends the recursion, appending each
     * class's declared fields to the shared list. Subclass fields therefore come before superclass
     * fields, and the merge function in getFormattedValues depends on that order.
     */
    private List<Field> getAllFields(final Class<?> cls,
                                     final List<Field> fields) {
        fields.addAll(Arrays.asList(cls.getDeclaredFields()));
        if (cls.getSuperclass() != null) {
            getAllFields(cls.getSuperclass(), fields);
        }
        return fields;
    }

    private String getFormattedValue(final T dataObject,
                                     final Field field,
                                     final Configuration configuration) {
        try {
            // field.get would throw IllegalAccessException on a private field, so access is
            // enabled first. That exception and a ClassCastException from the casts in
            // convertAndFormat are both rethrown as IllegalArgumentException naming the class and
            // the field.
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return convertAndFormat(field.getName(), field.getType(), field.get(dataObject), configuration);
        } catch (IllegalAccessException | ClassCastException e) {
            throw new IllegalArgumentException(
                    String.format(
                            "Cannot read data from class: %s, field: %s",
                            dataObject.getClass().getSimpleName(),
                            field.getName()
                    )
            );
        }
    }

    protected String convertAndFormat(final String fieldName,
                                      final Class<?> cls,
                                      final Object value,
                                      final Configuration configuration) {
        final String stringValue;

        // The primitive branches test the declared field type, while field.get returns the boxed
        // wrapper, so each cast unboxes it; an int field holding 7 yields "7".
        if (int.class.equals(cls)) {
            stringValue = Integer.toString((int) value);
        } else if (double.class.equals(cls)) {
            stringValue = Double.toString((double) value);
        } else if (long.class.equals(cls)) {
            stringValue = Long.toString((long) value);
        } else if (boolean.class.equals(cls)) {
            stringValue = Boolean.toString((boolean) value);
        } else if (float.class.equals(cls)) {
            stringValue = Float.toString((float) value);
        } else if (char.class.equals(cls)) {
            stringValue = Character.toString((char) value);
        } else if (byte.class.equals(cls)) {
            stringValue = Byte.toString((byte) value);
        } else if (short.class.equals(cls)) {
            stringValue = Short.toString((short) value);
        } else {
            // Fields of any non-primitive type go through valueOf, so a null reference becomes an
            // empty string rather than "null".
            stringValue = valueOf(value);
        }

        return formatValue(fieldName, stringValue, configuration);
    }

    private String valueOf(final Object obj) {
        return obj == null ? "" : obj.toString();
    }

}
