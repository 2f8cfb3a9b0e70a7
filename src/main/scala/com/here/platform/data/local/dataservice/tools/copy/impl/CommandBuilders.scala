/*
 * Mixable builder traits that give commands their settings through chained setters. Each trait
 * holds one or a few mutable fields with defaults, offers `with...` setters that update them and
 * return `self`, and overrides the getter required by the matching command trait. A concrete
 * builder mixes in several of these traits, so a command's options are spread across them rather
 * than passed to one large constructor. All state is per-instance. Where one trait's initialiser
 * reads another trait's member, the order in which the traits are mixed in matters.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import java.io.PrintStream

import com.here.platform.data.client.settings.Settings
import com.here.platform.data.local.dataservice.tools.Constants
import com.here.platform.data.local.dataservice.tools.copy.CommandOptions._
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits._
import com.here.platform.data.local.dataservice.tools.copy.Filter
import com.here.platform.data.local.dataservice.tools.utils.ConsoleUtils._

import scala.collection.JavaConverters._

/**
  * A collection of Builder traits for the construction of Commands.
  *
  * These traits act as structural types. They allow a Command to be constructed by mixing in the
  * relevant Builders and without having to write an enormous constructor.
  *
  * The following example demonstrates the construction of a `HypotheticalCommand`:
  *
  * trait HypotheticalCommand
  *     extends Command
  *     with SourceCatalogHrnProvider
  *     with TargetCatalogHrnProvider
  *     with DataOptions {
  *       // Implementation elided
  *     }
  *
  * class HypotheticalCommandBuilder extends VersionedLayersBuilder
  *    with BaseVersionBuilder
  *    with CopySchemaBundlesBuilder
  *    with ParallelDownloadsBuilder {
  *      // Implementation elided
  *    }
  */
private[tools] object CommandBuilders {

  /** Every Builder should extend SelfType to preserve the correct return type. */
  trait SelfType[Self] {
    /**
     * The cast is made once, when the instance is built. Because `Self` is erased, a wrong type
     * argument shows up only where a returned value is used as `Self`.
     */
    protected final val self: Self = this.asInstanceOf[Self]
  }
  trait ConsoleBuilder[Self] extends ConsoleProvider with SelfType[Self] {
    /**
     * The default console is a `PrintStreamConsole` built with no arguments, paired with the
     * default progress bar factory.
     */
    private var _console: OutputConsole = new PrintStreamConsole
    private var _progressBarFactory: ProgressBarFactory = DefaultProgressBarFactory

    /**
     * This replaces both the console and the progress bar factory. A `withProgressBarFactory` call
     * made afterwards still wins, so call order decides which factory is kept.
     */
    def quiet(): Self = {
      _console = QuietConsole
      _progressBarFactory = QuietProgressBarFactory
      self
    }

    def withOutputToLog(): Self = {
      _console = LoggerConsole
      _progressBarFactory = QuietProgressBarFactory
      self
    }

    /**
     * Unlike `quiet` and `withOutputToLog`, this sets only the console and leaves the progress bar
     * factory as it is.
     */
    def withOutputToStream(printStream: PrintStream, enableAnsiColors: Boolean): Self = {
      _console = new PrintStreamConsole(printStream, enableAnsiColors)
      self
    }

    def withProgressBarFactory(progressBarFactory: ProgressBarFactory): Self = {
      _progressBarFactory = progressBarFactory
      self
    }

    override def console: OutputConsole = _console
    override def progressBarFactory: ProgressBarFactory = _progressBarFactory
  }

  trait LocalDirectoryBuilder[Self] extends LocalDirectory with SelfType[Self] {
    private var _localDirectory: String = Constants.defaultLocalDirectory
    def withLocalDirectory(localDirectory: String): Self = {
      _localDirectory = localDirectory
      self
    }
    override def localDirectory: String = _localDirectory
  }

  /**
    * To use this trait, the developer should mix in HrnProvider _before_ mixing in this trait,
    * since the default id is read from `hrn` during initialization.
    */
  trait IdFromHrnBuilder[Self] extends CatalogIdProvider with HrnProvider with SelfType[Self] {
    /**
     * The default is copied once when this trait is initialised. Later changes to `hrn` do not
     * reach `id`, and only `withId` can replace it.
     */
    private var _id: String = hrn.resource
    def withId(id: String): Self = {
      _id = id
      self
    }
    override def id: String = _id
  }

  trait ClientSettingsBuilder[Self] extends ClientSettings with SelfType[Self] {
    /**
     * The value stays `None` until `withClientSettings` is called, and each call replaces the
     * previous settings.
     */
    private var _settings: Option[Settings] = None
    def withClientSettings(settings: Settings): Self = {
      _settings = Some(settings)
      self
    }
    override def settings: Option[Settings] = _settings
  }

  trait ForceOverwriteBuilder[Self] extends ForceOverwrite with SelfType[Self] {
    private var _force: Boolean = false
    def withForce(force: Boolean): Self = {
      _force = force
      self
    }
    override def force: Boolean = _force
  }

  trait CopySchemaBundlesBuilder[Self] extends CopySchemaBundles with SelfType[Self] {
    private var _copySchemaBundles: Boolean = false
    def withCopySchemaBundles(copySchemaBundles: Boolean): Self = {
      _copySchemaBundles = copySchemaBundles
      self
    }
    override def copySchemaBundles: Boolean = _copySchemaBundles
  }

  trait MinimumVersionBuilder[Self] extends MinimumVersion with SelfType[Self] {
    /**
     * The value is stored as given, with no range check. `None` means no minimum was set.
     */
    private var _minimumVersion: Option[Long] = None
    def withMinimumVersion(minimumVersion: Long): Self = {
      _minimumVersion = Some(minimumVersion)
      self
    }
    override def minimumVersion: Option[Long] = _minimumVersion
  }

  trait ToVersionBuilder[Self] extends ToVersion with SelfType[Self] {
    /**
     * Like the minimum version, this is unchecked and stays `None` until it is set.
     */
    private var _toVersion: Option[Long] = None
    def withToVersion(toVersion: Long): Self = {
      _toVersion = Some(toVersion)
      self
    }
    override def toVersion: Option[Long] = _toVersion
  }

  trait ConfigurationOnlyBuilder[Self] extends SelfType[Self] {
    private var _configurationOnly: Boolean = false
    def withConfigurationOnly(configurationOnly: Boolean): Self = {
      _configurationOnly = configurationOnly
      self
    }
    /**
     * This is shorthand for `withConfigurationOnly(true)`. There is no way to clear the flag
     * except the Boolean overload.
     */
    def withConfigurationOnly(): Self = withConfigurationOnly(true)
    def configurationOnly: Boolean = _configurationOnly
  }

  trait FiltersBuilder[Self] extends Filters with SelfType[Self] {
    /**
     * Filters accumulate across calls, and a later entry for the same layer replaces an earlier
     * one. For example, `withFilter("a", f1)` followed by `withFilters(Map("a" -> f2))` leaves `a
     * -> f2`.
     */
    private val _filters = scala.collection.mutable.Map.empty[String, Filter]
    def withFilters(filters: Map[String, Filter]): Self = {
      _filters ++= filters
      self
    }

    def withFilters(filters: java.util.Map[String, Filter]): Self = {
      withFilters(filters.asScala.toMap)
    }

    def withFilter(layer: String, filter: Filter): Self = {
      _filters += layer -> filter
      self
    }
    /**
     * The getter returns an immutable copy, so builder calls made after it do not change a map
     * already handed out.
     */
    override def filters: Map[String, Filter] = _filters.toMap
  }

  trait IncludedLayersBuilder[Self] extends IncludedLayers with SelfType[Self] {
    private val _excludedLayers = scala.collection.mutable.Set.empty[String]
    /**
     * `None` means no include list was given. `withLayers` joins sets: `withLayer("a")` then
     * `withLayers(Set("b"))` yields `Some(Set("a", "b"))`. Passing an empty set yields
     * `Some(Set())`, which is kept apart from `None`.
     */
    private var _includedLayers = Option.empty[Set[String]]
    def withLayer(layer: String): Self = withLayers(Set(layer))

    def withLayers(layers: java.util.Set[String]): Self = withLayers(layers.asScala.toSet)

    def withLayers(layers: Set[String]): Self = {
      _includedLayers = _includedLayers.map(_ ++ layers).orElse(Some(layers))
      self
    }
    def withExcludedLayer(layer: String): Self = withExcludedLayers(Set(layer))

    def withExcludedLayers(layers: java.util.Set[String]): Self =
      withExcludedLayers(layers.asScala.toSet)

    /**
     * Excluded layers accumulate in a separate set. The builder does not reconcile them with the
     * included layers, so the same layer can appear in both.
     */
    def withExcludedLayers(layers: Set[String]): Self = {
      _excludedLayers ++= layers
      self
    }
    override def includedLayers: Option[Set[String]] = _includedLayers

    override def excludedLayers: Set[String] = _excludedLayers.toSet
  }

  trait DownloadOptionsBuilder[Self] extends DownloadOptions with SelfType[Self] {
    /**
     * The defaults are 10000 items per batch, 100 MiB per batch and 128 parallel downloads. None
     * of the setters validate their input.
     */
    private var _publishBatchSize: Int = 10000
    /**
     * The product is computed as an `Int`, giving 104857600, which fits before being widened to
     * `Long`.
     */
    private var _publishBatchSizeBytes: Long = 100 * 1024 * 1024
    private var _parallelDownloads: Int = 128

    def withPublishBatchSize(publishBatchSize: Int): Self = {
      _publishBatchSize = publishBatchSize
      self
    }
    override def publishBatchSize: Int = _publishBatchSize

    def withPublishBatchSizeBytes(publishBatchSizeBytes: Long): Self = {
      _publishBatchSizeBytes = publishBatchSizeBytes
      self
    }
    override def publishBatchSizeBytes: Long = _publishBatchSizeBytes

    def withParallelDownloads(parallelDownloads: Int): Self = {
      _parallelDownloads = parallelDownloads
      self
    }
    override def parallelDownloads: Int = _parallelDownloads
  }

  trait StreamMessageOptionsBuilder[Self] extends StreamMessageOptions with SelfType[Self] {
    private var _messageCount: Option[Int] = None
    private var _timeWindow: Option[Int] = None

    /**
     * `require` throws `IllegalArgumentException` for zero or negative counts. In that case the
     * field keeps its earlier value.
     */
    def withMessageCount(messageCount: Int): Self = {
      require(messageCount > 0, "message-count must be greater than zero")
      _messageCount = Some(messageCount)
      self
    }
    /**
     * The check is the same as for the message count: a non-positive window throws before the
     * stored value changes.
     */
    def withTimeWindow(timeWindow: Int): Self = {
      require(timeWindow > 0, "time-window must be greater than zero")
      _timeWindow = Some(timeWindow)
      self
    }

    override def messageCount: Option[Int] = _messageCount

    override def timeWindow: Option[Int] = _timeWindow
  }

  trait IndexQueryOptionsBuilder[Self] extends IndexQueryOptions with SelfType[Self] {
    /**
     * Unlike the stream options, this is a plain `Long` that defaults to 0 rather than an
     * `Option`, so "unset" and 0 cannot be told apart.
     */
    private var _sinceTime: Long = 0

    def withSinceTime(sinceTime: Long): Self = {
      _sinceTime = sinceTime
      self
    }

    override def sinceTime: Long = _sinceTime
  }
}
