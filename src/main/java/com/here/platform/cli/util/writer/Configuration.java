/*
 * Holds the settings shared by the writers: which fields to emit and in what order, optional
 * header labels, the separator, quote and escape characters, whether CSV escaping is skipped, and
 * per-field width limits. Instances come only from the fluent builder returned by builder(). The
 * private constructor validates the builder's values when build() is called, so the setter calls
 * may come in any order.
 */
package com.here.platform.cli.util.writer;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;

public class Configuration {

    private final Set<String> headers;
    /**
     * A LinkedHashSet keeps the caller's field order but drops repeated names, so ["id", "id",
     * "name"] is stored as two entries.
     */
    private final Set<String> fieldNames = new LinkedHashSet<>();
    private final Character separator;
    private final Character quoteChar;
    private final Character escapeChar;
    private final boolean noEscape;
    private final Map<String, Integer> widthConstraints;

    private Configuration(final DefaultBuilder builder) {
        // Validate.notEmpty throws NullPointerException when fieldNames was never set and
        // IllegalArgumentException when the list is empty.
        this.fieldNames.addAll(Validate.notEmpty(builder.fieldNames, "Field names cannot be empty"));
        this.headers = new LinkedHashSet<>();
        this.headers.addAll(builder.headers);
        // Headers are optional, but when given, their count must match the field count after
        // duplicates are removed from both sets; three distinct headers against fieldNames ["a",
        // "a", "b"] fail as 3 vs 2.
        if (!headers.isEmpty() && headers.size() != fieldNames.size()) {
            throw new IllegalArgumentException(
                    String.format(
                            "Sizes of headers (%d) and field names (%d) do not match",
                            headers.size(),
                            fieldNames.size()
                    )
            );
        }
        this.separator = Validate.notNull(builder.separator, "Separator cannot be null");
        this.quoteChar = Validate.notNull(builder.quoteChar, "Quote character cannot be null");
        this.escapeChar = Validate.notNull(builder.escapeChar, "Escape character cannot be null");
        this.noEscape = builder.noEscape;
        // The width map is kept as the builder passed it. PrettyPrintWriter reads it by field
        // name, and CsvWriter never consults it.
        this.widthConstraints = builder.widthConstraints;
    }

    public Set<String> getHeaders() {
        return headers;
    }

    public Set<String> getFieldNames() {
        return fieldNames;
    }

    public Character getSeparator() {
        return separator;
    }

    public Character getQuoteChar() {
        return quoteChar;
    }

    public Character getEscapeChar() {
        return escapeChar;
    }

    public boolean isNoEscape() {
        return noEscape;
    }

    public Map<String, Integer> getWidthConstraints() {
        return widthConstraints;
    }

    public static Builder builder() {
        return new DefaultBuilder();
    }

    public interface Builder {

        /**
         * Quote and escape both default to the same double quote, which makes CsvFormatter escape
         * an embedded quote by doubling it.
         */
        Character DEFAULT_ESCAPE_CHARACTER = '"';
        Character DEFAULT_SEPARATOR = ',';
        Character DEFAULT_QUOTE_CHARACTER = '"';

        Builder headers(final List<String> headers);

        Builder fieldNames(final List<String> fieldNames);

        Builder separator(final Character separator);

        Builder quoteChar(final Character quoteChar);

        Builder escapeChar(final Character escapeChar);

        /**
         * Takes no argument. Once it is called, CsvWriter emits data values without escaping or
         * quoting, while header cells are still formatted.
         */
        Builder noEscape();

        Builder widthConstraints(final Map<String, Integer> widthConstraints);

        Configuration build();

    }

    private static final class DefaultBuilder implements Builder {

        /**
         * Headers default to an empty list, meaning no header row. fieldNames has no default and
         * must be set before build().
         */
        private List<String> headers = Collections.emptyList();
        private List<String> fieldNames;
        private Character separator = Builder.DEFAULT_SEPARATOR;
        private Character escapeChar = Builder.DEFAULT_ESCAPE_CHARACTER;
        private Character quoteChar = Builder.DEFAULT_QUOTE_CHARACTER;
        private boolean noEscape = false;
        private Map<String, Integer> widthConstraints = Collections.emptyMap();

        @Override
        public Builder headers(final List<String> headers) {
            this.headers = headers;
            return this;
        }

        @Override
        public Builder fieldNames(final List<String> fieldNames) {
            this.fieldNames = fieldNames;
            return this;
        }

        @Override
        public Builder separator(final Character separator) {
            this.separator = separator;
            return this;
        }

        @Override
        public Builder quoteChar(final Character quoteChar) {
            this.quoteChar = quoteChar;
            return this;
        }

        @Override
        public Builder escapeChar(final Character escapeChar) {
            this.escapeChar = escapeChar;
            return this;
        }

        @Override
        public Builder noEscape() {
            this.noEscape = true;
            return this;
        }

        @Override
        public Builder widthConstraints(final Map<String, Integer> widthConstraints) {
            this.widthConstraints = widthConstraints;
            return this;
        }

        @Override
        public Configuration build() {
            return new Configuration(this);
        }

    }

}
