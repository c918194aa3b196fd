/*
 * Fills a delivery response parser from JSON keys: top-level ids, status, error and traces first,
 * then the nested placement_info and ad nodes. Each nested node comes from get or getList, which
 * take a parser constructor and a receiver block that runs against that node. The one eventBlock
 * lambda is shared so that event entries parse the same way under display, video and sdk.
 */
package jp.ne.d2c.allox.domain.model

// 配信レスポンス JSON を各パーサーノードへ展開するブロック。
internal val PARSING_BLOCK: DeliveryResponseCompat.NDeliveryResponseParser.() -> Unit = {
    /** EVENT parse ブロック: url / type / method を取り出す。 */
    val eventBlock: DeliveryResponseCompat.NEventParser.() -> Unit = {
        url = getString("url")
        type = getInt("type")
        method = getInt("method")
    }
    transactionId = getString("transaction_id")
    requestId = getString("request_id")
    deliverySetId = getInt("delivery_set_id")
    status = getInt("status")
    error = getString("error")
    traces = getStringList("traces")
    placementInfo =
        get("placement_info", DeliveryResponseCompat::NPlacementInfoParser) {
            renderMode = getInt("render_mode")
        }
    ad = get("ad", DeliveryResponseCompat::NAdParser) {
        display = get("display", DeliveryResponseCompat::NDisplayParser) {
            // Every event entry here calls eventBlock, so changing the url/type/method keys there
            // changes display, video and sdk events alike.
            event = getList("event", DeliveryResponseCompat::NEventParser) { eventBlock() }
        }
        video = get("video", DeliveryResponseCompat::VideoParser) {
            event = getList("event", DeliveryResponseCompat::NEventParser) { eventBlock() }
        }
        // pre_bids is a list, and each entry reads pf, a server_exts node and a params string map.
        preBids = getList("pre_bids", DeliveryResponseCompat::NPreBidParser) {
            pf = getInt("pf")
            serverExts =
                get("server_exts", DeliveryResponseCompat::NServerExtsParser) {
                    dc = getString("dc")
                }
            params = getStringMap("params")
        }
        sdk = get("sdk", DeliveryResponseCompat::NSdkParser) {
            pfId = getInt("pf_id")
            params = getStringMap("params")
            event = getList("event", DeliveryResponseCompat::NEventParser) { eventBlock() }
        }
    }
}
