/*
 * Finds the credentials in effect and reports them as JSON, then renders that JSON as a table or
 * as bare app IDs. executeJson tries sources in a fixed order and returns or fails at the first
 * one that applies. The order is the --credentials file, the OLP_CREDENTIALS variable, the
 * --profile profile, the OLP_PROFILE variable, every profile in the configuration file when it
 * holds a default section, and finally the default credentials file. Each source yields an object
 * whose "results" array holds entries keyed by CredentialsProperties values, and formatJson and
 * formatJsonAsQuiet both read that array.
 */
package com.here.platform.cli.commands.credentials;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.CredentialsProvider;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.config.ConfigLoader;
import com.here.platform.cli.config.Credentials;
import com.here.platform.cli.enums.CredentialProperties;
import com.here.platform.cli.exception.ConfigFileException;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonCommand;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.ini4j.Wini;
import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists available app IDs")
public class List extends JsonCommand {
    private static final String RESULTS_KEY = "results";

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        Optional<String> credentialsFile = getCredentialsFile();
        if (credentialsFile.isPresent()) {
            try {
                Path credentialsFilePath = Paths.get(credentialsFile.get());
                Credentials credentials = Credentials.fromCredentialsFile(credentialsFilePath);
                // A single credentials file is reported under the default profile name, with the
                // file path as its source.
                return buildJsonOutput(credentials.getClientId(), CredentialsProvider.getDefaultProfile(),
                        credentials.getScope(), credentialsFilePath.toString());
            } catch (Exception e) {
                ConfigFileException exception = new ConfigFileException("Cannot parse credentials file provided with "
                        + "the --credentials parameter");
                throw new ConfigFileException(exception.getMessage(), e);
            }
        }

        String envCredentialsFile = System.getenv("OLP_CREDENTIALS");
        // A blank or unset variable is skipped, so the search moves on to the profile sources.
        if (StringUtils.isNotBlank(envCredentialsFile)) {
            try {
                Path credentialsFilePathFromEnv = Paths.get(envCredentialsFile);
                Credentials credentials = Credentials.fromCredentialsFile(credentialsFilePathFromEnv);
                return buildJsonOutput(credentials.getClientId(), CredentialsProvider.getDefaultProfile(),
                        credentials.getScope(), credentialsFilePathFromEnv.toString());

            } catch (Exception e) {
                ConfigFileException exception = new ConfigFileException(String.format("Cannot parse credentials file "
                        + "provided with the %s variable", "OLP_CREDENTIALS"));
                throw new ConfigFileException(exception.getMessage(), e);
            }
        }

        // Both profile sources read from the configuration file, and an explicit --profile wins
        // over OLP_PROFILE.
        Path configFile = CredentialsProvider.getConfigFile();
        Optional<String> profile = getProfile();
        if (profile.isPresent()) {
            try {
                String profileName = profile.get();
                Credentials credentials = Credentials.fromConfigFile(configFile, profileName);
                return buildJsonOutput(credentials.getClientId(), profileName, credentials.getScope(),
                        configFile.toString());
            } catch (Exception e) {
                ConfigFileException exception = new ConfigFileException("Cannot parse profile provided with the "
                        + "--profile parameter");
                throw new ConfigFileException(exception.getMessage(), e);
            }
        }

        String envProfileName = System.getenv("OLP_PROFILE");
        if (StringUtils.isNotBlank(envProfileName)) {
            try {
                Credentials credentials = Credentials.fromConfigFile(configFile, envProfileName);
                return buildJsonOutput(credentials.getClientId(), envProfileName, credentials.getScope(),
                        configFile.toString());
            } catch (Exception e) {
                ConfigFileException exception = new ConfigFileException(String.format("Cannot parse profile provided "
                        + "with the %s variable", "OLP_PROFILE"));
                throw new ConfigFileException(exception.getMessage(), e);
            }
        }

        // All profiles are listed only when the configuration file exists and contains the default
        // profile's section; otherwise control falls through to the default credentials file.
        if (Files.exists(configFile)) {
            try {
                JSONArray apps = new JSONArray();
                Wini wini = ConfigLoader.load(configFile);

                String defaultProfile = Credentials.getSectionName(CredentialsProvider.getDefaultProfile());
                if (wini.get(defaultProfile) != null) {
                    // Every section is collected, including those without a client ID. section.get
                    // returns null for a missing key, and org.json's put drops a null value, so
                    // such entries lack the appId key that validateProfiles checks.
                    wini.forEach((profileKey, section) -> apps.put(
                            buildCredentialsJson(getProfileName(profileKey),
                                    section.get(CredentialProperties.CLIENT_ID_PROPERTY.toString()),
                                    section.get(CredentialProperties.SCOPE_KEY_PROPERTY.toString()),
                                    configFile.toString()
                            )
                    ));

                    return buildJsonOutput(validateProfiles(apps));
                }
            } catch (ConfigFileException exception) {
                throw new ConfigFileException(exception.getMessage());
            } catch (Exception ignored) {
                // Nothing to do
            }
        }

        // This is the last resort, and only FileNotFoundException is translated here.
        Path defaultCredentialsFile = CredentialsProvider.getDefaultCredentialsFile();
        try {
            Credentials credentials = Credentials.fromCredentialsFile(defaultCredentialsFile);
            return buildJsonOutput(credentials.getClientId(), CredentialsProvider.getDefaultProfile(),
                    credentials.getScope(), defaultCredentialsFile.toString());
        } catch (FileNotFoundException e) {
            // Reaching this point with an existing configuration file means the earlier step found
            // no default section or failed silently, so the error names that missing section.
            if (configFile.toFile().exists()) {
                throw new ConfigFileException(String.format("Credentials section [%s] in the configuration file "
                                + "%s does not exist",
                        Credentials.getSectionName(CredentialsProvider.getDefaultProfile()),
                        configFile
                ));
            }
            throw new ConfigFileException(String.format("Neither %s nor %s can be found or accessed",
                    defaultCredentialsFile, configFile));
        }
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Prints one app ID per line; getString throws if an entry has no appId key.
        java.util.List<String> response = new ArrayList<>();
        result.getJSONArray(RESULTS_KEY)
                .forEach(appObj -> {
                    JSONObject app = (JSONObject) appObj;
                    response.add(app.getString(CredentialsProperties.APP_ID.toString()));
                });
        return String.join(System.lineSeparator(), response);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();
        // The app ID column has a fixed width of 25. The profile and scope widths come from
        // ConsoleFormatHelper.getFieldLength over the result entries, with 8 and 13 passed as the
        // pad factors.
        int idPadFactor = 25;
        int scopePadFactor = 13;
        int profilePadFactor = 8;

        int maxLengthOfProfile = ConsoleFormatHelper.getFieldLength(jsonObject.getJSONArray(RESULTS_KEY),
                CredentialsProperties.PROFILE.toString(), profilePadFactor);
        int maxLengthOfScope = ConsoleFormatHelper.getFieldLength(jsonObject.getJSONArray(RESULTS_KEY),
                CredentialsProperties.SCOPE.toString(), scopePadFactor);

        response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(CredentialsProperties.APP_ID.getTitle(),
                        idPadFactor)))
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(
                        CredentialsProperties.PROFILE.getTitle(), maxLengthOfProfile)))
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(CredentialsProperties.SCOPE.getTitle(),
                        maxLengthOfScope)))
                .append(ConsoleFormatHelper.bold(CredentialsProperties.SOURCE.getTitle()));

        jsonObject.getJSONArray(RESULTS_KEY)
                .forEach(appObj -> {
                        JSONObject app = (JSONObject) appObj;
                        // Each value gets a trailing space before padding, which keeps a separator
                        // after it. Scope and source use optString, so a missing value prints as
                        // empty, while a missing appId or profile makes getString throw.
                        response.append(System.lineSeparator())
                            .append(ConsoleFormatHelper.padRight(
                                    app.getString(CredentialsProperties.APP_ID.toString()) + " ", idPadFactor))
                            .append(ConsoleFormatHelper.padRight(
                                    app.getString(CredentialsProperties.PROFILE.toString()) + " ",
                                        maxLengthOfProfile))
                            .append(ConsoleFormatHelper.padRight(
                                    app.optString(CredentialsProperties.SCOPE.toString()) + " ",
                                        maxLengthOfScope))
                            .append(app.optString(CredentialsProperties.SOURCE.toString()));
                });
        return response.toString();
    }

    /**
     * Wraps one entry in a results array. appId comes first here but second in
     * buildCredentialsJson, and the call below passes the values in that order.
     */
    private JSONObject buildJsonOutput(String appId, String defaultProfile, String scope, String source) {
        return buildJsonOutput(
                new JSONArray().put(
                        buildCredentialsJson(defaultProfile, appId, scope, source)
                )
        );
    }

    private JSONObject buildJsonOutput(JSONArray resultArray) {
        return new JSONObject()
                .put(RESULTS_KEY, resultArray);
    }

    private JSONObject buildCredentialsJson(String defaultProfile, String appId, String scope,
                                            String source) {
        // A null argument leaves its key out of the entry, because org.json's put removes the key
        // when the value is null.
        return new JSONObject()
                .put(CredentialsProperties.APP_ID.toString(), appId)
                .put(CredentialsProperties.PROFILE.toString(), defaultProfile)
                .put(CredentialsProperties.SCOPE.toString(), scope)
                .put(CredentialsProperties.SOURCE.toString(), source);

    }

    /**
     * Strips the section prefix, so "profile dev" becomes "dev"; a section without the prefix,
     * such as one named "default", is returned unchanged.
     */
    private String getProfileName(String profile) {
        if (profile.startsWith("profile ")) {
            return profile.substring("profile ".length());
        }
        return profile;
    }

    /**
     * Keeps entries that have an appId and silently drops the rest. The exception is the default
     * profile's entry: if it has no appId, a ConfigFileException is raised, and executeJson
     * rethrows it. For example, with sections [profile default] and [profile test] where only test
     * lacks a client ID, the result holds just the default entry.
     */
    private JSONArray validateProfiles(JSONArray profiles) {
        JSONArray result = new JSONArray();
        profiles
                .forEach(profile -> {
                    JSONObject profileObject = (JSONObject) profile;
                    if (profileObject.has(CredentialsProperties.APP_ID.toString())) {
                        result.put(profileObject);
                    } else {
                        if (profileObject
                                .optString(CredentialsProperties.PROFILE.toString())
                                .equals(CredentialsProvider.getDefaultProfile())) {
                            throw new ConfigFileException(String.format("Invalid entry in the configuration file %s. "
                                            + "The \"%s\" property in the [profile %s] section is missing",
                                    profileObject.optString(CredentialsProperties.SOURCE.toString()),
                                    CredentialProperties.CLIENT_ID_PROPERTY, CredentialsProvider.getDefaultProfile()));
                        }
                    }
                });
        return result;
    }
}
