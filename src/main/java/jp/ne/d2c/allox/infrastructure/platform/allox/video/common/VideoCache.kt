/*
 * Keeps one process-wide SimpleCache in the "cache" folder of the app cache directory. It is
 * created on the first getInstance call, and release drops it so that the next getInstance builds
 * a fresh one.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.common

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

internal class VideoCache {
    companion object {
        private var sDownloadCache: SimpleCache? = null

        fun getInstance(context: Context): SimpleCache? {
            if (sDownloadCache == null) {
                sDownloadCache =
                    SimpleCache(
                        File(context.cacheDir, "cache"), NoOpCacheEvictor(),
                        StandaloneDatabaseProvider(context)
                    )
            }
            return sDownloadCache
        }

        fun release() {
            if (sDownloadCache != null) {
                sDownloadCache?.release()
                sDownloadCache = null
            }
        }
    }
}
