package jp.co.ixvano.dappmodule.library.domain.request

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * T links cls to the type the data is read as. Builder takes both values in its constructor, so
 * there are no optional fields and build() can be called right away.
 */
sealed interface GetAppDataRequest<T> {

  /**
   * Instance to deserialize
   */
  val cls: Class<T>

  /**
   * MEASUREMENT_ID key
   */
  val measurementId: MeasurementId

  /**
   * Implementation of [GetAppDataRequest]
   *
   * @property measurementId MEASUREMENT_ID key
   * @property cls instance to deserialize
   */
  data class GetAppDataRequestImpl<T>(
    override val measurementId: MeasurementId,
    override val cls: Class<T>,
  ) : GetAppDataRequest<T>

  /**
   * [GetAppDataRequest] Builder class
   *
   * @param measurementId MEASUREMENT_ID key
   * @param cls instance to deserialize
   */
  class Builder<T>(
    private val measurementId: MeasurementId,
    private val cls: Class<T>,
  ) {
    /**
     * Build [GetAppDataRequestImpl]
     *
     * @return implementation of [GetAppDataRequest]
     */
    fun build(): GetAppDataRequest<T> = GetAppDataRequestImpl(measurementId, cls)
  }
}
