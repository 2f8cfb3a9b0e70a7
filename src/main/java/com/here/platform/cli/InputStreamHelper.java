package com.here.platform.cli;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Paths;

public class InputStreamHelper {

    public static final String USE_STREAM_AS_PARAM = "-";

    /**
     * Opens either a file or stdin as InputStream.
     *
     * @param name file path or "-" string to use stdin.
     * @return file input stream or stdin
     * @throws  RuntimeException if the file can't be found
     */
    public static InputStream open(String name) {
        // "-" selects stdin; closing the returned stream closes System.in.
        if (USE_STREAM_AS_PARAM.equals(name)) {
            return System.in;
        } else {
            File file = Paths.get(name).toFile();
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // FileInputStream also throws FileNotFoundException for directories and unreadable
                // files, so those reach this branch too.
                throw new RuntimeException("File " + file.getAbsolutePath() + " does not exist");
            }
        }
    }
}
