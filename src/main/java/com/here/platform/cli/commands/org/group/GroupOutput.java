/*
 * Holds one group's ID, HRN, name, description and admin information as a row for the group list
 * writers; its field names match the field names that List passes to them. Three factory methods
 * build it, and they differ only in how the admins value is made. Admins is either an AdminList of
 * User and App entries converted from role entities, or AccessDenied, and each renders itself
 * through toString, so the admins column comes out as text. Inside that text, '|' separates an
 * admin's fields and ';' separates admins, and these two characters form the special set handed to
 * the CSV formatter.
 */
package com.here.platform.cli.commands.org.group;

import com.here.platform.cli.aaa.group.management.model.Group;
import com.here.platform.cli.aaa.group.management.model.RoleEntity;
import com.here.platform.cli.aaa.group.management.model.RoleEntityInfo;
import com.here.platform.cli.util.writer.csv.CsvFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

public class GroupOutput {
    /**
     * Characters treated as special when each admin field is formatted, because they are the field
     * and admin separators joined in by the toString methods below.
     */
    private static final Set<Character> SPECIAL_CHARACTERS = new HashSet<>(Arrays.asList('|', ';'));
    private final String groupId;
    private final String groupHrn;
    private final String groupName;
    private final String groupDescription;
    /**
     * Never null from the factories: it is an empty AdminList, an AccessDenied, or an AdminList
     * built from role entities.
     */
    private final Admins admins;

    /**
     * Used when admins were not requested or no GroupAdmin role exists; the admin column then
     * renders as an empty string, since an empty AdminList joins to nothing.
     */
    public static GroupOutput withoutAdmins(Group group) {
        return new GroupOutput(group, new AdminList(Collections.emptyList()));
    }

    /**
     * Marks the admins as unreadable, so the admin column shows the text Access denied instead of
     * a list.
     */
    public static GroupOutput accessDeniedForAdmins(Group group) {
        return new GroupOutput(group, new AccessDenied());
    }

    public static GroupOutput withAdminsFromEntities(
        Group group, @NotNull java.util.List<RoleEntity> roleEntities) {
        return new GroupOutput(group, getAdmins(roleEntities));
    }

    private GroupOutput(Group group, Admins admins) {
        this.groupId = group.getId();
        this.groupHrn = group.getHrn();
        this.groupName = group.getName();
        this.groupDescription = group.getDescription();
        this.admins = admins;
    }

    /**
     * Placeholder for group admins. Can be either user/application information or access denied
     * notification
     */
    public interface Admins {
    }

    /**
     * Information about group administrator (regardless of its human or application nature)
     */
    public interface Admin {
    }

    /**
     * Converts each role entity by its type and keeps the input order; a single entity that is
     * neither USER nor APP fails the whole conversion with IllegalArgumentException.
     */
    private static AdminList getAdmins(java.util.List<RoleEntity> roleEntities) {
        return new AdminList(
            roleEntities.stream()
            .map(
                roleEntity -> {
                    if (RoleEntity.EntityTypeEnum.USER.equals(roleEntity.getEntityType())) {
                        return getUser(roleEntity.getInfo());
                    } else if (RoleEntity.EntityTypeEnum.APP.equals(roleEntity.getEntityType())) {
                        return getApp(roleEntity.getInfo());
                    } else {
                        throw new IllegalArgumentException("Entity should be either APP or USER");
                    }
                })
            .collect(Collectors.toList()));
    }

    /**
     * Builds the display name by joining first and last name with one space; a null part shows up
     * as the text null, as Java string concatenation does.
     */
    private static User getUser(RoleEntityInfo userEntityInfo) {
        return new User(
            RoleEntity.EntityTypeEnum.USER.name(),
            userEntityInfo.getUserId(),
            userEntityInfo.getFirstname() + " " + userEntityInfo.getLastname(),
            userEntityInfo.getEmail());
    }

    /**
     * Applications have a client ID and a name but no email, so they render with three fields
     * instead of four.
     */
    private static App getApp(RoleEntityInfo appEntityInfo) {
        return new App(
            RoleEntity.EntityTypeEnum.APP.name(), appEntityInfo.getClientId(), appEntityInfo.getName());
    }

    private static class AdminList extends ArrayList<Admin> implements Admins {
        public AdminList(@NotNull Collection<? extends Admin> c) {
            super(c);
        }

        @Override
        public String toString() {
            // Joins admins with ';', so a user followed by an app gives USER|<userId>|<first>
            // <last>|<email>;APP|<clientId>|<name>.
            return stream().map(Admin::toString).collect(Collectors.joining(";"));
        }
    }

    private static class AccessDenied implements Admins {
        @Override
        public String toString() {
            return "Access denied";
        }
    }

    /**
     * Group administrator presented as user
     */
    private static class User implements Admin {
        private final String type;
        private final String userId;
        private final String name;
        private final String email;

        public User(String type, String userId, String name, String email) {
            this.type = type;
            this.userId = userId;
            this.name = name;
            this.email = email;
        }

        @Override
        public String toString() {
            // Each value goes through CsvFormatter.formatValue with the '|' and ';' set before the
            // values are joined with '|', in the order type, user ID, name, email.
            return Stream.of(type, userId, name, email)
                    .map(value -> CsvFormatter.formatValue(value, SPECIAL_CHARACTERS))
                    .collect(Collectors.joining("|"));
        }
    }

    /**
     * Group administrator presented as application
     */
    private static class App implements Admin {
        private final String type;
        private final String clientId;
        private final String name;

        public App(String type, String clientId, String name) {
            this.type = type;
            this.clientId = clientId;
            this.name = name;
        }

        @Override
        public String toString() {
            // Same formatting as User, with the fields type, client ID and name.
            return Stream.of(type, clientId, name)
                    .map(value -> CsvFormatter.formatValue(value, SPECIAL_CHARACTERS))
                    .collect(Collectors.joining("|"));
        }
    }

}
