/*
 * Data keys read and written by the export and upload workers.
 */
package jp.co.ixvano.dappmodule.library.worker

const val KEY_EXPORT_SINCE = "exportSince"

const val KEY_EXPORT_UNTIL = "exportUntil"

const val KEY_MAX_EXPORT_COUNT = "maxExportCount"

const val KEY_EXPORTED_RESULT_ID = "exportedResultId"
