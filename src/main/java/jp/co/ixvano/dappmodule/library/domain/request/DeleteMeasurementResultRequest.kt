package jp.co.ixvano.dappmodule.library.domain.request

/**
 * Has no fields, so every build() returns the same singleton object and all requests compare
 * equal. Only this nested object can implement it.
 */
sealed interface DeleteMeasurementResultRequest {

  /**
   * Implementation of [DeleteMeasurementResultRequest]
   */
  data object DeleteMeasurementResultRequestImpl : DeleteMeasurementResultRequest

  /**
   * [DeleteMeasurementResultRequest] Builder class
   */
  class Builder {
    /**
     * Build [DeleteMeasurementResultRequestImpl]
     *
     * @return implementation of [DeleteMeasurementResultRequest]
     */
    fun build(): DeleteMeasurementResultRequest = DeleteMeasurementResultRequestImpl
  }
}
