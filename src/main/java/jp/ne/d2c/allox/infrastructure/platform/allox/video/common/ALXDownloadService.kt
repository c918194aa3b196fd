/*
 * Runs an ExoPlayer download service that saves video fetched over HTTP into the shared
 * SimpleCache held by VideoCache. It is constructed with FOREGROUND_NOTIFICATION_ID_NONE, so the
 * service does not run in the foreground. getDownloadManager joins the cache, an HTTP data source
 * factory, a download database and an inline executor into a DownloadManager. getScheduler
 * supplies none, and getForegroundNotification builds a notification after making sure its channel
 * exists.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.common

import android.app.Notification
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.c
import app.cache.platform.CacheNotificationHelper
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.firebase.perf.transport.a_2
import java.util.concurrent.Executor
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

internal class ALXDownloadService : DownloadService(
    DownloadService.FOREGROUND_NOTIFICATION_ID_NONE
) {
    /**
     * Set on the first getDownloadManager call from VideoCache.getInstance and reused after that,
     * so every manager this service builds writes into the same cache.
     */
    private var mDownloadCache: SimpleCache? = null

    override fun getDownloadManager(): DownloadManager {
        AlloxSDKLogger.d("getDownloadManager start")
        // Runs download tasks directly on the calling thread
        val executorService = Executor {
            it.run()
        }
        if (mDownloadCache == null) {
            mDownloadCache = VideoCache.getInstance(this)
        }
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        // Backs the download index that the DownloadManager keeps about queued and finished
        // downloads.
        val downloadDatabaseProvider = StandaloneDatabaseProvider(this)
        val downloadManager = DownloadManager(
            this,
            downloadDatabaseProvider,
            mDownloadCache!!,
            dataSourceFactory,
            executorService
        )
        // The listener only logs when no downloads remain active; it changes no state.
        downloadManager.addListener(object : DownloadManager.Listener {
            override fun onIdle(downloadManager: DownloadManager) {
                super.onIdle(downloadManager)
                AlloxSDKLogger.d("onIdle")
            }
        })
        AlloxSDKLogger.d("getDownloadManager end")
        return downloadManager
    }

    /**
     * With no Scheduler, nothing restarts the service from outside when download requirements
     * become met.
     */
    override fun getScheduler(): Scheduler? {
        return null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun getForegroundNotification(
        downloads: List<Download>,
        notMetRequirements: Int
    ): Notification {
        AlloxSDKLogger.d("getForegroundNotification start")
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val cacheNotificationChannel =
            CacheNotificationHelper.getCacheNotificationChannel(
                notificationManager
            )
        // The offline-play channel is created only when none is found, so repeated notifications
        // reuse the existing channel.
        if (cacheNotificationChannel == null) {
            c.r()
            val channel =
                CacheNotificationHelper.createOfflinePlayChannel()
            notificationManager.createNotificationChannel(channel)
        }
        a_2.q()
        val builder =
            CacheNotificationHelper.createCacheNotificationBuilder(this)
        // メッセージ
        builder.setContentTitle("Ready for offline playback")
        // 進捗
        builder.setContentText(downloads.count().toString())
        AlloxSDKLogger.d("getForegroundNotification end")
        return builder.build()
    }

    override fun onCreate() {
        AlloxSDKLogger.d("onCreate start")
        super.onCreate()
        AlloxSDKLogger.d("onCreate end")
    }
}
