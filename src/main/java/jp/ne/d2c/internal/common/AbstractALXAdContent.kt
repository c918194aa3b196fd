/*
 * Gives ad renderers two helpers: inflating the layout resource named by an IAdLayout, and loading
 * an image URL into an ImageView with Glide, scaled with fitCenter to the view's layout-param
 * size. Subclasses still supply renderAd.
 */
package jp.ne.d2c.internal.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

/**
 * 広告を描画するクラス
 */
abstract class AbstractALXAdContent : IALXAdContent {
    override var delegate: AdContentDelegate? = null // 広告の表示イベントを通知するもの

    /**
     * ImageViewを渡し、広告画像を表示するメソッド
     * */
    fun getImage(view: ImageView, imageUrl: String) {
        // An empty URL is only logged, and Glide is not called.
        if (imageUrl == "") {
            AlloxSDKLogger.d("image url is empty")
            return
        }

        val width = view.layoutParams.width
        val height = view.layoutParams.height
        Glide
                .with(view)
                .load(imageUrl)
                .fitCenter()
                .apply(RequestOptions().override(width, height))
                .into(view)
    }

    /**
     * 広告を表示するViewをインフレートするメソッド
     * */
    fun getView(context: Context, parent: ViewGroup?, layout: IAdLayout): View {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // view.
        return LayoutInflater.from(context).inflate(layout.layoutId, parent, false)
    }
}
