/*
 * Turns one member JSON object, as written by List, into the four display values: type, HRN, ID
 * and name. The ID and name come from a nested "info" object whose keys depend on the identity
 * type.
 */
package com.here.platform.cli.commands.project.access;

import org.json.JSONObject;

class MemberData {

    /**
     * Column headings used for List's table header.
     */
    static final String TYPE_TITLE = "type";
    static final String HRN_TITLE = "HRN";
    static final String ID_TITLE = "ID";
    static final String NAME_TITLE = "name";

    /**
     * JSON keys read by extract. Apps and groups both keep their display name under "name".
     */
    private static final String TYPE_PROPERTY = "identityType";
    private static final String HRN_PROPERTY = "member";
    private static final String INFO_PROPERTY = "info";
    private static final String USER_ID_PROPERTY = "userId";
    private static final String USER_FIRST_NAME_PROPERTY = "firstname";
    private static final String USER_LAST_NAME_PROPERTY = "lastname";
    private static final String APP_ID_PROPERTY = "clientId";
    private static final String APP_NAME_PROPERTY = "name";
    private static final String GROUP_ID_PROPERTY = "groupId";
    private static final String GROUP_NAME_PROPERTY = "name";

    private final String type;
    private final String hrn;
    private final String id;
    private final String name;

    private MemberData(String type, String hrn, String id, String name) {
        this.type = type;
        this.hrn = hrn;
        this.id = id;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getHrn() {
        return hrn;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Chooses the ID and name keys by identityType. getString throws a JSONException when a key is
     * missing, so type, member, info and the ID key must be present. User names are read with
     * optString, which yields an empty string when a key is absent, so a user with neither name
     * gets a single space. Any type other than user, app or group throws IllegalArgumentException.
     */
    static MemberData extract(JSONObject member) {
        String type = member.getString(TYPE_PROPERTY);
        String hrn = member.getString(HRN_PROPERTY);
        JSONObject info = member.getJSONObject(INFO_PROPERTY);
        switch (type) {
            case "user":
                return new MemberData(
                        type,
                        hrn,
                        info.getString(USER_ID_PROPERTY),
                        info.optString(USER_FIRST_NAME_PROPERTY)
                                + " "
                                + info.optString(USER_LAST_NAME_PROPERTY));
            case "app":
                return new MemberData(
                        type, hrn, info.getString(APP_ID_PROPERTY), info.getString(APP_NAME_PROPERTY));
            case "group":
                return new MemberData(
                        type, hrn, info.getString(GROUP_ID_PROPERTY), info.getString(GROUP_NAME_PROPERTY));
            default:
                throw new IllegalArgumentException("Invalid member type: " + type);
        }
    }
}
