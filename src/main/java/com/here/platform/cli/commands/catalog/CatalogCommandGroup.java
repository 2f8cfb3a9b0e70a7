/*
 * Builds the subcommands of the catalog command group, keyed by the word the user types. The local
 * flag is passed to most child commands. The permission and version groups are added only when
 * local is false.
 */
package com.here.platform.cli.commands.catalog;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.catalog.dependency.DependencyCommandGroup;
import com.here.platform.cli.commands.catalog.layer.LayerCommandGroup;
import com.here.platform.cli.commands.catalog.permission.PermissionCommandGroup;
import com.here.platform.cli.commands.catalog.version.VersionCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages catalogs, layers and partitions")
public class CatalogCommandGroup extends CommandGroup {

    /**
     * Chosen at construction and fixed afterwards; the no-argument constructor sets it to false.
     */
    private boolean local;

    public CatalogCommandGroup() {
        this.local = false;
    }
    public CatalogCommandGroup(boolean local) {
        this.local = local;
    }

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // A HashMap keeps no insertion order, so the order of these puts does not decide how the
        // subcommands are listed.
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("create", new Create(local));
        m.put("delete", new Delete(local));
        m.put("list", new List(local));
        m.put("show", new Show(local));
        m.put("update", new Update(local));

        // Permission management is offered only when local is false.
        if (!local) {
            m.put("permission", new PermissionCommandGroup());
        }

        m.put("layer", new LayerCommandGroup(local));
        m.put("dependency", new DependencyCommandGroup(local));

        // Version commands are likewise left out when local is true.
        if (!local) {
            m.put("version", new VersionCommandGroup());
        }

        m.put("inspect", new Inspect(local));

        return m;
    }
}
