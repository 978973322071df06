/*
 * Builds the SQLDelight database: a private implementation binds four query objects to one driver,
 * and a schema object creates four tables of identical shape plus a timestamp index on each.
 * Callers reach both through extension members on the BatchDispatcherDb class reference, schema to
 * create the tables and newInstance to get the database. The tables must exist on the driver
 * before any query object runs. Transactions come from TransacterImpl over that same driver.
 */
package com.stripe.batchdispatcher.data.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.stripe.batchdispatcher.data.BatchDispatcherDb
import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries
import kotlin.reflect.KClass

/**
 * Every query object shares the constructor's driver, so queries and transactions inherited from
 * TransacterImpl all act on one database.
 */
private class BatchDispatcherDbImpl(
    driver: SqlDriver,
) : TransacterImpl(driver),
    BatchDispatcherDb {
    override val batchDispatcherLogEventQueries: BatchDispatcherLogEventQueries = BatchDispatcherLogEventQueries(driver)

    override val batchDispatcherObservabilityDataQueries: BatchDispatcherObservabilityDataQueries =
        BatchDispatcherObservabilityDataQueries(driver)

    override val batchDispatcherProxyEventPbQueries: BatchDispatcherProxyEventPbQueries =
        BatchDispatcherProxyEventPbQueries(driver)

    override val batchDispatcherProxySpanPbQueries: BatchDispatcherProxySpanPbQueries =
        BatchDispatcherProxySpanPbQueries(driver)

    /**
     * Only create does work here; migrate is empty, so a database at an older version receives no
     * changes.
     */
    public object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // Fixed at 1; raising it alone would not alter existing databases, since migrate executes
        // nothing.
        override val version: Long
            get() = 1

        // Each table has a text uuid primary key, a protobuf_data blob and integer timestamp and
        // size_bytes columns, all NOT NULL. A repeated uuid is rejected by the primary key. IF NOT
        // EXISTS lets these table statements run on a database that already has them.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            driver.execute(
                identifier = null,
                sql = """
          |CREATE TABLE IF NOT EXISTS BatchDispatcherLogEvent (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(),
                parameters = 0,
            )
            driver.execute(
                identifier = null,
                sql = """
          |CREATE TABLE IF NOT EXISTS BatchDispatcherObservabilityData (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(),
                parameters = 0,
            )
            driver.execute(
                identifier = null,
                sql = """
          |CREATE TABLE IF NOT EXISTS BatchDispatcherProxyEventPb (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(),
                parameters = 0,
            )
            driver.execute(
                identifier = null,
                sql = """
          |CREATE TABLE IF NOT EXISTS BatchDispatcherProxySpanPb (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(),
                parameters = 0,
            )
            // Index on timestamp so filtering and ordering by time can avoid a full table scan.
            // Unlike the tables, the index statements have no IF NOT EXISTS, so create expects a
            // database without these indexes.
            driver.execute(
                identifier = null,
                sql = """
          |CREATE INDEX indexed_log_event_timestamp ON BatchDispatcherLogEvent(timestamp)
          """.trimMargin(),
                parameters = 0,
            )
            driver.execute(
                identifier = null,
                sql = """
          |CREATE INDEX indexed_observability_data_timestamp ON BatchDispatcherObservabilityData(timestamp)
          """.trimMargin(),
                parameters = 0,
            )
            driver.execute(
                identifier = null,
                sql = """
          |CREATE INDEX indexed_proxy_event_pb_timestamp ON BatchDispatcherProxyEventPb(timestamp)
          """.trimMargin(),
                parameters = 0,
            )
            driver.execute(
                identifier = null,
                sql = """
          |CREATE INDEX indexed_proxy_span_pb_timestamp ON BatchDispatcherProxySpanPb(timestamp)
          """.trimMargin(),
                parameters = 0,
            )
            // Statements run synchronously through driver.execute, so the result is returned as an
            // immediate value.
            return QueryResult.Unit
        }

        // Ignores oldVersion and newVersion and invokes none of the callbacks.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}

/**
 * Extension on the class reference, used as BatchDispatcherDb::class.schema; it always yields the
 * single Schema object.
 */
internal val KClass<BatchDispatcherDb>.schema: SqlSchema<QueryResult.Value<Unit>>
    get() = BatchDispatcherDbImpl.Schema

/**
 * Each call builds a new implementation with fresh query objects over the given driver.
 */
internal fun KClass<BatchDispatcherDb>.newInstance(driver: SqlDriver): BatchDispatcherDb = BatchDispatcherDbImpl(driver)
