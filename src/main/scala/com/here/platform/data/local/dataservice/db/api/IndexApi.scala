/*
 * Keeps a table of index definitions per layer, builds a Slick table query for each layer's index
 * table (at most four typed index columns) and turns RSQL filter strings into Slick predicates for
 * querying, updating and deleting partitions. setIndexDefinitions stores the definitions, creates
 * the table and caches its query. getIndexTable serves the cached query or rebuilds it from the
 * stored definitions. performQuery and performDelete parse RSQL with the companion's parser, and a
 * visitor sends each comparison to an operator class chosen by the index's type. The TrieMap
 * indexTables is shared state: defining a layer whose query is already cached fails, so
 * setIndexDefinitions must come before any getIndexTable call for that layer.
 */
package com.here.platform.data.local.dataservice.db.api

import com.here.olp.util.geo.BoundingBox
import com.here.olp.util.quad.HereQuad
import com.here.olp.util.quad.factory.HereQuadFactory
import com.here.platform.data.local.dataservice.db.model.Validators
import com.here.platform.data.local.dataservice.db.model.Config._
import com.here.platform.data.local.dataservice.db.model.Index._
import com.here.platform.data.local.common.db.{Profile, ProfileRunner}
import com.here.platform.data.local.dataservice.db.module.{BlobModule, ConfigModule, IndexModule}
import com.here.platform.data.local.dataservice.db.utils.PartQueryExtensions
import com.here.platform.data.local.dataservice.db.utils.PartQueryExtensions.Part
import cz.jirutka.rsql.parser.RSQLParser
import cz.jirutka.rsql.parser.ast._
import scala.collection.JavaConverters._
import scala.collection.concurrent
import scala.concurrent.duration._

/**
 * D must supply the index, config and blob tables plus a Slick profile and a runner. db.run
 * returns the action's result as a plain value, which is why every public method here returns data
 * rather than a future.
 */
class IndexApi[D <: IndexModule with ConfigModule with BlobModule with Profile with ProfileRunner](val db: D) {
  import IndexApi._
  import db._
  import db.profile.api._

  /**
   * Adds part-range filtering and part splitting over the id column. Used by rsqlQuery and
   * getParts.
   */
  private val partSupportExtensions = new PartQueryExtensions[db.type](db)

  /**
   * Cache of table queries keyed by layer name. Entries are added by setIndexTable or filled on a
   * miss by getIndexTable, and are never removed.
   */
  private val indexTables = concurrent.TrieMap.empty[String, TableQuery[_ <: IndexTable[_, _, _, _]]]

  /**
   * Needed implicitly by flatMap when performDelete chains its DBIO actions.
   */
  private implicit lazy val executionContext = db.executionContext

  /**
   * Every name is validated before anything runs, so an invalid name throws and writes nothing.
   * The definition rows and the table creation then run in one transaction, and only after that is
   * the query cached for the layer.
   */
  def setIndexDefinitions(layer: String, definitions: Map[String, IndexType]): Unit = {
    val insert = definitions.map {
      case (indexName, indextype) =>
        Validators.validateIndexName(indexName)
        IndexDefinitionTable += ((layer, indexName, indextype))
    }.toSeq

    val query = indexTableQuery(layer, definitions)
    val create = schemaActionExtensionMethods(query.schema).create

    // The insert actions come first and the schema creation last. A failure in any of them rolls
    // back all the definition rows.
    db.run(DBIO.seq(insert :+ create: _*).transactionally)
    setIndexTable(layer, query)
  }

  /**
   * Runs withLayerType first; >> discards its result, and a failure there fails the call. If the
   * layer has no definition rows, the grouped map is empty and .head throws
   * NoSuchElementException.
   */
  def getIndexDefinitionsForLayer(layer: String): Map[String, IndexType] =
    groupIndexDefinitions {
      db.run((withLayerType(layer, LayerType.Index) >> IndexDefinitionTable.filter(_.layer === layer).result).withPinnedSession)
    }.head._2

  def getIndexDefinitions = groupIndexDefinitions(db.run(IndexDefinitionTable.result))

  /**
   * Groups rows by layer into a name-to-type map, e.g. (L,"a",Int),(L,"b",Bool) becomes Map(L ->
   * Map("a" -> Int, "b" -> Bool)). mapValues returns a view, so each inner map is rebuilt on every
   * access.
   */
  private def groupIndexDefinitions(defs: Seq[(String, String, IndexType)]) =
    defs.groupBy(_._1) mapValues (_.map { case (_, n, t) => n -> t }.toMap)

  private def indexTableQuery(layer: String, indexes: Map[String, IndexType]): TableQuery[_ <: IndexTable[_, _, _, _]] = {

    // Sorting by name gives each index a fixed column position whatever the map's iteration order,
    // so the query rebuilt later by getIndexTable matches the table that was created.
    val sortedIndexes = indexes.toSeq.sortBy(_._1)
    require(
      sortedIndexes.size <= 4,
      s"Invalid number of indexes (${sortedIndexes.size}. At most 4 indexes can be specified."
    )

    // Pad indexes with dummy values
    val paddedFields = sortedIndexes ++ (sortedIndexes.size + 1 to 4).map { idx =>
      s"__UNUSED_${idx}__" -> IndexType.Bool
    }
    // The pattern always matches because paddedFields has exactly four entries after the require
    // and the padding.
    val Seq(bct1, bct2, bct3, bct4) = {
      def baseColumnType(tpe: IndexType) = tpe match {
        case IndexType.HereTile(_) => longColumnType
        case IndexType.Bool        => booleanColumnType
        case IndexType.Int         => longColumnType
        case IndexType.String      => stringColumnType
        case w: IndexType.TimeWindow =>
          // The first function runs when writing, so stored values are truncated down to a
          // multiple of the window duration. With a duration of 1000, a value of 2500 is stored as
          // 2000. Values read back are not changed.
          MappedColumnType.base[Long, Long](v => v / w.duration * w.duration, v => v)
        // Any type not listed here makes building the table query fail.
        case other =>
          throw new IllegalArgumentException(s"Unknown index type: $other")
      }

      paddedFields.map(p => baseColumnType(p._2))
    }

    // Mixing TableQueryExtensions into the query is what makes the casts in performQuery and
    // performDelete succeed for every query built here.
    new TableQuery(
      tag =>
        new IndexTable(tag, s"INDEX_${layer.toUpperCase}_INDEXES", paddedFields)(
          bct1,
          bct2,
          bct3,
          bct4
      )) with TableQueryExtensions {

      type Tab = IndexTable[_, _, _, _]
      type IxRep = Rep[Option[Boolean]]

      // Applies the optional part range on id first and then the RSQL predicate. The string is
      // parsed again on every call, so a malformed query throws here.
      override def rsqlQuery(part: Option[Part],
                             query: String): Query[IndexTable[_, _, _, _], Partition, Seq] = {
        partSupportExtensions
          .RichPartQuery(this)
          .filterByPartMaybe(part)(_.id)
          .filter(IndexApi.parser.parse(query).accept(visitor))
      }

      // Turns the parsed RSQL tree into a function from the table row to a nullable Boolean
      // column, which Slick's filter accepts.
      private val visitor =
        new NoArgRSQLVisitorAdapter[Tab => IxRep] {

          // Adds the built-in partition fields as queryable names. Because the right side of ++
          // wins, a user index named e.g. "size" is queried as Int, not with its defined type.
          private val indexesAugmented = indexes ++ Map(
            "id" -> IndexType.String,
            "size" -> IndexType.Int,
            "checksum" -> IndexType.String,
            "metadata" -> IndexType.String,
            "timestamp" -> IndexType.Int
          )

          // Combines the children pairwise from the left, so a;b;c becomes (a && b) && c.
          override def visit(andNode: AndNode) = {
            (processNodes(andNode.getChildren.asScala) reduce (
                (a, b) => table => a(table) && b(table)
            ))
          }

          override def visit(orNode: OrNode) = {
            (processNodes(orNode.getChildren.asScala) reduce (
                (a, b) => table => a(table) || b(table)
            ))
          }

          private def processNodes(nodes: Seq[Node]): Seq[Tab => IxRep] =
            nodes map (_.accept(this))

          // A selector missing from indexesAugmented throws IllegalArgumentException. An operator
          // missing from ops throws NoSuchElementException.
          override def visit(comparisonNode: ComparisonNode) = {
            val op = comparisonNode.getOperator
            val name = comparisonNode.getSelector
            ops.apply(op)(
              indexesAugmented.getOrElse(name,
                                         throw new IllegalArgumentException(
                                           s"Index definitions do not contain field [$name]")),
              name,
              comparisonNode.getArguments.asScala
            )
          }

          // One operator object per distinct index type. HereTile keys differ by zoom, so each
          // zoom level gets its own tile operators. Types not matched here make opsByType(tpe)
          // throw when queried.
          private val opsByType: Map[IndexType, RsqlOperators] = (indexesAugmented.values.collect {
            case t @ IndexType.Bool           => t -> new BooleanRsqlOperators
            case t @ IndexType.Int            => t -> new LongRsqlOperators
            case t @ IndexType.String         => t -> new StringRsqlOperators
            case t @ IndexType.TimeWindow(_)  => t -> new LongRsqlOperators
            case t @ IndexType.HereTile(zoom) => t -> new HereTileRsqlOperators(zoom)
          }).toMap

          // Single-value operators use only args.head and ignore any further arguments. The set
          // and geometry operators receive the whole argument list.
          private val ops =
            Map[ComparisonOperator, (IndexType, String, Seq[String]) => Tab => IxRep](
              RSQLOperators.EQUAL -> {
                case (tpe, name, args) =>
                  val arg = args.head
                  val operators = opsByType(tpe)
                  table => operators.rsqlEq(name, arg, table)
              },
              RSQLOperators.NOT_EQUAL -> {
                case (tpe, name, args) =>
                  val arg = args.head
                  val operators = opsByType(tpe)
                  table => operators.rsqlNe(name, arg, table)
              },
              RSQLOperators.GREATER_THAN -> {
                case (tpe, name, args) =>
                  val arg = args.head
                  val operators = opsByType(tpe)
                  table => operators.rsqlGt(name, arg, table)
              },
              RSQLOperators.GREATER_THAN_OR_EQUAL -> {
                case (tpe, name, args) =>
                  val arg = args.head
                  val operators = opsByType(tpe)
                  table => operators.rsqlGe(name, arg, table)
              },
              RSQLOperators.LESS_THAN -> {
                case (tpe, name, args) =>
                  val arg = args.head
                  val operators = opsByType(tpe)
                  table => operators.rsqlLt(name, arg, table)
              },
              RSQLOperators.LESS_THAN_OR_EQUAL -> {
                case (tpe, name, args) =>
                  val arg = args.head
                  val operators = opsByType(tpe)
                  table => operators.rsqlLe(name, arg, table)
              },
              RSQLOperators.IN -> {
                case (tpe, name, args) =>
                  val operators = opsByType(tpe)
                  table => operators.rsqlIn(name, args, table)
              },
              RSQLOperators.NOT_IN -> {
                case (tpe, name, args) =>
                  val operators = opsByType(tpe)
                  table => operators.rsqlOut(name, args, table)
              },
              InBoundingBox -> {
                case (tpe, name, args) =>
                  val operators = opsByType(tpe)
                  table => operators.rsqlInBoundingBox(name, args, table)
              },
              InCircle -> {
                case (tpe, name, args) =>
                  val operators = opsByType(tpe)
                  table => operators.rsqlInCircle(name, args, table)
              },
              InPolygon -> {
                case (tpe, name, args) =>
                  val operators = opsByType(tpe)
                  table => operators.rsqlInPolygon(name, args, table)
              },
              InCountry -> {
                case (tpe, name, args) =>
                  val arg = args.head
                  val operators = opsByType(tpe)
                  table => operators.rsqlInCountry(name, arg, table)
              }
            )

        }

      // By default every operator throws. unsupported means the operator does not apply to the
      // index's type; unimplemented is used for the geometry and country operators, which no
      // subclass here overrides.
      trait RsqlOperators {
        def unsupported(op: String, name: String): Nothing =
          throw new UnsupportedOperationException(s"Operator [$op] can't be used on index [$name]")

        def unimplemented(op: String): Nothing =
          throw new UnsupportedOperationException(
            s"Operator [$op] is not supported by local Index API")

        def rsqlEq(name: String, arg: String, table: Tab): IxRep =
          unsupported("==", name)
        def rsqlNe(name: String, arg: String, table: Tab): IxRep =
          unsupported("!=", name)
        def rsqlGt(name: String, arg: String, table: Tab): IxRep =
          unsupported(">", name)
        def rsqlGe(name: String, arg: String, table: Tab): IxRep =
          unsupported(">=", name)
        def rsqlLt(name: String, arg: String, table: Tab): IxRep =
          unsupported("<", name)
        def rsqlLe(name: String, arg: String, table: Tab): IxRep =
          unsupported("<=", name)
        def rsqlIn(name: String,
                   args: Seq[String],
                   table: Tab): IxRep =
          unsupported("=in=", name)
        def rsqlOut(name: String,
                    args: Seq[String],
                    table: Tab): IxRep =
          unsupported("=out=", name)
        def rsqlInBoundingBox(name: String,
                              args: Seq[String],
                              table: Tab): IxRep =
          unsupported(InBoundingBox.getSymbol, name)
        def rsqlInCircle(name: String,
                         args: Seq[String],
                         table: Tab): IxRep =
          unimplemented(InCircle.getSymbol)
        def rsqlInPolygon(name: String,
                          args: Seq[String],
                          table: Tab): IxRep =
          unimplemented(InPolygon.getSymbol)
        def rsqlInCountry(name: String,
                          arg: String,
                          table: Tab): IxRep =
          unimplemented(InCountry.getSymbol)
      }

      // arg.toBoolean accepts only "true" or "false" in any letter case and throws
      // IllegalArgumentException otherwise.
      private class BooleanRsqlOperators
          extends RsqlOperators
          with TypedIndexValue[Boolean] {
        override def rsqlEq(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) === arg.toBoolean
        override def rsqlNe(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) =!= arg.toBoolean
        override def rsqlGt(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) > arg.toBoolean
        override def rsqlGe(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) >= arg.toBoolean
        override def rsqlLt(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) < arg.toBoolean
        override def rsqlLe(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) <= arg.toBoolean
        override def rsqlIn(name: String, args: Seq[String], table: Tab): IxRep =
          table.typedIndex(name) inSet args.map(_.toBoolean)
        override def rsqlOut(name: String, args: Seq[String], table: Tab): IxRep =
          // Negates =in=, so under SQL three-valued logic a row whose column is NULL matches
          // neither =in= nor =out=.
          !rsqlIn(name, args, table)
      }

      // Serves Int and TimeWindow indexes. A non-numeric argument makes toLong throw
      // NumberFormatException.
      private class LongRsqlOperators
          extends RsqlOperators
          with TypedIndexValue[Long] {
        override def rsqlEq(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) === arg.toLong
        override def rsqlNe(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) =!= arg.toLong
        override def rsqlGt(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) > arg.toLong
        override def rsqlGe(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) >= arg.toLong
        override def rsqlLt(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) < arg.toLong
        override def rsqlLe(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) <= arg.toLong
        override def rsqlIn(name: String, args: Seq[String], table: Tab): IxRep =
          table.typedIndex(name) inSet args.map(_.toLong)
        override def rsqlOut(name: String, args: Seq[String], table: Tab): IxRep =
          !rsqlIn(name, args, table)
      }

      // Tile indexes are stored as longs, so all Long comparisons still apply. This class only
      // adds the bounding-box operator.
      private class HereTileRsqlOperators(zoomLevel: Int) extends LongRsqlOperators {
        /**
         * take(max + 1) stops enumerating once the limit is passed, and ensuring then fails with
         * an AssertionError. 3000 tiles pass; a box covering 3001 or more fails without listing
         * the rest.
         */
        private def tilesInBoundingBox(bbox: BoundingBox): Iterable[HereQuad] = {
          HereQuadFactory.INSTANCE
            .iterableBoundingBoxToMapQuad(bbox, zoomLevel)
            .asScala
            .take(maxHereTilesInQuery + 1)
            .ensuring(
              _.size <= maxHereTilesInQuery,
              s"Bounding box [${bbox.getNorth}, ${bbox.getSouth}, ${bbox.getEast}, ${bbox.getWest}] " +
                s"is too large at level [$zoomLevel] for the local Index API."
            )
        }

        /**
         * Arguments are read in the order north, south, east, west. The box becomes an inSet over
         * the long keys of the tiles that cover it at this index's zoom level.
         */
        override def rsqlInBoundingBox(name: String, args: Seq[String], table: Tab): IxRep = {
          require(args.size == 4, s"Invalid bounding box coordinates [$args]")
          val Seq(north, south, east, west) = args.map(_.toDouble)
          table.typedIndex(name) inSet (tilesInBoundingBox(
            new BoundingBox(north, south, east, west)).map(_.getLongKey))
        }
      }

      // Ordering comparisons on strings are evaluated by the database's string ordering.
      private class StringRsqlOperators
          extends RsqlOperators
          with TypedIndexValue[String] {
        override def rsqlEq(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) === arg
        override def rsqlNe(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) =!= arg
        override def rsqlGt(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) > arg
        override def rsqlGe(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) >= arg
        override def rsqlLt(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) < arg
        override def rsqlLe(name: String, arg: String, table: Tab): IxRep =
          table.typedIndex(name) <= arg
        override def rsqlIn(name: String, args: Seq[String], table: Tab): IxRep =
          table.typedIndex(name) inSet args
        override def rsqlOut(name: String, args: Seq[String], table: Tab): IxRep =
          !rsqlIn(name, args, table)
      }
    }
  }

  /**
   * putIfAbsent returns any earlier entry, so a second definition for a layer fails the check. The
   * table created in the database stays in place.
   */
  private def setIndexTable(layer: String, query: TableQuery[_ <: IndexTable[_, _, _, _]]): Unit =
    indexTables.putIfAbsent(layer, query).ensuring(_.isEmpty, s"Attempt to re-define index table for layer $layer")

  /**
   * On a cache miss the query is rebuilt from the stored definitions. A layer with no definitions
   * throws inside getIndexDefinitionsForLayer.
   */
  def getIndexTable(layer: String): TableQuery[_ <: IndexTable[_, _, _, _]] =
    indexTables.getOrElseUpdate(layer, indexTableQuery(layer, getIndexDefinitionsForLayer(layer)))

  def insertIndexes(layer: String, partitions: Seq[Partition]): Unit = {
    performUpdate(layer, partitions, Nil)
  }

  def performUpdate(layer: String,
                    additions: Seq[Partition],
                    removals: Seq[String],
                    deleteBlobs: Boolean = false): Unit = {
    // Blobs are deleted only when deleteBlobs is set and there are removals. They are matched by
    // layer and by a handle equal to a removed partition id.
    val table = getIndexTable(layer)
    val addPartitions = table ++= additions
    val (removePartitions, removeBlobs) =
      // Empty DBIO.seq() actions are no-ops, so the transaction below always has the same
      // three-step shape.
      if (removals.isEmpty) (DBIO.seq(), DBIO.seq())
      else {
        (table.filter(_.id inSet removals).delete,
         if (deleteBlobs)
           DurableVolumeTable.filter(_.layer === layer).filter(_.handle inSet removals).delete
         else DBIO.seq())
      }
    // Removals run before additions in one transaction. A partition id that is both removed and
    // added is replaced, and a failure rolls back both.
    db.run((removePartitions >> removeBlobs >> addPartitions).transactionally)
  }

  /**
   * Splits the layer's rows into up to numRequestedParts ranges over id. The pinned session keeps
   * that action's queries on one connection.
   */
  def getParts(layer: String, numRequestedParts: Int): Seq[Part] =
    db.run(
      partSupportExtensions
        .RichPartQuery(getIndexTable(layer))
        .getParts(numRequestedParts)(_.id)
        .withPinnedSession)

  /**
   * The cast holds because getIndexTable only returns queries built by indexTableQuery. The part
   * argument narrows the id range before the RSQL filter.
   */
  def performQuery(layer: String, query: String, part: Option[Part] = None): Seq[Partition] =
    db.run(
      getIndexTable(layer)
        .asInstanceOf[TableQueryExtensions]
        .rsqlQuery(part, query)
        .result)

  /**
   * Returns the number of deleted partitions, since >> yields the result of its last action. Blobs
   * whose handle matches the selected ids are deleted first; the partitions are then deleted by
   * the same filter, in the same transaction.
   */
  def performDelete(layer: String, deleteQuery: String): Int = {
    val partitions: Query[IndexTable[_, _, _, _], Partition, Seq] = getIndexTable(layer)
      .asInstanceOf[TableQueryExtensions]
      .rsqlQuery(None, deleteQuery)

    val blobIds = partitions.map(_.id).result

    val deleteBlobs =
      blobIds flatMap (ids => DurableVolumeTable.filter(_.layer === layer).filter(_.handle inSet ids).delete)
    val deletePartitions = partitions.delete

    db.run((deleteBlobs >> deletePartitions).transactionally)
  }

  trait TableQueryExtensions {
    def rsqlQuery(part: Option[Part], query: String): Query[IndexTable[_, _, _, _], Partition, Seq]
  }

  /**
   * The cast to Option[T] is unchecked, so its correctness rests on opsByType pairing each index
   * type with the operator class of the matching value type.
   */
  trait TypedIndexValue[T] {

    implicit class RichTable(table: IndexTable[_, _, _, _]) {
      def typedIndex(name: String): Rep[Option[T]] =
        table.indexValues.getOrElse(
          name,
          throw new IllegalArgumentException(s"Index definitions do not contain field [$name]")
        )
          .asInstanceOf[Rep[Option[T]]]
    }
  }

}

/**
 * Holds the custom RSQL operators, the tile limit, the shared parser and the TTL lookup tables.
 */
object IndexApi {

  /**
   * The third argument marks the operator as multi-valued. The three geometry operators take a
   * list of arguments, while =incountry= below takes one.
   */
  private val InBoundingBox = new ComparisonOperator("=INBOUNDINGBOX=", "=inboundingbox=", true)
  private val InCircle = new ComparisonOperator("=INCIRCLE=", "=incircle=", true)
  private val InPolygon = new ComparisonOperator("=INPOLYGON=", "=inpolygon=", true)
  private val InCountry = new ComparisonOperator("=INCOUNTRY=", "=incountry=", false)

  /**
   * Upper limit on the tile keys that one bounding-box query may expand into.
   */
  private val maxHereTilesInQuery = 3000

  /**
   * The defaults plus the four custom operators. Built once on first use and shared by every
   * IndexApi instance.
   */
  private lazy val parser = {
    val operators = RSQLOperators.defaultOperators()
    operators.add(InBoundingBox)
    operators.add(InCircle)
    operators.add(InPolygon)
    operators.add(InCountry)
    new RSQLParser(operators)
  }

  /**
    * Maps a human-readable TTL string to an option of its value in milliseconds. None means unlimited.
    * If the input string is invalid, a RuntimeException is thrown
    */
  lazy val indexLayerTtlToMilliseconds: Map[String, Option[Long]] = Map(
    "7.days" -> Some(7.days.toMillis),
    "15.days" -> Some(15.days.toMillis),
    "1.month" -> Some(30.days.toMillis),
    "2.months" -> Some(60.days.toMillis),
    "3.months" -> Some(90.days.toMillis),
    "4.months" -> Some(120.days.toMillis),
    "6.months" -> Some(180.days.toMillis),
    "1.year" -> Some(365.days.toMillis),
    "1.5.years" -> Some(548.days.toMillis),
    "2.years" -> Some(730.days.toMillis),
    "unlimited" -> None
  ).withDefault(string => sys.error(s"$string is not a valid TTL string for index layers"))

  /**
    * Maps an possible TTL value (an option of milliseconds) to its human-readable string
    * If the input value is invalid, a RuntimeException is thrown
    */
  lazy val millisecondsToIndexLayerTtl: Map[Option[Long], String] =
    // Each TTL value is distinct, so the inverse is one-to-one, e.g. Some(604800000) maps back to
    // "7.days". withDefault is applied again because map does not carry the original default over.
    indexLayerTtlToMilliseconds.map(_.swap).withDefault(ms => sys.error(s"$ms is not a valid TTL for index layers"))

}
