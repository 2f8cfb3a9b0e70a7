/*
 * Lists every leaf command reachable from a command group as a space-separated path, by walking
 * the group's children recursively.
 */
package com.here.platform.cli.suggestion;

import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class RuntimeCommandsSupplier implements CommandsSupplier
{
    private final CommandGroup commandGroup;

    public RuntimeCommandsSupplier( final CommandGroup rcg )
    {
        commandGroup = rcg;
    }

    @Override
    public List<String> getAvailableCommands()
    {
        return getSubCommands("", commandGroup);
    }

    private List<String> getSubCommands( final String commandName, final BaseCommand command )
    {
        if( command instanceof CommandGroup )
        {
            // Each child's leaf paths get this group's name as a prefix and are then trimmed, so
            // the root's empty name adds no leading space: child group "a" with leaf "b" yields "a
            // b".
            return ((CommandGroup) command)
                .createChildCommands()
                .entrySet()
                .stream()
                .map(childCommand -> getSubCommands(childCommand.getKey(), childCommand.getValue()))
                .flatMap(Collection::stream)
                .map( subCommands -> commandName + " " + subCommands )
                .map(String::trim)
                .collect(Collectors.toList());
        }
        else
        {
            // A leaf contributes only its own name; the enclosing group adds the prefix.
            return Collections.singletonList( commandName );
        }
    }
}
