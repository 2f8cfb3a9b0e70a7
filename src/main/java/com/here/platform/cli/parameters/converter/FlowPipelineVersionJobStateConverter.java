/*
 * Converts a --job-state value to Job.StateEnum through fromValue; any exception from that lookup
 * becomes a ParameterException that lists the accepted states, and the original exception is not
 * kept.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.pipeline.v3.model.Job;

public class FlowPipelineVersionJobStateConverter implements IStringConverter<Job.StateEnum> {
  @Override
  public Job.StateEnum convert(String value) {
    try {
      return Job.StateEnum.fromValue(value);
    } catch (Exception ex) {
      throw new ParameterException(
          "Parameter --job-state should be one of the following: "
              + "<clusterReady|starting|running|completed|failed|canceled>");
    }
  }
}
