/*
 * Wraps a random or parsed UUID behind an interface, so instances come only from the companion
 * factories and print as the bare UUID text.
 */
package jp.co.ixvano.dappmodule.library.domain.vo

import java.util.UUID

interface MeasurementId {

    companion object {
        @JvmStatic
        fun create(): MeasurementId {
            return MeasurementIdImpl(UUID.randomUUID())
        }

        /**
         * UUID.fromString throws IllegalArgumentException on malformed input, so callers must pass
         * valid UUID text.
         */
        internal fun from(uuid: String): MeasurementId {
            return MeasurementIdImpl(
                UUID.fromString(uuid)
            )
        }
    }

    private data class MeasurementIdImpl(
        val uuid: UUID
    ) : MeasurementId {

        override fun toString(): String {
            return uuid.toString()
        }

    }

}
