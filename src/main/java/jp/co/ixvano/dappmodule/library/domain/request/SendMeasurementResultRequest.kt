/*
 * Holds an optional since, until and result-count filter. Builder starts with all three values
 * null, its setters may be chained in any order, and build copies the current values into an
 * immutable data class.
 */
package jp.co.ixvano.dappmodule.library.domain.request

interface SendMeasurementResultRequest {
    val since: Long?
    val until: Long?
    val maxResultCount: Int?

    data class SendMeasurementResultRequestImpl(
        override val since: Long?,
        override val until: Long?,
        override val maxResultCount: Int?
    ) : SendMeasurementResultRequest

    /**
     * The builder is mutable and can be reused: a later build after more setter calls returns a
     * new request.
     */
    class Builder {
        private var since: Long? = null
        private var until: Long? = null
        private var maxResultCount: Int? = null

        fun build(): SendMeasurementResultRequest = SendMeasurementResultRequestImpl(
            since = since,
            until = until,
            maxResultCount = maxResultCount
        )

        /**
         * Passing null clears a value set earlier.
         */
        fun since(since: Long?): Builder {
            this.since = since
            return this
        }

        fun until(until: Long?): Builder {
            this.until = until
            return this
        }

        fun maxResultCount(maxResultCount: Int?): Builder{
            this.maxResultCount = maxResultCount
            return this
        }
    }
}
