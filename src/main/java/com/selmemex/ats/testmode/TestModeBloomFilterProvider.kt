/*
 * Stands in for the normal bloom filter provider with a fixed local setup in which one file,
 * "1000-hashed-binary.filter" in the network provider's directory, drives every answer. While the
 * file is missing, an update is reported as needed, the filter data list is empty and both
 * statuses are PARTIAL. copyBloomFilterFromAssets creates the file from the app assets. After
 * that, the data list holds one hard-coded record and both statuses are FULL, so the copy has to
 * run before any caller expects full data.
 */
package com.selmemex.ats.testmode

import com.selmemex.ats.bloomfilters.BloomFilterCache
import com.selmemex.ats.bloomfilters.BloomFilterNetworkProvider
import com.selmemex.ats.bloomfilters.BloomFilterProvider
import com.selmemex.ats.model.ActiveDeal
import com.selmemex.ats.model.BloomFilterData
import com.selmemex.ats.model.BloomFilterSyncStatus
import com.selmemex.ats.model.DealIDStatus
import com.selmemex.ats.storage.ConfigurationStorage
import com.selmemex.ats.util.copyToFile
import com.selmemex.ats.util.logMessage
import java.io.File
import java.io.InputStream

class TestModeBloomFilterProvider(
    bloomFilterNetworkProvider: BloomFilterNetworkProvider?,
    bloomFilterCache: BloomFilterCache?,
    configurationStorage: ConfigurationStorage?
) : BloomFilterProvider(bloomFilterNetworkProvider, bloomFilterCache, configurationStorage) {

    /**
     * Shared presence check used by the update, sync and deal ID status methods, so all three
     * change together once the asset has been copied.
     */
    private fun isFilterFilePresent() = File(
        "${bloomFilterNetworkProvider?.getDirectory()}${File.separator}1000-hashed-binary.filter"
    ).exists()

    /**
     * The active deals are ignored; the result is true exactly when the filter file is absent.
     */
    override suspend fun isFilterUpdateNeeded(activeDeals: List<ActiveDeal>?) = !isFilterFilePresent()

    // Copies the bundled test filter from the app assets into the filter directory.
    override suspend fun copyBloomFilterFromAssets() {
        var stream: InputStream? = null
        try {
            stream = configurationStorage?.context?.assets?.open("1000-hashed-binary.filter")
            val directory = bloomFilterNetworkProvider?.getDirectory()
            val file = File(directory, "1000-hashed-binary.filter")
            // The directory is created only if it is missing, so the copy has a destination; a
            // null directory skips this step.
            if (directory != null && !directory.exists()) {
                directory.mkdir()
            }
            file.copyToFile(stream)
        } catch (e: Exception) {
            logMessage(this, "Error while reading file in test mode: ${e.message}")
        } finally {
            stream?.close()
        }
    }

    /**
     * Always returns the single ID that also appears in the record built by getBloomFilterData.
     */
    override suspend fun getActiveDealIDs() = mutableListOf("11111")

    override suspend fun getBloomFilterData(): List<BloomFilterData> {
        val file = File("${bloomFilterNetworkProvider?.getDirectory()}${File.separator}1000-hashed-binary.filter")
        // One record pointing at the copied file when it exists, otherwise an empty list.
        return if (file.exists()) {
            listOf(
                BloomFilterData("11111", file.path, "1000-hashed-binary.filter", "active", 1,
                    3726935034000L, "110cced9-926f-4368-b298-824d10bb6277", 1000,
                    780L, 1675712634000L, 0.95, "SelmeMex")
            )
        } else {
            listOf()
        }
    }

    override suspend fun getSyncStatus(isOffline: Boolean): BloomFilterSyncStatus {
        return if (isFilterFilePresent()) BloomFilterSyncStatus.FULL else BloomFilterSyncStatus.PARTIAL
    }

    override suspend fun getDealIDStatus(isOffline: Boolean): DealIDStatus {
        return if (isFilterFilePresent()) DealIDStatus.FULL else DealIDStatus.PARTIAL
    }

}
