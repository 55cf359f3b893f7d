package com.albevel.android

/**
 * Loads the time-zone rules and date formats once off the main thread, so the first screen that
 * shows a date does not pay for it.
 */
object NaiveClockPrecompute {
    fun run() {
        java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis())
        java.text.DateFormat.getDateTimeInstance().format(java.util.Date())
    }
}
