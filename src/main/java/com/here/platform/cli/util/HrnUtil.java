package com.here.platform.cli.util;

import com.here.hrn.HRN;
import com.here.platform.cli.enums.PrincipalEnum;

public class HrnUtil {
    /**
     * Arguments fill the placeholders in the order partition, realm, entity ID; the realm takes
     * the account position of the HRN.
     */
    public static final String HRN_REALM_FORMAT = "hrn:%s:account::%s:realm/%s";
    /**
     * Groups use the authorization service, while the other principals use account.
     */
    public static final String HRN_GROUP_FORMAT = "hrn:%s:authorization::%s:group/%s";
    public static final String HRN_APP_FORMAT = "hrn:%s:account::%s:app/%s";
    public static final String HRN_USER_FORMAT = "hrn:%s:account::%s:user/%s";
    public static final String HRN_DELIMITER = ":";
    /**
     * Number of colons a schema HRN has when it ends in a version part.
     */
    public static final Integer NUM_HRN_DELIMITERS_SCHEMA = 7;

    /**
     * @param principalEnum user, group, app, realm
     * @param partition env: 'here', 'here-dev', 'local', etc
     * @param realm realm of the entity
     * @param entityId given entity ID
     * @return HRN of given  parameters
     */
    public static String buildHRN(PrincipalEnum principalEnum, String partition, String realm, String entityId) {
        switch (principalEnum) {
            case REALM: return String.format(HrnUtil.HRN_REALM_FORMAT ,partition, realm, entityId);
            case GROUP: return String.format(HrnUtil.HRN_GROUP_FORMAT,partition, realm, entityId);
            case APP: return String.format(HrnUtil.HRN_APP_FORMAT,partition, realm, entityId);
            case USER: return String.format(HrnUtil.HRN_USER_FORMAT,partition, realm, entityId);
            default:
                // Reached for any principal outside the four handled cases; the message echoes all
                // inputs.
                throw new RuntimeException (String.format("Cannot construct %s HRN with [%s, %s, %s]",
                        principalEnum, partition, realm, entityId));
        }
    }
    /**
     *
     * @param resourceHrn can be one of <br/>
     *                    <ul>
     *                    <li>hrn:partition::schema:catalog/name/extension/lang/versionID</li>
     *                    <li>hrn:partition::schema:account/name/extension/lang</li>
     *                    </ul>
     * @return for given Schema version hrn returns new HRN resource without a version part, i.e., <br/>
     * <ul> <li>hrn:partition::schema:catalog/name/extension/lang</li> </ul>
     *
     * otherwise, returns same HRN resource
     */
    public static String removeVersionIfSchemaHrn(String resourceHrn) {
    final HRN hrn = HRN.fromString(resourceHrn);
    // The -1 limit keeps trailing empty parts, so the part count minus one equals the colon count.
    // "hrn:here:schema::org:group:artifact:1.0.0" has 7 colons and loses ":1.0.0".
    if ("schema".equals(hrn.service()) && (resourceHrn.split(HRN_DELIMITER,-1).length) - 1 == NUM_HRN_DELIMITERS_SCHEMA) {
        // Everything from the last colon onward is dropped, so the version must not contain a
        // colon.
        int lastIndex = resourceHrn.lastIndexOf(":");
        return resourceHrn.substring(0, lastIndex);
    } else {
        return resourceHrn;
    }
}

    /**
     * @param hrn hrn object
     * @param local is local flag
     * @throws RuntimeException if {@code local} is true and the hrn partition isn't "local"
     */
    public static void validateLocal(HRN hrn, boolean local)  {
        // A case-sensitive check that runs only when local is requested; non-local callers pass
        // any partition.
        if(local && !hrn.partition().equals("local")) {
            throw new RuntimeException("Non-local HRN " + hrn);
        }
    }
}
