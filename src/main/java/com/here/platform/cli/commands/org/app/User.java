/*
 * Represents a user who manages an app. toString renders it as USER|id|name|mail, and each value
 * is passed through CsvFormatter.
 */
package com.here.platform.cli.commands.org.app;

import com.here.platform.cli.aaa.group.management.model.UserInfo;
import com.here.platform.cli.util.writer.csv.CsvFormatter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class User implements Managers {

    /**
     * Unlike App and Group, comma and double quote are also passed as special characters, so those
     * characters in user fields are handled by CsvFormatter as well.
     */
    private static final Set<Character> SPECIAL_CHARACTERS = new HashSet<>(Arrays.asList('|', ';', ',', '"'));

    private final String userId;
    private final String userName;
    private final String mail;

    public User(UserInfo userInfo) {
        // The name is first name and last name joined by one space; a null part appears as the
        // text null.
        this(userInfo.getUserId(), userInfo.getFirstname() + " " + userInfo.getLastname(), userInfo.getEmail());
    }

    public User(String userId, String userName, String mail) {
        this.userId = userId;
        this.userName = userName;
        this.mail = mail;
    }

    @Override
    public String toString() {
        return Stream.of("USER", userId, userName, mail)
                .map(value -> CsvFormatter.formatValue(value, SPECIAL_CHARACTERS))
                .collect(Collectors.joining("|"));
    }
}
