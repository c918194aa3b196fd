/*
 * Converts a stored app_data row to its domain form and drops createdAt.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import jp.co.ixvano.dappmodule.library.domain.entity.AppData as DomainAppData

internal fun AppData.toDomainModel(): DomainAppData {
    return DomainAppData(
        mid,
        appData,
    )
}
