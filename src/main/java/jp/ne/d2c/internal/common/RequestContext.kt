/*
 * Collects per-request diagnostics for one ad placement: a random transaction id, a delivery set
 * id, a formatted response time and a list of trace lines. getTracesString joins these into one
 * newline-separated report.
 */
package jp.ne.d2c.internal.common

import java.util.UUID

class RequestContext constructor(val placementId: String, val requestType: Type) {
  enum class Type {
    Native,
    Banner
  }

  val transactionId: String = UUID.randomUUID().toString()
  var deliverySetId: Int? = 0
  private var traces: MutableList<String> = mutableListOf()
  private var responseTime: String = ""

  fun addError(error: String?) {
    if (error == null) return
    if (traces.size == 0) return
    traces.add(error)
  }

  fun addResponseTime(time: String) {
    responseTime = "レスポンスタイム:${time}ms"
  }

  fun addTraces(traceList: List<String>?) {
    if (traceList == null) return
    traces.addAll(traceList)
  }

  /**
   * Returns null when no trace is held, even if a response time was set. Otherwise it returns the
   * placement id, then the response-time line when present, then each trace, with every entry
   * ending in a newline.
   */
  fun getTracesString(): String? {
    if (traces.size == 0) {
      return null
    }
    val stringBuffer = StringBuffer()
    stringBuffer.append(placementId)
    stringBuffer.append("\n")
    if (responseTime.isNotEmpty()) {
      stringBuffer.append(responseTime)
      stringBuffer.append("\n")
    }
    for (trace in traces) {
      stringBuffer.append(trace)
      stringBuffer.append("\n")
    }
    return stringBuffer.toString()
  }

  fun hasTraces(): Boolean {
    return traces.size > 0
  }
}
