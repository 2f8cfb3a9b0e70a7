/*
 * Supplies the command names that input is compared against.
 */
package com.here.platform.cli.suggestion;

import java.util.List;

public interface CommandsSupplier
{
    List<String> getAvailableCommands();
}
