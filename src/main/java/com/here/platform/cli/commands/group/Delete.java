/*
 * Deletes a group identified by its ID. It builds the group's HRN from the ID plus the partition
 * and realm held in the execution context, and prints a confirmation message.
 */
package com.here.platform.cli.commands.group;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.commands.group.member.GroupApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.util.HrnUtil;

@Parameters(separators = "=", commandDescription = "Deletes a group")
public class Delete extends NullScopedCommand {
  private static final int GROUP_ID = 0;

  @Parameter(description = "<group ID>", arity = 1, required = true)
  private java.util.List<String> params;

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {

    GroupManagementClientFactory groupManagementClientFactory =
        new GroupManagementClientFactory(context);
    GroupApi groupsApi = groupManagementClientFactory.build(GroupApi.class);
    String realm = context.getRealm();
    String groupId = params.get(GROUP_ID);
    // The service call takes a full HRN, so the bare ID typed by the user is combined with the
    // context's partition and realm.
    String groupHrn =
        HrnUtil.buildHRN(PrincipalEnum.GROUP, context.getPartition(), realm, groupId);

    groupsApi.deleteGroup(groupHrn);

    // The message repeats the ID exactly as it was typed, not the HRN.
    return "Group " + groupId + " has been deleted";
  }
}
