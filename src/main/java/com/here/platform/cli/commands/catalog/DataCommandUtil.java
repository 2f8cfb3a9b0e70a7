/*
 * Provides static helpers that catalog commands share: copying layer definitions into writable
 * builders, choosing a catalog version, checking that a catalog exists, mapping remote failures to
 * permission errors, finding a layer's type and granting a user access. Most helpers block on the
 * asynchronous data client result and turn failures into runtime exceptions.
 */
package com.here.platform.cli.commands.catalog;

import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.MainHelper;
import com.here.platform.cli.apiclient.ShareClientFactory;
import com.here.platform.cli.exception.ResourceNotFoundException;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.share.api.AuthorizationShareApi;
import com.here.platform.cli.share.model.NewPermissions;
import com.here.platform.data.client.HttpStatusException;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.CatalogConfiguration;
import com.here.platform.data.client.model.Layer;
import com.here.platform.data.client.model.LayerTypeName;
import com.here.platform.data.client.model.WritableLayer;

import feign.FeignException;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalLong;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

/**
 * A holder of static methods only; the private constructor prevents instances.
 */
public final class DataCommandUtil {

    private DataCommandUtil() {
    }

    /**
     * Copies each layer's fields into a new WritableLayer.Builder and returns the builders
     * unbuilt, so callers can adjust them before building; the input list is copied first and left
     * unchanged.
     */
    public static List<WritableLayer.Builder> convertLayersToWritableLayers(List<Layer> existedLayers) {
        List<Layer> layers = new ArrayList<>(existedLayers);
        return layers.stream().map(layer -> {
            final WritableLayer.Builder builder = new WritableLayer
                    .Builder()
                    .withId(layer.getId())
                    .withName(layer.getName())
                    .withSummary(layer.getSummary())
                    .withDescription(layer.getDescription())
                    .withLayerType(layer.getLayerType())
                    .withPartitioning(layer.getPartitioning())
                    .withVolume(layer.getVolume())
                    .withTags(layer.getTags())
                    .withBillingTags(layer.getBillingTags());

            // Object store layers get no content type; every other layer type keeps its existing
            // one.
            if (layer.getLayerType().layerType() != LayerTypeName.ObjectStore) {
                builder.withContentType(layer.getContentType());
            }

            // Optional attributes are copied only when present, so absent values stay unset on the
            // builder.
            layer.getSchema().ifPresent(builder::withSchema);
            layer.getContentEncoding().ifPresent(builder::withContentEncoding);
            layer.getCoverage().ifPresent(builder::withCoverage);
            layer.getDigest().ifPresent(builder::withDigest);

            return builder;
        }).collect(Collectors.toList());
    }

    /**
     * Returns the version to download: a requested version from 0 to the latest inclusive is used
     * as is, while a null or negative value means the latest. For example, with latest 7, a
     * request for 3 gives 3, -1 gives 7 and 9 throws.
     */
    public static long getCatalogVersionToDownload(QueryApi queryApi, HRN catalog, Long version)
            throws InterruptedException, ExecutionException {
        final OptionalLong latest = queryApi.getLatestVersion(OptionalLong.empty())
                .toCompletableFuture()
                .get();
        // A catalog with no versions cannot be read at all, so this check comes before any version
        // is chosen.
        if (!latest.isPresent()) {
            throw new RuntimeException("Catalog " + catalog.toString() + " has no versions yet");
        }
        final long getVersion;
        if (version != null && version >= 0) {
            if (version <= latest.getAsLong()) {
                getVersion = version;
            } else {
                throw new RuntimeException("Catalog " + catalog.toString() + " has no version " + version);
            }
        } else {
            getVersion = latest.getAsLong();
        }
        return getVersion;
    }

    /**
     * Throws ResourceNotFoundException when the admin API reports the catalog as absent. That
     * exception is unchecked, so it passes through the catch below unchanged, and only an
     * interrupted or failed call is rewrapped.
     */
    public static void checkIfCatalogExists(AdminApi adminApi, HRN hrn) {
        try {
            if (! adminApi.checkIfCatalogExists(hrn).toCompletableFuture().get()) {
                throw new ResourceNotFoundException("Catalog " + ConsoleFormatHelper.formatHrn(hrn) + " does not exist");
            }
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException("Failed to check the existence of the catalog " + ConsoleFormatHelper.formatHrn(hrn), e);
        }
    }

    /**
     * Never returns normally: it always throws a RuntimeException with e as the cause, using the
     * credentials message for a 403 from the data client or a 401 from Feign and the given message
     * otherwise.
     */
    public static void checkPermissions(String message, Throwable e, HRN hrn) {
        final Throwable rootException = MainHelper.getRootCause(e);
        final String errorMsg = "These credentials do not authorize access to the resource " + hrn;
        // The root cause is inspected because the HTTP error is usually wrapped by the future or
        // by Feign.
        if (rootException instanceof HttpStatusException) {
            final HttpStatusException httpStatusException = (HttpStatusException)rootException;
            if (403 == httpStatusException.statusCode()) {
                throw new RuntimeException(errorMsg, e);
            }
        } else if (rootException instanceof FeignException) {
            final FeignException httpStatusException = (FeignException)rootException;
            if (401 == httpStatusException.status()) {
                throw new RuntimeException(errorMsg, e);
            }
        }

        throw new RuntimeException(message, e);
    }

    /**
     * Fetches the catalog configuration and scans its layers for an exact ID match, returning the
     * first one found; if none matches, it throws with the layer ID in the message.
     */
    public static LayerTypeName getLayerType(QueryApi queryApi, String layerId) throws ExecutionException, InterruptedException {
        List<Layer> layers = ((CatalogConfiguration) queryApi.getConfiguration().toCompletableFuture().get()).getLayers();
        for (Layer layer : layers) {
            if (layer.getId().equals(layerId)) {
                return layer.getLayerType().layerType();
            }
        }
        throw new RuntimeException("A layer " + layerId + " does not exist");
    }

    /**
     * Builds a fresh share client from the context on each call and sends the permissions for the
     * given user; client errors propagate to the caller.
     */
    public static void grantUserAccess(
            final ExecutionContext context, final String userId, final NewPermissions permissions) {
        ShareClientFactory shareClientFactory = new ShareClientFactory(context);
        AuthorizationShareApi shareApi = shareClientFactory.build(AuthorizationShareApi.class);
        shareApi.shareUserAuthorization(userId, permissions);
    }
}
