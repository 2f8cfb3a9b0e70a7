/*
 * Lays objects out as a text table with space-padded columns. getRows turns each object into its
 * field strings via BaseWriter, which shortens long values through formatValue, and puts the
 * header labels first if they are configured. It then measures every cell to find each column's
 * widest entry, pads every cell to that width and joins the cells with the separator. A dashed
 * line as long as a full row is inserted directly under the header row.
 */
package com.here.platform.cli.util.writer.pretty;

import com.here.platform.cli.util.writer.BaseWriter;
import com.here.platform.cli.util.writer.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class PrettyPrintWriter<T> extends BaseWriter<T> {

    /**
     * Creates list of rows in a string form. The output string is pretty formatted.
     *
     * @param data          input data, which need to be converted into rows.
     * @param configuration specific configuration for formatting
     * @return converted input data objects into list of strings in a pretty format.
     */
    @Override
    public List<String> getRows(final List<T> data, final Configuration configuration) {
        Validate.notNull(data, "Data cannot be null");
        Validate.notNull(configuration, "Configuration cannot be null");
        final List<List<String>> stringData =
                data.stream()
                        .map(dataObject -> getFormattedValues(dataObject, configuration))
                        .collect(Collectors.toList());
        if (!configuration.getHeaders().isEmpty()) {
            stringData.add(0, new ArrayList<>(configuration.getHeaders()));
        }
        // With neither data nor headers there is no row to size the columns from, so an empty list
        // is returned before lengths[0] is read.
        if (stringData.isEmpty()) {
            return Collections.emptyList();
        }
        // Each row becomes an array of its cell lengths. The column count used below comes from
        // the first row, which is the header row when headers exist.
        final Integer[][] lengths = stringData.stream()
                .map(this::getLengths)
                .collect(Collectors.toList())
                .toArray(new Integer[stringData.size()][configuration.getFieldNames().size()]);
        final List<Integer> columnLengths = new ArrayList<>();
        // With a header row "id", "name" and a data row "7", "Alexandra", the column widths come
        // out as 2 and 9.
        for (int col = 0; col < lengths[0].length; col++) {
            int maxColumnLength = 0;
            for (int row = 0; row < lengths.length; row++) {
                maxColumnLength = Math.max(maxColumnLength, lengths[row][col]);
            }
            columnLengths.add(maxColumnLength);
        }
        final List<String> rows =
                stringData.stream()
                        .map(
                                values -> getPrettyRow(values, columnLengths, configuration)
                        )
                        .collect(Collectors.toList());
        if (!configuration.getHeaders().isEmpty()) {
            // Inserted at index 1 so that it sits between the header row and the first data row.
            getRowLength(columnLengths)
                    .ifPresent(
                            rowLength -> rows.add(1, StringUtils.repeat('-', rowLength))
                    );
        }
        return rows;
    }

    @Override
    protected String formatValue(final String fieldName,
                                 final String value,
                                 final Configuration configuration) {
        String formattedValue = value;
        if (formattedValue != null && configuration.getWidthConstraints().containsKey(fieldName)) {
            final int maxWidth = configuration.getWidthConstraints().get(fieldName);
            if (formattedValue.length() > maxWidth) {
                // The suffix is added after cutting, so the cell ends up maxWidth plus three
                // characters long; a limit of 4 turns "abcdefgh" into "abcd...".
                formattedValue = formattedValue.substring(0, maxWidth) + "...";
            }
        }
        return formattedValue;
    }

    private Optional<Integer> getRowLength(final List<Integer> columnLengths) {
        // Sums the column widths and adds one per gap between columns for the single-character
        // separator; widths 2 and 9 give 2 + 9 + 1 = 12.
        return columnLengths.stream()
                .reduce(Integer::sum)
                .map(totalLength -> totalLength + columnLengths.size() - 1);
    }

    private String getPrettyRow(final List<String> values,
                                final List<Integer> columnLengths,
                                final Configuration configuration) {
        return IntStream.range(0, values.size())
                .mapToObj(index -> {
                    final int valueLength = values.get(index).length();
                    final int maxColLength = columnLengths.get(index);
                    // Every cell, the last one included, is padded on the right with spaces; a
                    // cell already at the column width is returned unchanged.
                    if (valueLength < maxColLength) {
                        return values.get(index)
                                .concat(StringUtils.repeat(' ', maxColLength - valueLength));
                    }
                    return values.get(index);
                })
                .collect(Collectors.joining(configuration.getSeparator().toString()));
    }

    private Integer[] getLengths(final List<String> values) {
        return values.stream()
                .map(String::length)
                .toArray(Integer[]::new);
    }

}
