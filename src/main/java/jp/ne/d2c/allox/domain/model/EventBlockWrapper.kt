package jp.ne.d2c.allox.domain.model

/**
 * A wrapper for the eventBlock that applies it to each parsed event.
 */
internal class EventBlockWrapper(private val eventBlock: DeliveryResponseCompat.NEventParser.() -> Unit) :
    Function1<DeliveryResponseCompat.NEventParser, Unit> {
    /**
     * Function1 lets code that expects a plain function accept the receiver lambda, with the
     * parser as its receiver.
     */
    override fun invoke(parser: DeliveryResponseCompat.NEventParser) = parser.eventBlock()
}
