package com.here.platform.cli.aaa.project.management.model;

/**
 * Details about the member of organization (realm). The provided fields are dependent on the entityType as provided. <p> User: userId, userHrn, realm, firstname, lastname, email, roles, state, createdTime <p> App: clientId, clientHrn, realm, name, description, roles, ownerId, ownerHrn, defaultScope, isRestrictedScope, appCreationEnabled, alwaysProjectScope, status, createdTime <p> Car: userId, userHrn, realm, carId, roles, state. The same model as the group management client's.
 */
public class RealmMemberInfo extends com.here.platform.cli.aaa.group.management.model.RealmMemberInfo {}
