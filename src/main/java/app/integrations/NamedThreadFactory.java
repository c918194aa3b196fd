/*
 * Creates pool threads: kind 0 delegates to okhttp3's Util.b and any other value to Util.a of the
 * other internal Util class, both receiving the stored name prefix, daemon flag and runnable
 * unchanged.
 */
package app.integrations;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

public final class NamedThreadFactory implements ThreadFactory {

    // Selects which okhttp thread factory implementation is used.
    public final int kind;
    public final String namePrefix;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon, int kind) {
        this.kind = kind;
        this.namePrefix = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return Util.b(this.namePrefix, this.daemon, runnable);
            default:
                return com.ixvano.okhttp3.internal.Util.a(this.namePrefix, this.daemon, runnable);
        }
    }
}
