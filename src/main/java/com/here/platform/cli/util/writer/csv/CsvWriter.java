/*
 * Renders objects as CSV lines. Each object's configured fields are read through the BaseWriter
 * pipeline, which calls formatValue here for every value, and the results are then joined with the
 * configured separator. When headers are configured, they are escaped with the same rules and
 * placed as the first line.
 */
package com.here.platform.cli.util.writer.csv;

import com.here.platform.cli.util.writer.BaseWriter;
import com.here.platform.cli.util.writer.Configuration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.Validate;

public class CsvWriter<T> extends BaseWriter<T> {

    /**
     * Creates list of rows in a string form.
     *
     * @param data          input data, which need to be converted into csv rows.
     * @param configuration specific configuration for formatting
     * @return converted input data objects into list of strings in csv format.
     */
    @Override
    public List<String> getRows(final List<T> data, final Configuration configuration) {
        // Null data or a null configuration fails at once with NullPointerException from Validate.
        // An empty data list yields an empty list, or only the header row if headers exist.
        Validate.notNull(data, "Data cannot be null");
        Validate.notNull(configuration, "Configuration cannot be null");
        final List<String> csvRows =
                data.stream()
                        .map(dataObject -> getFormattedValues(dataObject, configuration))
                        .map(values -> String.join(configuration.getSeparator().toString(), values))
                        .collect(Collectors.toList());
        if (!configuration.getHeaders().isEmpty()) {
            // Header cells are always escaped, even when noEscape is set, because they go straight
            // to CsvFormatter and not through formatValue.
            final Set<Character> specialCharacters = new HashSet<>(Arrays.asList('\r', '\n', configuration.getSeparator()));
            final String headerRow = configuration.getHeaders().stream()
                    .map(header -> CsvFormatter.formatValue(
                            header,
                            specialCharacters,
                            configuration.getQuoteChar(),
                            configuration.getEscapeChar()
                    ))
                    .collect(Collectors.joining(configuration.getSeparator().toString()));
            csvRows.add(0, headerRow);
        }
        return csvRows;
    }

    @Override
    protected String formatValue(final String fieldName,
                                 final String value,
                                 final Configuration configuration) {
        // A carriage return, a line feed or the current separator forces quoting, so under the
        // default separator a cell containing a comma is wrapped in quotes.
        final Set<Character> specialCharacters = new HashSet<>(Arrays.asList('\r', '\n', configuration.getSeparator()));
        return configuration.isNoEscape()
                ? value
                : CsvFormatter.formatValue(
                        value,
                        specialCharacters,
                        configuration.getQuoteChar(),
                        configuration.getEscapeChar()
                );
    }

}
