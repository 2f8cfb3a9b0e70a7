/*
 * Routes CLI messages either to stdout and stderr or, once initLogger has set the shared static
 * logger, to that logger at info, warn or error level. Without a logger, warnings, deprecations
 * and errors get the ConsoleFormatHelper prefixes; with one they are passed on unformatted.
 */
package com.here.platform.cli.parameters;

import com.here.platform.cli.CommandExecutor;
import com.here.platform.cli.OutputFormat;

import org.slf4j.Logger;

public final class ConsolePrinter {
    private static Logger logger;

    public static void initLogger(Logger loggerInstance) {
        logger = loggerInstance;
    }

    private ConsolePrinter() {
    }


    /**
     * Prints only when the output format is VERBOSE, whether to stdout or to the logger; printInfo
     * has no such check.
     */
    public static void printDefault(String message) {
        if (canPrint()) {
            if (logger == null) {
                System.out.println(message);
            } else {
                logger.info(message);
            }
        }
    }

    public static void printInfo(String message) {
        if (logger == null) {
            System.out.println(message);
        } else {
            logger.info(message);
        }
    }

    /**
     * Without a logger this goes through printDefault, so warnings, like deprecations below, are
     * dropped unless the output format is VERBOSE; with a logger they are always logged.
     */
    public static void printWarning(String message) {
        if (logger == null) {
            printDefault(ConsoleFormatHelper.formatWarningMessage(message));
        } else {
            logger.warn(message);
        }
    }

    public static void printDeprecation(String message) {
        if (logger == null) {
            printDefault(ConsoleFormatHelper.formatDeprecationMessage(message));
        } else {
            logger.warn(message);
        }
    }

    public static void printError(String message) {
        if (logger == null) {
            System.err.println(ConsoleFormatHelper.formatErrorMessage(message));
        } else {
            logger.error(message);
        }
    }

    private static boolean canPrint() {
        return CommandExecutor.COMMAND_OUTPUT_FORMAT == OutputFormat.VERBOSE;
    }

    public static Logger getLogger() {
        return logger;
    }
}
