/*
 * Accepts a job state only when Job.StateEnum.fromValue takes it without throwing. Any exception
 * from that lookup becomes a ParameterException that lists the expected states.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.pipeline.v3.model.Job;

public class FlowPipelineVersionJobStateValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    try {
      Job.StateEnum.fromValue(value);
    } catch (Exception ex) {
      throw new ParameterException(
          "Parameter --job-state should be one of the following: "
              + "<clusterReady|starting|running|completed|failed|canceled>");
    }
  }
}
