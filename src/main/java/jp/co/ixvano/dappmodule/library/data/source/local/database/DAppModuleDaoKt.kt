/*
 * Declares one file-private string constant, TAG, for this file.
 */
@file:JvmName("DAppModuleDaoKt")

package jp.co.ixvano.dappmodule.library.data.source.local.database

private const val TAG = "DAppModuleDao"
