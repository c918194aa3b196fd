/*
 * Wraps a domain Ad that only this module can build or read.
 */
package jp.ne.d2c.allox.sdk

import jp.ne.d2c.allox.domain.model.Ad

class ALXAd internal constructor(internal val ad: Ad)
