package com.here.platform.cli.aaa.group.management.model;

/**
 * A page of policies, with a pageToken for retrieving the next page. The same model as the project management client's.
 */
public class AttachedUnscopedPolicyPageWithToken extends com.here.platform.cli.aaa.project.management.model.AttachedUnscopedPolicyPageWithToken {}
