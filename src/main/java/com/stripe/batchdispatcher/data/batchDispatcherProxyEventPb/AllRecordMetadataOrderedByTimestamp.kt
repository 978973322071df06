/*
 * Holds one record's uuid, size in bytes and timestamp, without payload.
 */
package com.stripe.batchdispatcher.data.batchDispatcherProxyEventPb

data class AllRecordMetadataOrderedByTimestamp(
    val uuid: String,
    val size_bytes: Long,
    val timestamp: Long
)
