/*
 * Shared option check, clean-up and batching for the add and delete commands; lists use the full
 * java.util.List name because this package has its own List command class.
 */
package com.here.platform.cli.commands.app.domain;

import com.beust.jcommander.ParameterException;
import com.here.platform.cli.parameters.NullScopedCommand;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

abstract class AddDeleteBase extends NullScopedCommand {

    protected static final int RETRY_DELAY = 550;

    protected static final int MAX_RETRIES = 3;

    protected static final int HA_MAX_TRUSTED_DOMAINS_PER_REQUEST = 9;

    protected void validate(String domain, String fileOfDomains) {
        // Fails when both or neither option is set, since && binds tighter than ||.
        if (domain == null && fileOfDomains == null || domain != null && fileOfDomains != null) {
            throw new ParameterException("You must specify one, and only one, of the parameters --domain or --domain-list");
        }
    }

    protected java.util.List<String> removeDuplicates(java.util.List<String> originalList) {
        // Trims each entry in place, then the LinkedHashSet drops exact repeats in first-seen
        // order: " a.com", "a.com ", "b.com" become a.com, b.com.
        originalList.replaceAll(String::trim);
        Set<String> dedupedSet = new LinkedHashSet<>(originalList);
        return new ArrayList<>(dedupedSet);
    }

    protected java.util.List<java.util.List<String>> partitionDomains(java.util.List<String> domains) {
        java.util.List<java.util.List<String>> partitionedDomains = new ArrayList<>();
        // Slices into subList views of the given list: 20 domains give [0,9), [9,18) and [18,20);
        // an empty list gives no batches.
        for (int i = 0; i < domains.size(); i += HA_MAX_TRUSTED_DOMAINS_PER_REQUEST) {
            int end = Math.min(domains.size(), i + HA_MAX_TRUSTED_DOMAINS_PER_REQUEST);
            partitionedDomains.add(domains.subList(i, end));
        }
        return partitionedDomains;
    }
}
