/*
 * Uploads one object to an object store layer under a required key. executeVerbose resolves the
 * catalog HRN and the layer, checks that the catalog exists, and picks the data source: a file
 * path, or the stream that InputStreamHelper opens for "-". It then validates the content type,
 * maps the content encoding, and blocks until the write engine's upload completes. A failure at
 * any of these steps surfaces as a RuntimeException. The local flag selects the offline client
 * configuration.
 */
package com.here.platform.cli.commands.catalog.layer.object;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.InputStreamHelper;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.data.client.engine.javadsl.DataEngine;
import com.here.platform.data.client.engine.javadsl.WriteEngine;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.ContentEncoding;
import com.here.platform.data.client.scaladsl.NewPartition;
import com.here.platform.data.client.settings.Settings;

import java.io.File;
import java.nio.file.Paths;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;

import org.apache.pekko.http.javadsl.model.ContentTypes;

/** Uploads a BLOB to an object store layer. */
@Parameters(
    separators = "=",
    commandDescription = "Uploads a BLOB to the object store layer")
public class PutObject extends ScopedCommand {

  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;

  /**
   * The arity is LAYER_ID + 1, which is 2, so exactly the catalog HRN and the layer ID are
   * expected.
   */
  @Parameter(
    description = "<catalog HRN> <layer ID>",
    required = true,
    arity = LAYER_ID + 1
  )
  private List<String> catLayer;

  @Parameter(
      names = "--key",
      description = "The object key for which the upload operation was initiated",
      required = true)
  private String key;

  /**
   * Stays null when the option is not given. Optional.ofNullable then passes an empty Optional to
   * the upload.
   */
  @Parameter(
      names = "--content-type",
      description =
          "The content type of the data that is to be uploaded\n"
              + "  Common examples are 'application/json', 'application/x-www-form-urlencoded', "
              + "'text/plain', 'text/csv', etc\n"
              + "  The default value is application/octet-stream")
  private String contentType = null;

  /**
   * The empty default maps to null in parseContentEncoding and so becomes an empty Optional. The
   * only other accepted value is gzip, matched in any letter case.
   */
  @Parameter(
      names = "--content-encoding",
      description =
          "Content encoding of the data that is to be uploaded\n"
              + "  Available encoding type is 'gzip'\n"
              + "  Uncompressed (no encoding) by default")
  private String contentEncoding = "";

  /**
   * When this is absent or "-", the data comes from the stream that InputStreamHelper opens for
   * "-" instead of from a file.
   */
  @Parameter(
      names = "--data",
      description = "The input file for the object store data",
      validateWith = PathToFileValidator.class)
  private String dataFilePath;

  private boolean local = false;

  public PutObject() {
    // default constructor for non-local mode
  }

  public PutObject(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    return local ?
        ClientConfigurationMode.LOCAL_OFFLINE :
        super.getClientConfigurationMode();
  }

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerName = catLayer.get(LAYER_ID);

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);

    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

    WriteEngine writeEngine = DataEngine.get(context.getActorSystem()).writeEngine(hrn, settings);

    NewPartition.Blob blob;
    if (dataFilePath != null && !dataFilePath.equals("-")) {
      File dataFile = Paths.get(dataFilePath).toFile();
      blob = new NewPartition.FileBlob(dataFile);
    } else {
      blob = new NewPartition.InputStreamData(InputStreamHelper.open("-"));
    }

    // Both validation steps run before the upload starts, so an invalid content type or encoding
    // stops the command without writing anything.
    validateContentType(contentType);

    Optional<ContentEncoding> parsedContentEncoding = Optional.ofNullable(parseContentEncoding(contentEncoding));

    try {
      // get() blocks on the returned stage, so the success message is returned only after the
      // upload completes. A failure arrives as an ExecutionException.
      writeEngine.uploadObject2(
              layerName,
              key,
              blob,
              Optional.ofNullable(contentType),
              parsedContentEncoding)
          .toCompletableFuture()
          .get();
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Failed to upload an object to the object store", e);
    }

    return String.format("Uploaded the BLOB to %s object store layer", layerName);
  }

  /**
   * ContentTypes.parse is called only to see whether it throws, and its result is discarded. Any
   * exception becomes a RuntimeException that names the value but does not carry the original
   * cause.
   */
  private void validateContentType(String contentType) {
    try {
      if (contentType != null) {
        // Parsing is done only to validate the content type
        ContentTypes.parse(contentType);
      }
    } catch (Exception exception) {
      throw new RuntimeException("The content type " + contentType + " is invalid");
    }
  }

  private ContentEncoding parseContentEncoding(String contentEncoding) {
    // Lower-casing makes the match case-insensitive: "GZIP" maps to gzip, "" maps to null, and a
    // value such as "br" throws.
    switch (contentEncoding.toLowerCase()) {
      case "gzip":
        return ContentEncoding.gzip;
      case "":
        return null;
      default:
        throw new RuntimeException("The content encoding " + contentEncoding + " can't be parsed");
    }
  }
}
