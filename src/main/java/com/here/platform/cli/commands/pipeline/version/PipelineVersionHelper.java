/*
 * Static helpers for pipeline version commands. They turn the catalog HRNs of a PipelineConfig
 * into strings, and attach a version-resolver scheduler to a version whose runtime is not
 * streaming.
 */
package com.here.platform.cli.commands.pipeline.version;

import com.here.hrn.HRN;
import com.here.platform.cli.commands.pipeline.template.RuntimeEnvironmentType;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.pipeline.model.SchedulerConfiguration;
import com.here.platform.pipeline.PipelineConfig;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class PipelineVersionHelper {

    final static String WITH_SCHEDULER_PARAM_IS_DEPRECATED = "The parameter '--with-scheduler' is deprecated. "
            + "Please, use the new '--schedule' parameter for 'pipeline version activate' command instead";

    public static String parseOutputCatalog(PipelineConfig pipelineConfig) {
        return pipelineConfig.getOutputCatalog().toString();
    }

    /**
     * The keys come from a map, so they are unique and toMap cannot hit a duplicate-key error. A
     * null HRN value would fail with a NullPointerException in toString.
     */
    public static Map<String, String> parseInputCatalogIds(PipelineConfig pipelineConfig) {
        Stream<Map.Entry<String, HRN>> stream = pipelineConfig.getInputCatalogs()
                .entrySet().stream();
        return stream
                .collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().toString()));
    }

    /**
     * STREAM is rejected before the version is touched, so a streaming version is left unchanged.
     * Every other runtime type gets a new SchedulerConfiguration with the VERSION_RESOLVER catalog
     * trigger option.
     */
    static void setupScheduler(PipelineVersion pipelineVersion, RuntimeEnvironmentType runtimeEnvironmentType) {
        if (runtimeEnvironmentType == RuntimeEnvironmentType.STREAM) {
            throw new RuntimeException("Cannot schedule pipeline version for streaming environment");
        }

        pipelineVersion.schedulerConfiguration(new SchedulerConfiguration()
                .catalogTriggerOptions(SchedulerConfiguration.CatalogTriggerOptionsEnum.VERSION_RESOLVER));
    }
}
