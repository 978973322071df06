/*
 * Defines the batch dispatcher's SQLDelight database and its per-table queries. RecordQueries
 * holds the one query that all four tables share: it reads each record's uuid, size and timestamp,
 * oldest first. Each subclass binds that query to a table name and to that table's metadata
 * constructor. The database interface hands out one query group per table, and its companion
 * builds the schema and instances through the generated helpers of the impl package.
 */
package com.stripe.batchdispatcher.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.stripe.batchdispatcher.data.impl.newInstance
import com.stripe.batchdispatcher.data.batchDispatcherLogEvent.AllRecordMetadataOrderedByTimestamp as LogEventMetadata
import com.stripe.batchdispatcher.data.batchDispatcherObservabilityData.AllRecordMetadataOrderedByTimestamp as ObservabilityDataMetadata
import com.stripe.batchdispatcher.data.batchDispatcherProxyEventPb.AllRecordMetadataOrderedByTimestamp as ProxyEventPbMetadata
import com.stripe.batchdispatcher.data.batchDispatcherProxySpanPb.AllRecordMetadataOrderedByTimestamp as ProxySpanPbMetadata
import com.stripe.batchdispatcher.data.impl.schema

/** The batch dispatcher's database: one query group for each of its four record tables. */
interface BatchDispatcherDb : Transacter {
    val batchDispatcherLogEventQueries: BatchDispatcherLogEventQueries
    val batchDispatcherObservabilityDataQueries: BatchDispatcherObservabilityDataQueries
    val batchDispatcherProxyEventPbQueries: BatchDispatcherProxyEventPbQueries
    val batchDispatcherProxySpanPbQueries: BatchDispatcherProxySpanPbQueries

    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = BatchDispatcherDb::class.schema

        /**
         * Declared as an operator so callers can write BatchDispatcherDb(driver) as if calling a
         * constructor.
         */
        operator fun invoke(driver: SqlDriver): BatchDispatcherDb = BatchDispatcherDb::class.newInstance(driver)
    }
}

/** The query every record table has: read all metadata by timestamp. */
abstract class RecordQueries<T : Any>(
    driver: SqlDriver,
    private val table: String,
    private val metadata: (String, Long, Long) -> T,
) : TransacterImpl(driver) {
    /**
     * The query is keyed by the hash of "$table.select" and registers for changes on its own table
     * only. The mapper reads columns 0, 1 and 2 in the SELECT's order, and the !! calls make a
     * null column throw.
     */
    fun allRecordMetadataOrderedByTimestamp(): Query<T> = Query(
        "$table.select".hashCode(), arrayOf(table), driver, "$table.sq", "allRecordMetadataOrderedByTimestamp",
        "SELECT uuid, size_bytes, timestamp FROM $table ORDER BY timestamp ASC",
    ) { cursor -> metadata(cursor.getString(0)!!, cursor.getLong(1)!!, cursor.getLong(2)!!) }
}

class BatchDispatcherLogEventQueries(driver: SqlDriver) :
    RecordQueries<LogEventMetadata>(driver, "BatchDispatcherLogEvent", ::LogEventMetadata)

class BatchDispatcherObservabilityDataQueries(driver: SqlDriver) :
    RecordQueries<ObservabilityDataMetadata>(driver, "BatchDispatcherObservabilityData", ::ObservabilityDataMetadata)

class BatchDispatcherProxyEventPbQueries(driver: SqlDriver) :
    RecordQueries<ProxyEventPbMetadata>(driver, "BatchDispatcherProxyEventPb", ::ProxyEventPbMetadata)

class BatchDispatcherProxySpanPbQueries(driver: SqlDriver) :
    RecordQueries<ProxySpanPbMetadata>(driver, "BatchDispatcherProxySpanPb", ::ProxySpanPbMetadata)
