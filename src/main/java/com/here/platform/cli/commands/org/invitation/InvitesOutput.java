/*
 * Holds one invitation's HRN, display name, email and formatted send date as a row for the
 * invitation list writers, whose field names match these fields.
 */
package com.here.platform.cli.commands.org.invitation;

class InvitesOutput {
    final String hrn;
    final String name;
    final String email;
    final String dateSent;

    public InvitesOutput(final String hrn, final String name, final String email, final String dateSent) {
        this.hrn = hrn;
        this.name = name;
        this.email = email;
        this.dateSent = dateSent;
    }
}
