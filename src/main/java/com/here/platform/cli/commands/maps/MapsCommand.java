/*
 * Abstract base extended by the maps commands Get and List; it adds nothing to BaseCommand.
 */
package com.here.platform.cli.commands.maps;

import com.here.platform.cli.parameters.BaseCommand;

public abstract class MapsCommand extends BaseCommand {
}
