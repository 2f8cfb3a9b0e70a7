/*
 * Resolves the credentials for platform calls by trying sources in order: an explicit credentials
 * file, the file named by OLP_CREDENTIALS, a profile in ~/.here/olpcli.ini, and
 * ~/.here/credentials.properties. Each source is wrapped in a Supplier and the stream stops at
 * findFirst, so later sources are not read once an earlier one yields credentials. A source can
 * also throw ConfigFileException, which ends the search instead of falling through. loadForMaps
 * runs a shorter chain of its own: the HERE_CREDENTIALS variable, then the default properties
 * file.
 */
package com.here.platform.cli;

import com.here.platform.cli.config.Credentials;
import com.here.platform.cli.exception.ConfigFileException;
import com.here.platform.cli.parameters.ConsolePrinter;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * Class that provides credentials necessary to invoke HERE platform's services.
 * <p> credentials could be loaded from:
 * <p> 1. parameter provided in the command line using --credentials parameter
 * <p> 2. environment variable.
 * <p> 3. ini configuration file provided using the ~/.here directory.
 * <p> 4. credentials.properties file in the ~/.here directory.
 */
public class CredentialsProvider {
    public static final String OLP_CREDENTIALS_VAR = "OLP_CREDENTIALS";
    public static final String HERE_CREDENTIALS_VAR = "HERE_CREDENTIALS";
    public static final String OLP_PROFILE_VAR = "OLP_PROFILE";
    /**
     * Both message fragments are matched against errors from Credentials.fromConfigFile to decide
     * whether a failed default-profile read is fatal or only a warning.
     */
    public static final String INVALID_DEFAULT_PROFILE_MESSAGE = "Invalid entry in the configuration file";
    public static final String MISSING_DEFAULT_PROFILE_MESSAGE = "Credentials section [profile default]";

    /**
     * Only static members are used, so instances are never created.
     */
    private CredentialsProvider() {
    }

    /**
     * Returns default credentials file.
     *
     * @return default credentials file
     */
    public static Path getDefaultCredentialsFile() {
        // Resolves to ~/.here/credentials.properties from the user.home system property; the path
        // is built whether or not the file exists.
        return Paths.get(System.getProperty("user.home")).resolve(".here").resolve("credentials.properties");
    }

    /**
     * Returns default configuration file.
     *
     * @return default configuration file.
     */
    public static Path getConfigFile() {
        return Paths.get(System.getProperty("user.home")).resolve(".here").resolve("olpcli.ini");
    }

    /**
     * Returns default profile used in CLI config file.
     *
     * @return default profile.
     */
    public static String getDefaultProfile() {
        return "default";
    }

    /**
     * Loads credentials from the following sources:
     * Environment variable
     * ~/.here/olpcli.ini configuration file
     * ~/.here/credentials.properties configuration file
     *
     * @return credentials
     */
    public static Credentials load() {
        // Null arguments skip the explicit-file source and leave profile choice to the OLP_PROFILE
        // variable.
        return load(null, null);
    }

    /**
     * Loads credentials from the following sources:
     * Parameter provided using --credentials parameter
     * Environment variable
     * Profile provided using --profile parameter in ~/.here/olpcli.ini configuration file
     * ~/.here/olpcli.ini configuration file
     * ~/.here/credentials.properties configuration file
     *
     * @return credentials
     */
    public static Credentials load(String profile, String credentialsFile) {
        Supplier<Optional<Credentials>> credentialsFromParameter = () -> getCredentialsFromParameter(credentialsFile);
        Supplier<Optional<Credentials>> credentialsFromEnvironment = () -> getCredentialsFromEnvironment(OLP_CREDENTIALS_VAR);
        Supplier<Optional<Credentials>> credentialsFromFromConfigIni = () -> getCredentialsFromConfigIni(profile);
        Supplier<Optional<Credentials>> credentialsFromDefaultDirectory = CredentialsProvider::getCredentialsFromDefaultDirectory;

        // The last source either returns a non-empty Optional or throws, so the closing get()
        // never meets an empty result.
        return Stream.of(
                credentialsFromParameter, credentialsFromEnvironment,
                credentialsFromFromConfigIni,
                credentialsFromDefaultDirectory
        )
                .map(Supplier::get)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .findFirst()
                .get();
    }

    /**
     * Unlike load, this path ignores profiles and olpcli.ini; a missing default file throws
     * ConfigFileException, and if nothing is found a generic RuntimeException is thrown.
     */
    public static Credentials loadForMaps() {
        Supplier<Optional<Credentials>> credentialsFromEnvironment = () -> getCredentialsFromEnvironment(HERE_CREDENTIALS_VAR);
        Supplier<Optional<Credentials>> credentialsFromDefaultDirectory = () -> {
            try {
                return Optional.ofNullable(Credentials.fromCredentialsFile(getDefaultCredentialsFile()));
            } catch (FileNotFoundException e) {
                throw new ConfigFileException(String.format("%s can not be found or accessed", getDefaultCredentialsFile()));
            }
        };
        return Stream.of(credentialsFromEnvironment, credentialsFromDefaultDirectory)
                .map(Supplier::get)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .findFirst()
                .orElseThrow(() -> new RuntimeException("Credentials can not be found or accessed"));
    }

    private static Optional<Credentials> getCredentialsFromParameter(String credentialsFile) {
        // No --credentials value means this source is skipped rather than failing.
        if(credentialsFile == null) {
            return Optional.empty();
        }

        // Only the message of this exception is used, as the message of the ConfigFileException
        // thrown if the file cannot be read.
        Exception exception = new ConfigFileException("Cannot parse credentials file provided with the --credentials parameter");
        return getCredentialsFromFile(Paths.get(credentialsFile), exception);
    }

    private static Optional<Credentials> getCredentialsFromEnvironment(String env) {
        String envCredentialsFile = System.getenv(env);

        // An unset variable and an empty one are both treated as absent.
        if(envCredentialsFile == null || envCredentialsFile.isEmpty()) {
            return Optional.empty();
        }

        Exception exception = new ConfigFileException(String.format("Cannot parse credentials file provided with the %s variable", env));
        return getCredentialsFromFile(Paths.get(envCredentialsFile), exception);
    }

    private static Optional<Credentials> getCredentialsFromConfigIni(String profileFromParameter) {
        Path configFile = getConfigFile();
        String profileFromEnv = System.getenv(OLP_PROFILE_VAR);

        // A --profile value takes precedence over OLP_PROFILE; when both are null, the default
        // profile is tried below.
        Optional<String> profile = Stream.of(profileFromParameter, profileFromEnv)
                .filter(Objects::nonNull)
                .findFirst();

        // Whether credentials.properties exists decides below if a failed default-profile read
        // stops the search or lets it continue to that file.
        Optional<Path> defaultCredentialsFile = Optional.of(getDefaultCredentialsFile())
                .filter(path -> Files.exists(path));

        if (profile.isPresent()) {
            Exception exception;
            // The value is matched, not its source, so --profile dev together with OLP_PROFILE=dev
            // gives a message naming the OLP_PROFILE variable.
            if (profile.get().equals(profileFromEnv)) {
                exception =
                        new ConfigFileException(String.format("Cannot parse profile provided with the %s variable", OLP_PROFILE_VAR));
            } else {
                exception =
                        new ConfigFileException("Cannot parse profile provided with the --profile parameter");
            }
            // With an explicit profile any read failure is fatal, since getCredentialsConfigFile
            // wraps and rethrows it.
            return getCredentialsConfigFile(configFile, exception, profile.get());
        }

        try {
            // With no profile given, the "default" section of olpcli.ini is tried.
            return Optional.of(Credentials.fromConfigFile(configFile, getDefaultProfile()));
        } catch (ConfigFileException exception) {
            String exceptionMessage = exception.getMessage();
            // in case invalid entry and default credentials file does not exist
            if (!defaultCredentialsFile.isPresent() && configFile.toFile().exists()) {
                throw new ConfigFileException(exception.getMessage());
            }
            // in case invalid entry and default credentials file exists
            if (exceptionMessage.contains(INVALID_DEFAULT_PROFILE_MESSAGE)) {
                throw new ConfigFileException(exception.getMessage());
            }
            //missing section in olpcli.ini
            if (defaultCredentialsFile.isPresent() && exceptionMessage.contains(MISSING_DEFAULT_PROFILE_MESSAGE)) {
                ConsolePrinter.printWarning(exception.getMessage());
            }
        }
        // Other failures also return empty; if neither file exists, the default-directory source
        // then reports both missing paths.
        return Optional.empty();
    }

    private static Optional<Credentials> getCredentialsFromDefaultDirectory() {
        Path defaultCredentialsFile = getDefaultCredentialsFile();
        Path configFile = getConfigFile();
        try {
            // Optional.of throws on a null result, so this source never yields an empty Optional.
            return Optional.of(Credentials.fromCredentialsFile(getDefaultCredentialsFile()));
        } catch (FileNotFoundException exception) {
            // A missing file names both default paths, since reaching this source means olpcli.ini
            // gave no credentials either.
            throw new ConfigFileException(String.format("Neither %s nor %s can be found or accessed", defaultCredentialsFile, configFile));
        } catch (Exception exception) {
            // Other failures are reported with the root cause's message only.
            throw new ConfigFileException(MainHelper.getRootCause(exception).getMessage());
        }
    }

    private static Optional<Credentials> getCredentialsConfigFile(Path configFile, Exception exception, String profile) {
        try {
            // A null result becomes an empty Optional so the search moves on; a thrown error is
            // wrapped with the source-specific message and kept as the cause.
            return Optional.ofNullable(Credentials.fromConfigFile(configFile, profile));
        } catch (Exception e) {
            throw new ConfigFileException(exception.getMessage(), e);
        }
    }

    private static Optional<Credentials> getCredentialsFromFile(Path credentialsFile, Exception exception) {
        try {
            // Same null and failure handling as getCredentialsConfigFile, used by both the
            // --credentials and environment-variable sources.
            return Optional.ofNullable(Credentials.fromCredentialsFile(credentialsFile));
        } catch (Exception e) {
            throw new ConfigFileException(exception.getMessage(), e);
        }
    }
}
