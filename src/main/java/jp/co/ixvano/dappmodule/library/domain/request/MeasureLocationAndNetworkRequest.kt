package jp.co.ixvano.dappmodule.library.domain.request

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * measurementId is the only required value and is fixed when the Builder is created. Every
 * Duration has a default: the maximum location age is 5 minutes, and each of the five timeouts is
 * 5 seconds. Each timeout is a separate field, so changing one leaves the others at their own
 * values. build() copies the current values into an immutable data class, so a request already
 * built is not affected by later setter calls.
 */
sealed interface MeasureLocationAndNetworkRequest {

  /**
   * MEASUREMENT_ID key
   */
  val measurementId: MeasurementId

  /**
   * Maximum age of location information retrieved.
   */
  val maxLocationUpdateAge: Duration

  /**
   * Measurement result timeout.
   */
  val timeoutForLocation: Duration

  /**
   * Measurement result timeout.
   */
  val timeoutForNetwork: Duration

  /**
   * Measurement result timeout.
   */
  val timeoutForWifi: Duration

  /**
   * Measurement result timeout.
   */
  val timeoutForCells: Duration

  /**
   * Measurement result timeout.
   */
  val timeoutForSignals: Duration

  /**
   * Implementation of [MeasureLocationAndNetworkRequest]
   *
   * @property measurementId MEASUREMENT_ID key
   * @property maxLocationUpdateAge maximum age of location information retrieved
   * @property timeoutForLocation measurement result timeout
   * @property timeoutForNetwork measurement result timeout
   * @property timeoutForWifi measurement result timeout
   * @property timeoutForCells measurement result timeout
   * @property timeoutForSignals measurement result timeout
   */
  data class MeasureLocationAndNetworkRequestImpl(
    override val measurementId: MeasurementId,
    override val maxLocationUpdateAge: Duration,
    override val timeoutForLocation: Duration,
    override val timeoutForNetwork: Duration,
    override val timeoutForWifi: Duration,
    override val timeoutForCells: Duration,
    override val timeoutForSignals: Duration,
  ) : MeasureLocationAndNetworkRequest

  /**
   * [MeasureLocationAndNetworkRequest] Builder class
   *
   * @param measurementId id of the measurement
   */
  class Builder(
    private val measurementId: MeasurementId,
  ) {

    /**
     * Maximum age of location information retrieved.
     */
    private var maxLocationUpdateAge: Duration = 5.minutes

    /**
     * Measurement result timeout.
     */
    private var timeoutForLocation: Duration = 5.seconds

    /**
     * Measurement result timeout.
     */
    private var timeoutForNetwork: Duration = 5.seconds

    /**
     * Measurement result timeout.
     */
    private var timeoutForWifi: Duration = 5.seconds

    /**
     * Measurement result timeout.
     */
    private var timeoutForCells: Duration = 5.seconds

    /**
     * Measurement result timeout.
     */
    private var timeoutForSignals: Duration = 5.seconds

    /**
     * Build [MeasureLocationAndNetworkRequestImpl]
     *
     * @return implementation of [MeasureLocationAndNetworkRequest]
     */
    fun build(): MeasureLocationAndNetworkRequest = MeasureLocationAndNetworkRequestImpl(
      measurementId,
      maxLocationUpdateAge,
      timeoutForLocation,
      timeoutForNetwork,
      timeoutForWifi,
      timeoutForCells,
      timeoutForSignals,
    )

    /**
     * Setup maxLocationUpdateAge:Duration
     *
     * @param maxLocationUpdateAge maximum age of location information retrieved
     * @return the Builder instance to be constructed
     */
    fun maxLocationUpdateAge(maxLocationUpdateAge: Duration) = apply {
      // If this is never called, the 5-minute default is used. The value is stored as given,
      // whether it is zero, negative or Duration.INFINITE.
      this.maxLocationUpdateAge = maxLocationUpdateAge
    }

    /**
     * Setup timeoutForCells:Duration
     *
     * @param timeout duration :Duration
     * @return the Builder instance to be constructed
     */
    fun timeoutForCells(timeout: Duration) = apply {
      // Only timeoutForCells changes. The value is stored as given, with no range applied.
      this.timeoutForCells = timeout
    }

    /**
     * Setup timeoutForLocation:Duration
     *
     * @param timeout duration :Duration
     * @return the Builder instance to be constructed
     */
    fun timeoutForLocation(timeout: Duration) = apply {
      // Only timeoutForLocation changes. The other timeouts keep their own values.
      this.timeoutForLocation = timeout
    }

    /**
     * Setup timeoutForNetwork:Duration
     *
     * @param timeout duration :Duration
     * @return the Builder instance to be constructed
     */
    fun timeoutForNetwork(timeout: Duration) = apply {
      // Only timeoutForNetwork changes. The value is stored as given.
      this.timeoutForNetwork = timeout
    }

    /**
     * Setup timeoutForSignals:Duration
     *
     * @param timeout duration :Duration
     * @return the Builder instance to be constructed
     */
    fun timeoutForSignals(timeout: Duration) = apply {
      // Only timeoutForSignals changes. The other timeouts keep their own values.
      this.timeoutForSignals = timeout
    }

    /**
     * Setup timeoutForWifi:Duration
     *
     * @param timeout duration :Duration
     * @return the Builder instance to be constructed
     */
    fun timeoutForWifi(timeout: Duration) = apply {
      // Only timeoutForWifi changes. The value is stored as given.
      this.timeoutForWifi = timeout
    }
  }
}
