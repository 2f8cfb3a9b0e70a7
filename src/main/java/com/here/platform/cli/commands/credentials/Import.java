/*
 * Reads app credentials from a downloaded properties file and stores them as a named profile in
 * the CLI configuration file. The positional parameters give the profile name and then the source
 * path. --force is passed through to Credentials.addToConfigFile, and its boolean result decides
 * which success message is returned. Reading and writing failures are rethrown as
 * ConfigFileException.
 */
package com.here.platform.cli.commands.credentials;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.CredentialsProvider;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.config.Credentials;
import com.here.platform.cli.exception.ConfigFileException;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.ConsoleFormatHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Paths;

@Parameters(separators = "=", commandDescription = "Imports app credentials downloaded from platform.here.com to a "
        + "profile")
public class Import extends BaseCommand {

    /**
     * JCommander fills this through setParams; with arity 2, index 0 is the profile name and index
     * 1 is the credentials file path.
     */
    private java.util.List<String> params;
    private boolean force = false;

    @Parameter(description = "<profile name> <path to credentials.properties file>",
            arity = 2, required = true)
    public void setParams(java.util.List<String> params) {
        this.params = params;
    }

    @Parameter(names = "--force", description = "Allows importing app credentials even if a profile "
            + "with the specified name exists. The imported profile replaces the original one")
    public void setForce(boolean force) {
        this.force = force;
    }

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        String name = params.get(0);
        boolean profileIsAlsoAddedAsDefault;
        try {
            Credentials newCredentials = Credentials.fromCredentialsFile(Paths.get(params.get(1)));
            // A true result means the profile was also written as the default, which switches the
            // message below to one that mentions the default keyword.
            profileIsAlsoAddedAsDefault = newCredentials
                    .addToConfigFile(CredentialsProvider.getConfigFile(), name, force);
        } catch (FileNotFoundException e) {
            throw new ConfigFileException(e.getMessage());
        } catch (IOException e) {
            throw new ConfigFileException(String.format("Cannot write config file %s ",
                    CredentialsProvider.getConfigFile()), e);
        }
        if (profileIsAlsoAddedAsDefault) {
            return "Profile " + name + " has been created and also added as default. You may start "
                    + "using it by adding " + ConsoleFormatHelper.bold("--profile " + name) + " or "
                    + ConsoleFormatHelper.bold("default")
                    + " to every command that supports it.";
        } else {
            return "Profile " + name + " has been created. You may start using it by adding "
                    + ConsoleFormatHelper.bold("--profile " + name) + " to every command that supports it.";
        }
    }
}
