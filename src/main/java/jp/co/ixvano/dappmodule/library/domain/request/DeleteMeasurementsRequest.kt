package jp.co.ixvano.dappmodule.library.domain.request

/**
 * Both bounds are optional. A setter that is never called leaves its bound null, and build()
 * passes both values through unchanged.
 */
sealed interface DeleteMeasurementsRequest {

  /**
   * Start time stamp
   */
  val since: Long?

  /**
   * End time stamp
   */
  val until: Long?

  /**
   * Implementation of [DeleteMeasurementsRequest]
   *
   * @property since start time stamp
   * @property until end time stamp
   */
  data class DeleteMeasurementsRequestImpl(
    override val since: Long?,
    override val until: Long?,
  ) : DeleteMeasurementsRequest

  /**
   * [DeleteMeasurementsRequest] Builder class
   */
  class Builder {

    /**
     * Start time stamp
     */
    private var since: Long? = null

    /**
     * End time stamp
     */
    private var until: Long? = null

    /**
     * Build [DeleteMeasurementsRequestImpl]
     *
     * @return implementation of [DeleteMeasurementsRequest]
     */
    fun build(): DeleteMeasurementsRequest = DeleteMeasurementsRequestImpl(since, until)

    /**
     * Setup since
     *
     * @param since start time stamp
     * @return the Builder instance to be constructed
     */
    fun since(since: Long?) = apply {
      // Passing null clears a bound set earlier. apply returns this same builder, so calls can be
      // chained.
      this.since = since
    }

    /**
     * Setup until
     *
     * @param until end time stamp
     * @return the Builder instance to be constructed
     */
    fun until(until: Long?) = apply {
      // Like since, null clears the bound and the same builder is returned for chaining.
      this.until = until
    }
  }
}
