package com.here.platform.data.client.model;

/** The traversal direction in the catalog's version history. */
public enum ChangeHistoryDirection {
    /**
     * Used to request changes made to the data before the given catalog <i>version</i>. It means
     * only the catalog <i>versions</i> in the range of version equal to or less than ({@code <=})
     * the given <i>version</i> will be included in the result. But if the introduction of the new
     * sub-catalog <i>orientation</i> was between the requested <i>version</i> and
     * <i>lastReferencedVersion</i>(inclusive), this version would be included in the output as the
     * last commit to the immediate parent sub-catalog of the requested <i>orientation</i>.
     */
    Previous,

    /**
     * Used to request changes made to the data after the given catalog <i>version</i>. It means only
     * the catalog <i>versions</i> in the range of version equal to or greater than ({@code >=}) the
     * given <i>version</i> will be included in the result. But if the introduction of the new
     * sub-catalog <i>orientation</i> was between the requested <i>version</i> and
     * <i>lastReferencedVersion</i>(inclusive), this version would be included in the output as the
     * first commit to the immediate parent sub-catalog of the requested <i>orientation</i>.
     */
    Next
}
