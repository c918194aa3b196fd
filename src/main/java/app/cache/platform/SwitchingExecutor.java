/*
 * Runs each submitted task on a target picked by kind: 0, 1 and 2 hand the runnable to a static
 * dispatcher, while any other value runs it at once on the calling thread, so execute returns only
 * after the task ends and its exceptions reach the caller.
 */
package app.cache.platform;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.ALXDownloadService;

public final class SwitchingExecutor implements Executor {

    // Selects where the runnable is dispatched to.
    public final int kind;

    public SwitchingExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ALXDownloadService.a(runnable);
                break;
            case 1:
                ArchTaskExecutor.a(runnable);
                break;
            case 2:
                ArchTaskExecutor.b(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }
}
