/*
 * Supplies a new JsonMapperImpl each time it is invoked, and the provider itself holds no state.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.data.JsonMapperImpl
import jp.co.ixvano.dappmodule.library.domain.mapper.JsonMapper

/** Creates the default [JsonMapper]. */
object JsonMapperProvider : () -> JsonMapper {

    override fun invoke(): JsonMapper {
        return JsonMapperImpl()
    }
}
