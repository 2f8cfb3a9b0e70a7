/*
 * Polls the process list of a map project until a named process reaches an expected state, fails
 * or runs out of time. The main waitForProcess overload hands PollAsyncUtil a fetch function, a
 * reached-state check, a failure check and an attempt budget derived from the timeout. The other
 * overloads supply the 3600-second default timeout and non-quiet output. The reached-state check
 * also records the latest status and prints progress, which lets the timeout message name the last
 * observed state.
 */
package com.here.platform.cli.commands.map.project.process;

import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;
import com.here.platform.cli.mapmaking.api.MapProcessingOperationsApi;
import com.here.platform.cli.mapmaking.model.OperationStateEnum;
import com.here.platform.cli.mapmaking.model.OperationStatus;
import com.here.platform.cli.mapmaking.model.OperationsResponse;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.util.PollAsyncUtil;

import java.util.Optional;
import java.util.concurrent.TimeoutException;

public class MapProjectUtils {

    /**
     * Seconds between polls. It is also the step of the printed elapsed-time counter and the
     * divisor that turns a timeout into an attempt count.
     */
    private static final int POLL_INTERVAL_TIME = 10; // in seconds
    /**
     * With the 10-second interval this gives 360 attempts.
     */
    private static final int DEFAULT_TIMEOUT = 3600; // in seconds

    /**
     * timeout is unboxed for the division, so it must not be null. expectedState is compared with
     * OperationStateEnum.getValue() text, for example "canceled".
     */
    public static OperationStatus waitForProcess(
            MapProcessingOperationsApi processingApi,
            String mapProjectHrn,
            String processId,
            String expectedState,
            Integer timeout,
            boolean quiet) {

        // The first status is fetched up front. It fails at once when the process is not listed,
        // and the last seen state is the one reported on timeout.
        final OperationStatus initCall =
                getCurrentProcessStatus(processingApi.listOperations(mapProjectHrn), processId);
        // One-element arrays let the lambdas update these values, because locals captured by
        // lambdas must be effectively final.
        final OperationStatus[] lastStatus = {initCall};
        final int[] timeInSeconds = {0};

        try {
            return PollAsyncUtil.pollAsyncAPI(
                    initCall,
                    operationStatus ->
                            getCurrentProcessStatus(processingApi.listOperations(mapProjectHrn), processId),
                    operationStatus -> {
                        lastStatus[0] = operationStatus;
                        // A null state is treated as UNAVAILABLE, so the comparison and the
                        // progress message never see null.
                        final String currentState =
                                Optional.ofNullable(operationStatus.getState()).orElse(OperationStateEnum.UNAVAILABLE).getValue();

                        final boolean isStateReached = currentState.equals(expectedState);

                        // In quiet mode nothing is printed and the elapsed counter does not
                        // advance.
                        if (quiet) {
                            return isStateReached;
                        }

                        if (isStateReached) {

                            ConsolePrinter.printDefault(
                                    String.format(
                                            "Process %s has been reached state %s in %s seconds",
                                            ConsoleFormatHelper.bold(processId),
                                            ConsoleFormatHelper.bold(expectedState),
                                            ConsoleFormatHelper.bold(String.valueOf(timeInSeconds[0]))));

                        } else {

                            ConsolePrinter.printDefault(
                                    String.format(
                                            "Waiting for process state %s, current state %s,"
                                                    + " %s seconds passed",
                                            ConsoleFormatHelper.bold(expectedState),
                                            ConsoleFormatHelper.bold(currentState),
                                            ConsoleFormatHelper.bold(String.valueOf(timeInSeconds[0]))));

                            // The counter grows by the interval only on polls that miss the state,
                            // so the printed seconds are counted, not measured. For example, a
                            // state seen on the third check prints 20 seconds.
                            timeInSeconds[0] += POLL_INTERVAL_TIME;
                        }

                        return isStateReached;
                    },
                    operationStatus -> {
                        // Only FAILED counts as failure. A process that ends as canceled or
                        // completed while another state is expected keeps being polled until the
                        // timeout.
                        final OperationStateEnum currentState =
                                Optional.ofNullable(operationStatus.getState()).orElse(OperationStateEnum.UNAVAILABLE);

                        return currentState.equals(OperationStateEnum.FAILED);
                    },
                    timeout / POLL_INTERVAL_TIME,
                    POLL_INTERVAL_TIME,
                    PollAsyncUtil.RetryStrategy.CONSTANT_TIME);
        } catch (AsynchronousPollFailedException e) {
            // The failed poll is rethrown with its message only.
            throw new RuntimeException(e.getMessage());
        } catch (TimeoutException e) {
            // Reports the requested timeout in seconds and the state of the last status the
            // reached-state check recorded.
            throw new RuntimeException(
                    String.format(
                            "The state %s was not reached in %s seconds. The current state is %s",
                            ConsoleFormatHelper.bold(expectedState),
                            ConsoleFormatHelper.bold(String.valueOf(timeout)),
                            ConsoleFormatHelper.bold(
                                    Optional.ofNullable(lastStatus[0].getState())
                                            .orElse(OperationStateEnum.UNAVAILABLE)
                                            .getValue())));
        }
    }

    /**
     * Uses the 3600-second default timeout and prints progress.
     */
    public static OperationStatus waitForProcess(
            MapProcessingOperationsApi processingApi,
            String mapProjectHrn,
            String processId,
            String expectedState) {
        return waitForProcess(
                processingApi, mapProjectHrn, processId, expectedState, DEFAULT_TIMEOUT, false);
    }

    /**
     * Uses a caller-given timeout in seconds and prints progress; values below 10 give zero
     * attempts through the integer division.
     */
    public static OperationStatus waitForProcess(
            MapProcessingOperationsApi processingApi,
            String mapProjectHrn,
            String processId,
            String expectedState,
            int timeout) {
        return waitForProcess(
                processingApi, mapProjectHrn, processId, expectedState, timeout, false);
    }

    /**
     * Uses the default timeout and lets the caller suppress progress output.
     */
    public static OperationStatus waitForProcess(
            MapProcessingOperationsApi processingApi,
            String mapProjectHrn,
            String processId,
            String expectedState,
            boolean quiet) {
        return waitForProcess(
                processingApi, mapProjectHrn, processId, expectedState, DEFAULT_TIMEOUT, quiet);
    }

    private static OperationStatus getCurrentProcessStatus(
            OperationsResponse operationsResponse, String process) {
        // Takes the first process whose name equals the given one exactly. If no name matches, it
        // throws, which also aborts a wait before polling starts.
        return operationsResponse.getItems().stream()
                .filter(operation -> operation.getOperation().equals(process))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("No available " + process + " process found."));
    }
}
