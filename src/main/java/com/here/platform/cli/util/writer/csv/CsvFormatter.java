/*
 * Escapes and quotes a single CSV cell; CsvWriter uses it for both data values and header labels.
 */
package com.here.platform.cli.util.writer.csv;

import com.here.platform.cli.util.writer.Configuration;

import java.util.Set;

public final class CsvFormatter {

    public static String formatValue(final String data,
                                     final Set<Character> specialChars,
                                     final Character quoteChar,
                                     final Character escapeChar) {
        String modifiedData = data;
        final String escapeCharStr = escapeChar.toString();
        final String quoteCharStr = quoteChar.toString();
        // Escape characters are doubled first, and only when the escape differs from the quote, so
        // the escapes added in the next step are not doubled again; with escape \ and quote ",
        // a\b"c becomes a\\b\"c.
        if (contains(modifiedData, escapeChar) && !escapeChar.equals(quoteChar)) {
            modifiedData = modifiedData.replace(escapeCharStr, escapeCharStr.concat(escapeCharStr));
        }
        if (contains(modifiedData, quoteChar)) {
            modifiedData = modifiedData.replace(quoteCharStr, escapeCharStr.concat(quoteCharStr));
        }
        // The checks run on the already modified text, so any value that had a quote or escape
        // character, or that contains a special character, ends up wrapped; with the defaults, x"y
        // becomes "x""y".
        if (containsAny(modifiedData, specialChars) || contains(modifiedData, quoteChar) || contains(modifiedData, escapeChar)) {
            modifiedData = quoteChar + modifiedData + quoteChar;
        }
        return modifiedData;
    }

    public static String formatValue(final String data, final Set<Character> specialChars) {
        return formatValue(data, specialChars, Configuration.Builder.DEFAULT_QUOTE_CHARACTER, Configuration.Builder.DEFAULT_ESCAPE_CHARACTER);
    }

    private static boolean containsAny(final String data, final Set<Character> chars) {
        return data.chars()
                .mapToObj(intChar -> (char) intChar)
                .anyMatch(chars::contains);
    }

    private static boolean contains(final String data, final Character character) {
        return data.indexOf(character) >= 0;
    }

}
