/*
 * Suggests the available command nearest to the input, scoring every candidate from the
 * CommandsSupplier with the supplied function and keeping the lowest positive score.
 */
package com.here.platform.cli.suggestion;

import java.util.List;
import java.util.function.BiFunction;

public class CommandSuggestor
{
    private final String inputString;

    private final CommandsSupplier commandsSupplier;

    /**
     * Lower results mean closer; filled from the constructor's distanceFunction.
     */
    private final BiFunction<String, String, Integer> similarityFunction;

    public CommandSuggestor( String inputString,
                             CommandsSupplier commandsSupplier,
                             BiFunction<String, String, Integer> distanceFunction )
    {
        this.inputString = inputString;
        this.commandsSupplier = commandsSupplier;
        this.similarityFunction = distanceFunction;
    }

    public String getSuggestedCommand()
    {
        int minDistance = Integer.MAX_VALUE;

        String suggestedCommand = null;

        final List<String> availableCommands = commandsSupplier.getAvailableCommands();

        for( final String availableCommand : availableCommands )
        {
            final Integer distance = similarityFunction.apply(inputString, availableCommand);

            // Scores of zero or below are skipped, and the strict < keeps the first of tied
            // commands: scores 3, 0, 2, 2 select the third command, and with no positive score
            // null is returned.
            if( distance > 0 && distance < minDistance )
            {
                minDistance = distance;
                suggestedCommand = availableCommand;
            }
        }

        return suggestedCommand;
    }
}
