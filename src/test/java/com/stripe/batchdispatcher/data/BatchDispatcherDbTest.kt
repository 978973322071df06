/*
 * Runs the SQLDelight BatchDispatcherDb schema against an in-memory SQLite JDBC driver. The first
 * test creates the schema and confirms that the four record tables and their timestamp indexes
 * exist. It then inserts rows with raw SQL and reads them back through each table's generated
 * query, which yields uuid, size and timestamp sorted by timestamp. The second test shows that
 * creating the schema twice on one driver throws.
 */
package com.stripe.batchdispatcher.data

import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import com.stripe.batchdispatcher.data.batchDispatcherLogEvent.AllRecordMetadataOrderedByTimestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BatchDispatcherDbTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own empty in-memory
     * database.
     */
    private val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY)

    @Test
    fun schemaCreatesTablesAndRecordsReadBackByTimestamp() {
        BatchDispatcherDb.Schema.create(driver)
        // sqlite_master lists both tables and indexes, and the mapper collects every name into a
        // set.
        val names = driver.executeQuery(null, "SELECT name FROM sqlite_master WHERE type IN ('table', 'index')", { cursor ->
            val found = mutableSetOf<String>()
            while (cursor.next().value) found += cursor.getString(0)!!
            app.cash.sqldelight.db.QueryResult.Value(found)
        }, 0).value
        assertTrue(names.containsAll(listOf("BatchDispatcherLogEvent", "BatchDispatcherObservabilityData",
            "BatchDispatcherProxyEventPb", "BatchDispatcherProxySpanPb", "indexed_log_event_timestamp",
            "indexed_observability_data_timestamp", "indexed_proxy_event_pb_timestamp", "indexed_proxy_span_pb_timestamp")))

        // Parameters are bound by zero-based index, following the order of the column list.
        // size_bytes is set to the length of the data.
        fun insert(table: String, uuid: String, data: ByteArray, timestamp: Long) =
            driver.execute(null, "INSERT INTO $table (uuid, protobuf_data, timestamp, size_bytes) VALUES (?, ?, ?, ?)", 4) {
                bindString(0, uuid); bindBytes(1, data); bindLong(2, timestamp); bindLong(3, data.size.toLong())
            }
        insert("BatchDispatcherLogEvent", "b", byteArrayOf(1, 2), 20)
        // These rows are inserted out of timestamp order, so the sorting shows: "a" at 10 comes
        // back before "b" at 20, with sizes 1 and 2.
        insert("BatchDispatcherLogEvent", "a", byteArrayOf(3), 10)
        insert("BatchDispatcherProxySpanPb", "c", byteArrayOf(4), 5)
        val db = BatchDispatcherDb(driver)
        val logEvents = db.batchDispatcherLogEventQueries

        assertEquals(
            listOf(AllRecordMetadataOrderedByTimestamp("a", 1, 10), AllRecordMetadataOrderedByTimestamp("b", 2, 20)),
            logEvents.allRecordMetadataOrderedByTimestamp().executeAsList(),
        )
        assertEquals(listOf("c"), db.batchDispatcherProxySpanPbQueries.allRecordMetadataOrderedByTimestamp().executeAsList().map { it.uuid })
        // A table with no rows gives an empty list.
        assertEquals(emptyList<Any>(), db.batchDispatcherObservabilityDataQueries.allRecordMetadataOrderedByTimestamp().executeAsList())
    }

    @Test(expected = Exception::class)
    fun secondCreateThrowsOnTheIndexes() {
        BatchDispatcherDb.Schema.create(driver)
        // Running the schema's create statements again on the same database throws.
        BatchDispatcherDb.Schema.create(driver)
    }
}
