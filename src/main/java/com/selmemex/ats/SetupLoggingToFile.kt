package com.selmemex.ats

/**
 * Sets up the directory where generated logs are stored.
 */
private fun setupLoggingToFile() {
    // Nothing is set when configurationStorage is null; the path ends with a slash.
    LRAtsManagerHelper.configurationStorage
        ?.logDirectory = "${LRAtsManagerHelper.context?.filesDir?.absolutePath}/logs/"
}
