/*
 * Streams the bytes of one object from an object store layer directly to standard output.
 * executeVerbose checks that the catalog exists, then calls getDataSource. getDataSource first
 * reads the object's metadata to decide on gzip decompression, and only then requests the data as
 * a stream limited to the chosen byte range. The stream runs into System.out through a
 * materializer while the command waits for it to finish. Because the content itself is the output,
 * executeVerbose returns an empty string and hasToPrintToStdout reports true.
 */
package com.here.platform.cli.commands.catalog.layer.object;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.RetrievingContentCommand;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.converter.ByteRangeConverter;
import com.here.platform.cli.parameters.validators.ByteRangeValidator;
import com.here.platform.data.client.engine.javadsl.DataEngine;
import com.here.platform.data.client.engine.javadsl.ReadEngine;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.ByteRange;
import com.here.platform.data.client.model.ContentEncoding;
import com.here.platform.data.client.settings.Settings;

import java.io.OutputStream;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.apache.pekko.NotUsed;
import org.apache.pekko.japi.function.Creator;
import org.apache.pekko.stream.Materializer;
import org.apache.pekko.stream.javadsl.Source;
import org.apache.pekko.stream.javadsl.StreamConverters;
import org.apache.pekko.util.ByteString;

@Parameters(separators = "=", commandDescription = "Reads a BLOB from the object store layer")
public class GetObject extends ScopedCommand implements RetrievingContentCommand {
    private static final int CATALOG_HRN = 0;
    private static final int LAYER_ID = 1;
    private static final String FAILED_MESSAGE = "Failed to download an object";

    @Parameter(
            description = "<catalog HRN> <layer ID>",
            required = true,
            arity = 2)
    private List<String> catLayer;

    /**
     * Null means the option was not given, and getDataSource then substitutes ByteRange.all(). A
     * value such as bytes=10-200 is parsed by ByteRangeConverter after ByteRangeValidator accepts
     * it.
     */
    @Parameter(
            names = {"--range"},
            description =
                    "Downloads the specified bytes range of an object "
                            + "(for example, bytes=0-, bytes=10-200)",
            validateWith = ByteRangeValidator.class,
            converter = ByteRangeConverter.class)
    private ByteRange range = null;

    @Parameter(
            names = {"--key"},
            required = true,
            description = "The key of the object to get")
    private String key;

    private boolean local = false;

    public GetObject() {}

    public GetObject(boolean local) {
        this.local = local;
    }

    @Override
    protected ClientConfigurationMode getClientConfigurationMode() {
        if (local) {
            return ClientConfigurationMode.LOCAL_OFFLINE;
        } else {
            return super.getClientConfigurationMode();
        }
    }

    @Override
    protected String executeVerbose(ExecutionContext context) throws RuntimeException {
        HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
        String layerName = catLayer.get(LAYER_ID);

        DataClient dataClient = DataClient.get(context.getActorSystem());
        Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);

        AdminApi adminApi = dataClient.adminApi(settings);
        // Runs the data Source. It is created from the same actor system as the data client and
        // the read engine.
        Materializer materializer = Materializer.createMaterializer(context.getActorSystem());

        DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

        ReadEngine readEngine = DataEngine.get(context.getActorSystem()).readEngine(hrn, settings);

        final CompletableFuture<Source<ByteString, NotUsed>> res = getDataSource(readEngine, layerName);

        try {
            // thenCompose starts the stream only once the source is ready, and the final get()
            // blocks until all bytes are written or some step fails. Failures in the metadata
            // lookup, the download or the writing all end in one RuntimeException.
            res.thenCompose(
                    source ->
                            source.runWith(
                                    StreamConverters.fromOutputStream(new Creator<OutputStream>() {
                                        @Override
                                        public OutputStream create() {
                                            return System.out;
                                        }
                                    }), materializer)).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(FAILED_MESSAGE, e);
        }

        // No text is returned, because the object's bytes have already gone to standard output.
        return "";
    }

    private CompletableFuture<Source<ByteString, NotUsed>> getDataSource(final ReadEngine readEngine,
            final String layerName) {

        // For example, without --range the whole object is requested, while bytes=0- is passed
        // through as given.
        final ByteRange byteRange = Optional.ofNullable(range).orElseGet(ByteRange::all);

        // Decompression is requested only when the object's content encoding list includes gzip.
        // Such objects are therefore written decoded, and all others are written as stored.
        return readEngine
                .getObjectMetadata(layerName, key)
                .thenApply(objectMetadata ->
                        objectMetadata.getContentEncoding().contains(ContentEncoding.gzip))
                .thenCompose(applyDecompression ->
                        readEngine.getObjectDataAsSource2(
                                        layerName, key, applyDecompression, byteRange))
                .toCompletableFuture();
    }

    /**
     * Declares that this command writes its own content to standard output.
     */
    @Override
    public boolean hasToPrintToStdout() {
        return true;
    }
}
