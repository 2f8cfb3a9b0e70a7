/*
 * Changes the name or scope of a credentials profile. execute picks the target: the file given
 * with --credentials, else the default credentials file when the configuration file does not
 * exist, else the named profile in the configuration file. A credentials file only accepts the
 * profile name "default" and a scope change. A configuration profile can be renamed and rescoped
 * in one run, with a single store at the end. Passing "empty" as the scope removes the scope key
 * instead of setting it.
 */
package com.here.platform.cli.commands.credentials;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.CredentialsProvider;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.config.ConfigLoader;
import com.here.platform.cli.config.Credentials;
import com.here.platform.cli.enums.CredentialProperties;
import com.here.platform.cli.exception.ConfigFileException;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.validators.NotBlankValidator;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.ini4j.Profile;
import org.ini4j.Wini;

@Parameters(separators = "=", commandDescription = "Updates the scope of the credentials.properties file or a profile "
                                                   + "in the olpcli.ini file")
public class Update extends BaseCommand {

    /**
     * Index of the profile name in params; with arity 1 it is the only element.
     */
    private static final int OLD_PROFILE_NAME_INDEX = 0;
    private static final String EMPTY_KEYWORD = "empty";
    private static final String DEFAULT_KEYWORD = "default";
    /**
     * Section in which the scope is stored when a credentials properties file is updated.
     */
    private static final String CRED_PROPERTIES_DEFAULT_SECTION = "?";

    private java.util.List<String> params;
    private String newName;
    private String newScope;
    private boolean force = false;
    /**
     * Path from --credentials; when it is set, the configuration file is not consulted at all.
     */
    private String credentials;

    @Parameter(description = "<profile>", arity = 1, required = true)
    public void setParams(java.util.List<String> params) {
        this.params = params;
    }

    @Parameter(names = "--name", description = "Profile new name", arity = 1,
            validateWith = NotBlankValidator.class)
    public void setNewName(String newName) {
        this.newName = newName;
    }

    @Parameter(names = "--scope", description = "Profile new scope",
            arity = 1, validateWith = NotBlankValidator.class)
    public void setNewScope(String newScope) {
        this.newScope = newScope;
    }

    @Parameter(names = "--force", description = "Allows updating the profile name using the name of "
            + "an existing profile, which will be deleted as a result")
    public void setForce(boolean force) {
        this.force = force;
    }

    @Parameter(names = "--credentials", description = "The path to a credentials file to be updated")
    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {

        if (this.credentials != null) {
            Path credentialsFile = Paths.get(credentials);
            try {
                return updateCredentialsFile(credentialsFile);
            } catch (IOException exception) {
                throw new ConfigFileException(String.format("Error while updating %s file", credentialsFile));
            }
        }

        Path defaultCredentialsFile = CredentialsProvider.getDefaultCredentialsFile();
        Path iniFile = CredentialsProvider.getConfigFile();

        // Without a configuration file, the default credentials file is edited instead; if that
        // file is also missing, the error names both paths.
        if (!Files.exists(iniFile)) {
            try {
                return updateCredentialsFile(defaultCredentialsFile);
            } catch (FileNotFoundException exception) {
                throw new ConfigFileException(String.format("Neither %s nor %s can be found or accessed",
                        defaultCredentialsFile, iniFile));
            } catch (IOException exception) {
                throw new ConfigFileException(String.format("Error while updating %s file", defaultCredentialsFile));
            }
        }

        try {
            return updateProfile(iniFile);
        } catch (IOException e) {
            throw new ConfigFileException(String.format("Error while updating %s file", iniFile));
        }

    }

    private String updateCredentialsFile(Path credentialsFile) throws IOException {
        // The Wini constructor reads the file immediately, and I/O errors from it reach the
        // handlers in execute.
        Wini ini = new Wini(credentialsFile.toFile());
        StringBuilder response = new StringBuilder();
        response.append(String.format("%s has been updated", credentialsFile));

        // Both checks run after the file is loaded, so a wrong profile name or a --name option
        // fails only once the file could be read.
        if (!DEFAULT_KEYWORD.equals(params.get(OLD_PROFILE_NAME_INDEX))) {
            throw new RuntimeException(String.format("Use only <%s> profile name to update the %s", DEFAULT_KEYWORD,
                    credentialsFile));
        }
        if (this.newName != null) {
            throw new RuntimeException(String.format("--name parameter cannot be used to update the %s",
                    credentialsFile));
        }
        // Without --scope nothing is written, and only the base message is returned.
        if (this.newScope != null) {
            updateSectionScope(ini, CRED_PROPERTIES_DEFAULT_SECTION);
            ini.store();
            response.append(String.format(" %s",
                    EMPTY_KEYWORD.equals(newScope) ? "and scope has been deleted"
                            : "with new scope " + ConsoleFormatHelper.formatHrn(this.newScope)));
        }
        return response.toString();
    }

    private String updateProfile(Path configFile) throws IOException {
        Wini ini = ConfigLoader.load(configFile);
        // Turns the given profile name into its section name; that section must exist before any
        // change is made.
        String section = Credentials.getSectionName(params.get(OLD_PROFILE_NAME_INDEX));
        StringBuilder response = new StringBuilder();

        if (ini.get(section) == null) {
            throw new ConfigFileException(String.format("Credentials section [%s] in the configuration file %s "
                    + "does not exist", section, configFile));
        }

        // Renaming runs first and section is then pointed at the new name, so the scope change
        // below lands in the renamed section and the message names it.
        if (this.newName != null) {
            updateSectionName(ini, configFile, section);
            section = Credentials.getSectionName(this.newName);
        }
        response.append(String.format("Credentials section [%s] in the configuration file %s has been updated",
                section, configFile));

        if (this.newScope != null) {
            updateSectionScope(ini, section);
            response.append(String.format(" %s",
                    EMPTY_KEYWORD.equals(newScope) ? "and scope has been deleted"
                            : "with new scope " + ConsoleFormatHelper.formatHrn(this.newScope)));
        }

        // A single store writes the rename and the scope change together; if an exception is
        // thrown earlier, nothing is saved.
        ini.store();
        return response.toString();
    }

    /**
     * The old scope is always removed first, so "empty" leaves no scope key, while any other value
     * replaces it.
     */
    private void updateSectionScope(Wini ini, String section) {
        ((Profile.Section) ini.get(section)).remove(CredentialProperties.SCOPE_KEY_PROPERTY.toString());
        if (!EMPTY_KEYWORD.equals(this.newScope)) {
            ((Profile.Section) ini.get(section)).put(CredentialProperties.SCOPE_KEY_PROPERTY.toString(), this.newScope);
        }
    }

    private void updateSectionName(Wini ini, Path configFile, String oldSection) {
        String newSection = Credentials.getSectionName(this.newName);
        // Renaming to the same section name does nothing, and renaming the default profile's
        // section only warns before going ahead.
        if (!oldSection.equals(newSection)) {
            // An existing target section blocks the rename unless --force is set. With --force it
            // is removed and recreated empty, so none of its old values survive.
            if (ini.get(newSection) != null && !this.force) {
                throw new ConfigFileException(String.format("Credentials section [%s] already exists "
                        + "in the configuration file %s", newSection, configFile));
            }
            if (Credentials.getSectionName(DEFAULT_KEYWORD).equals(oldSection)) {
                ConsolePrinter.printWarning(
                        "After the section [profile default] is renamed it can no longer be used by default");
            }
            ini.remove(newSection);
            ini.add(newSection);
            // Only keys listed in CredentialProperties are carried over; other keys in the old
            // section are dropped when it is removed below.
            Arrays.stream(CredentialProperties.values())
                    .forEach(value -> copySectionOption(ini, value.toString(), oldSection, newSection));
            ini.remove(oldSection);
        }
    }

    private void copySectionOption(Wini ini, String optionName, String oldSection, String newSection) {
        // Blank or missing values are skipped, so the new section gets no empty keys.
        if (StringUtils.isNotBlank(ini.get(oldSection, optionName))) {
            ini.put(newSection, optionName, ini.get(oldSection, optionName));
        }
    }
}
