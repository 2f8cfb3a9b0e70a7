/*
 * Removes one named profile section from the CLI configuration file. The section name is the given
 * name with "profile " in front of it. That section is looked up in the file loaded by
 * ConfigLoader, and the file is written back with store only after the removal. A missing section
 * is an error rather than a no-op. Deleting the profile that CredentialsProvider reports as
 * default still succeeds, but a warning is printed first.
 */
package com.here.platform.cli.commands.credentials;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.CredentialsProvider;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.config.ConfigLoader;
import com.here.platform.cli.config.Credentials;
import com.here.platform.cli.exception.ConfigFileException;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.ConsolePrinter;

import java.io.IOException;
import java.nio.file.Path;

import org.ini4j.Wini;

@Parameters(separators = "=", commandDescription = "Deletes a credentials profile")
public class Delete extends BaseCommand {

    @Parameter(description = "<profile name>", arity = 1, required = true)
    private java.util.List<String> params;

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        String name = params.get(0);
        String section = "profile " + name;
        try {
            Path configFile = CredentialsProvider.getConfigFile();
            Wini ini = ConfigLoader.load(configFile);
            if (ini.get(section) != null) {
                String defaultSection = Credentials.getSectionName(CredentialsProvider.getDefaultProfile());
                // This is only a warning, and the default profile is then removed like any other.
                if (section.equals(defaultSection)) {
                    ConsolePrinter.printWarning(String.format("Every command without explicitly specified profile "
                            + "will fail"));
                }
                ini.remove(section);
                ini.store();
            } else {
                throw new ConfigFileException(String.format("Credentials section [%s] in the configuration file %s "
                        + "does not exist", section, configFile));
            }
        } catch (IOException e) {
            // I/O failures while loading or storing are rethrown as ConfigFileException, carrying
            // only the original message.
            throw new ConfigFileException(String.format("Cannot write config file: %s", e.getMessage()));
        }
        return "Profile " + name + " has been deleted";
    }
}
