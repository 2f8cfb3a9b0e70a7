/*
 * Holds one app row for the list command. The writers are configured with field names that match
 * these private fields. The managers field is only filled when manager information was requested.
 */
package com.here.platform.cli.commands.org.app;

import com.here.platform.cli.aaa.group.management.model.EntityGrant;
import com.here.platform.cli.aaa.group.management.model.RealmMemberInfo;

public class AppListOutput {


    private final String id;
    private final String hrn;

    private final String realm;
    private final String name;
    private final String description;
    private final String status;
    /**
     * Not final, because only the two managers-aware constructors set it; when built from the info
     * alone it stays null.
     */
    private ManagersOutput managers;

    public AppListOutput(RealmMemberInfo info, ManagersOutput managers) {
        this(info);
        this.managers = managers;
    }

    public AppListOutput(RealmMemberInfo info, java.util.List<EntityGrant> entityGrants) {
        this(info);
        // Must run after this(info), because the managers entries copy the hrn, description and
        // status already set on this object.
        this.managers = new ManagersOutput(entityGrants, hrn, description, status);
    }

    public AppListOutput(RealmMemberInfo info) {
        this.id = info.getClientId();
        this.hrn = info.getClientHrn();
        this.name = info.getName();
        this.realm = info.getRealm();
        // A null description or status becomes "" so that output columns show empty text instead
        // of null.
        this.description = info.getDescription() == null ? "" : info.getDescription();
        this.status = getStatusOrEmptyString(info);
    }

    private static String getStatusOrEmptyString(RealmMemberInfo info) {
        return info.getStatus() == null ? "" : info.getStatus().getValue();
    }

}
