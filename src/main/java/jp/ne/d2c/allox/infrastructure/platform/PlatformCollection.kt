/*
 * Routes each ad resource type to the generator that builds it, and reports which platform ids can
 * be served. The Allox native generator is fixed. The Allox banner and video generators are only
 * created in setup, so setup(context) must run before generateAd gets those resources. Amazon and
 * GAM adapters are looked up by class name when the object first initializes. When an adapter is
 * absent, its platform id is left out of the lists, and requests for it throw ALXException with
 * UnsupportedPlatform.
 */
package jp.ne.d2c.allox.infrastructure.platform

import android.content.Context
import jp.ne.d2c.allox.infrastructure.platform.allox.banner.AlloxBannerAdGeneratorImpl
import jp.ne.d2c.allox.infrastructure.platform.allox.native_.AlloxNativeAdGeneratorImpl
import jp.ne.d2c.allox.infrastructure.platform.allox.video.AlloxBannerVideoAdGeneratorImpl
import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.PlatformConfig
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.adapter.AlloxBannerAdGenerator
import jp.ne.d2c.internal.common.adapter.AlloxBannerVideoAdGenerator
import jp.ne.d2c.internal.common.adapter.AlloxNativeAdGenerator
import jp.ne.d2c.internal.common.adapter.AmazonBannerAdGenerator
import jp.ne.d2c.internal.common.adapter.GAMBannerAdGenerator
import jp.ne.d2c.internal.common.adapter.GAMNativeAdGenerator
import jp.ne.d2c.internal.common.conf.ALXConfig
import jp.ne.d2c.internal.common.delivery.AdResource
import jp.ne.d2c.internal.common.delivery.AlloxBannerAdResource
import jp.ne.d2c.internal.common.delivery.AlloxBannerVideoAdResource
import jp.ne.d2c.internal.common.delivery.AlloxNativeAdResource
import jp.ne.d2c.internal.common.delivery.AmazonBannerAdResource
import jp.ne.d2c.internal.common.delivery.AmazonParams
import jp.ne.d2c.internal.common.delivery.GAMBannerAdResource
import jp.ne.d2c.internal.common.delivery.GAMNativeAdResource
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKLocalError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger
import kotlin.jvm.kotlin

object PlatformCollection {
    private val alloxNativeAdGenerator: AlloxNativeAdGenerator = AlloxNativeAdGeneratorImpl
    /**
     * lateinit: reading this before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var alloxBannerAdGenerator: AlloxBannerAdGenerator
    private lateinit var alloxBannerVideoAdGenerator: AlloxBannerVideoAdGenerator
    /**
     * Resolved once when the object initializes. It stays null for the object's lifetime if the
     * adapter class is absent then.
     */
    private var amazonBannerAdGenerator: AmazonBannerAdGenerator? = loadObjectInstance(AMAZON_BANNER_ADAPTER)
    private var gamBannerAdGenerator: GAMBannerAdGenerator? = loadObjectInstance(GAM_BANNER_ADAPTER)
    private var gamNativeAdGenerator: GAMNativeAdGenerator? = loadObjectInstance(GAM_NATIVE_ADAPTER)

    // Optional adapter modules are looked up reflectively; null when not on the classpath.
    @Suppress("UNCHECKED_CAST")
    private fun <T> loadObjectInstance(className: String): T? =
        try {
            // objectInstance is null when the class is not a Kotlin object. The cast to T is
            // unchecked, so a wrong type is not caught here.
            Class.forName(className).kotlin.objectInstance as? T
        } catch (e: Throwable) {
            AlloxSDKLogger.d("the adapter object is not found: $className")
            null
        }

    /**
     * Shared by the GAM branches: it logs before throwing, which the Amazon branch in generateAd
     * does not do.
     */
    private fun unwrapOrThrowError(options: IALXAdContent?, typeName: String): IALXAdContent {
        if (options != null) return options
        val error = ALXSDKLocalError.UnsupportedPlatform(typeName)
        AlloxSDKLogger.e(error.errorMessage)
        throw ALXException(error)
    }

    /**
     * Example: with both GAM and Amazon present the result is [4, 5, 7, 8], and with neither it is
     * [4, 5]. Sorting makes the order independent of the order of the add calls.
     */
    fun bannerPlatforms(): List<Int> {
        // platform ids
        val options: MutableList<Int> = mutableListOf()
        options.add(4)

        if (gamBannerAdGenerator != null) options.add(8)
        if (amazonBannerAdGenerator != null) options.add(7)

        options.add(5)
        return options.sorted()
    }

    /**
     * Does nothing when the GAM native adapter is not present.
     */
    fun clearGAMNativeAd(content: IALXAdContent?) {
        gamNativeAdGenerator?.clear(content)
    }

    fun generateAd(adResource: AdResource, requestContext: RequestContext): IALXAdContent {
        // This is a when expression with no else branch, so each AdResource subtype needs a branch
        // here for the code to compile.
        return when (adResource) {
            is AlloxNativeAdResource -> alloxNativeAdGenerator.generate(adResource, requestContext)
            is AlloxBannerAdResource -> alloxBannerAdGenerator.generate(adResource, requestContext)
            is AmazonBannerAdResource -> amazonBannerAdGenerator?.generate(adResource, requestContext)
                ?: throw ALXException(ALXSDKLocalError.UnsupportedPlatform("AmazonBannerAd"))
            is GAMNativeAdResource -> unwrapOrThrowError(gamNativeAdGenerator?.generate(adResource, requestContext), "GAMNativeAd")
            is GAMBannerAdResource -> unwrapOrThrowError(
                gamBannerAdGenerator?.generate(adResource, requestContext),
                "GAMBannerAd"
            )
            is AlloxBannerVideoAdResource -> alloxBannerVideoAdGenerator.generate(adResource, requestContext)
        }
    }

    /**
     * The let block returns directly. The run block is reached only when the Amazon adapter is
     * missing, and it always throws.
     */
    fun loadAmazonParams(slotUUID: String, bannerSize: String): AmazonParams {
        amazonBannerAdGenerator?.let {
            return it.loadAmazonParams(slotUUID, bannerSize)
        } ?: run {
            val typeName = "AmazonBannerAd"
            val error = ALXSDKLocalError.UnsupportedPlatform(typeName)
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXException(error)
        }
    }

    /**
     * Gives [1, 9] when the GAM native adapter is present, otherwise [1].
     */
    fun nativePlatforms(): List<Int> {
        // platform ids
        val options: MutableList<Int> = mutableListOf()
        options.add(1)

        if (gamNativeAdGenerator != null) options.add(9)

        return options.sorted()
    }

    /**
     * Each call replaces both Allox generators with new instances and calls setup again on every
     * adapter that is present. Amazon also receives the base URL and the Amazon key from
     * ALXConfig.
     */
    fun setup(context: Context) {
        val config = ALXConfig.getInstance()

        alloxBannerAdGenerator = AlloxBannerAdGeneratorImpl(config.baseUrl)
        alloxBannerVideoAdGenerator = AlloxBannerVideoAdGeneratorImpl()

        amazonBannerAdGenerator?.setup(context, PlatformConfig(config.baseUrl, config.amazonKey))
        gamBannerAdGenerator?.setup(context)
        gamNativeAdGenerator?.setup(context)
    }
}

/**
 * Each name must match the fully qualified name of the adapter object. If it does not, lookup
 * quietly yields null and only a debug log is written.
 */
private const val AMAZON_BANNER_ADAPTER = "jp.ne.d2c.allox.amazon_adapter.banner.AmazonBannerAdGeneratorImpl"
private const val GAM_NATIVE_ADAPTER = "jp.ne.d2c.allox.gam_adapter.native.GAMNativeAdGeneratorImpl"
private const val GAM_BANNER_ADAPTER = "jp.ne.d2c.allox.gam_adapter.banner.GAMBannerAdGeneratorImpl"
