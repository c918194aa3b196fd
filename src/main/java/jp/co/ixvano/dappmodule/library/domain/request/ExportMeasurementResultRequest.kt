package jp.co.ixvano.dappmodule.library.domain.request

/**
 * All three values start null and stay null unless set. build() copies the builder's current
 * values into an immutable data class, so setter calls made after build() do not change a request
 * already built.
 */
sealed interface ExportMeasurementResultRequest {

  /**
   * Max result count
   */
  val maxResultCount: Int?

  /**
   * Start time stamp
   */
  val since: Long?

  /**
   * End time stamp
   */
  val until: Long?

  /**
   * Implementation of [ExportMeasurementResultRequest]
   *
   * @property since start time stamp
   * @property until end time stamp
   * @property maxResultCount max result count
   */
  data class ExportMeasurementResultRequestImpl(
    override val since: Long?,
    override val until: Long?,
    override val maxResultCount: Int?,
  ) : ExportMeasurementResultRequest

  /**
   * [ExportMeasurementResultRequest] Builder class
   */
  class Builder {

    /**
     * Max result count
     */
    private var maxResultCount: Int? = null

    /**
     * Start time stamp
     */
    private var since: Long? = null

    /**
     * End time stamp
     */
    private var until: Long? = null

    /**
     * Build [ExportMeasurementResultRequestImpl]
     *
     * @return implementation of [ExportMeasurementResultRequest]
     */
    fun build(): ExportMeasurementResultRequest =
      ExportMeasurementResultRequestImpl(since, until, maxResultCount)

    /**
     * Setup maxResultCount:Int?
     *
     * @param maxResultCount the maximum number of data rows to be fetched
     * @return the Builder instance to be constructed
     */
    fun maxResultCount(maxResultCount: Int?) = apply {
      // Any Int is stored as given, including zero or a negative count. Null returns this value to
      // the unset state.
      this.maxResultCount = maxResultCount
    }

    /**
     * Setup since
     *
     * @param since start time stamp
     * @return the Builder instance to be constructed
     */
    fun since(since: Long?) = apply {
      // Null clears a start bound set earlier. The builder itself is returned for chaining.
      this.since = since
    }

    /**
     * Setup until
     *
     * @param until end time stamp
     * @return the Builder instance to be constructed
     */
    fun until(until: Long?) = apply {
      // Null clears an end bound set earlier. The builder itself is returned for chaining.
      this.until = until
    }
  }
}
