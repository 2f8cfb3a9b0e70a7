/*
 * Lists base maps by forwarding this command's filter and source options unchanged to the
 * map-level List command and returning its output.
 */
package com.here.platform.cli.commands.maps.base;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.maps.MapsCommand;

@Parameters(separators = "=", commandDescription = "Lists base maps")
public class List extends MapsCommand {

  /**
   * Optional positional argument; it stays an empty string when omitted and is forwarded without
   * any checks.
   */
  @Parameter(description = "[filter]", arity = 1)
  private String filter = "";

  /**
   * The comma-separated value is passed through unparsed; splitting and validation happen in the
   * delegate.
   */
  @Parameter(
      names = "--base-map-source",
      description =
          "Comma separated source of the base map. "
              + "Available values: here, osm, japan, korea, private")
  private String baseMapSource = "";

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    com.here.platform.cli.commands.map.List list = new com.here.platform.cli.commands.map.List();
    list.setFilter(filter);
    list.setBaseMapSource(baseMapSource);
    return list.execute(context);
  }
}
