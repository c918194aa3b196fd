// Stand-in for Play services location's CurrentLocationRequest: the parameters of a one-shot location request.
package com.google.android.gms.location;

/**
 * Setters accept any value, unlike Play services, which rejects a non-positive duration or an
 * unknown priority.
 */
public final class CurrentLocationRequest {
    private final long durationMillis;
    private final long maxUpdateAgeMillis;
    private final int priority;
    private final int granularity;

    private CurrentLocationRequest(Builder b) {
        durationMillis = b.durationMillis;
        maxUpdateAgeMillis = b.maxUpdateAgeMillis;
        priority = b.priority;
        granularity = b.granularity;
    }

    public long getDurationMillis() { return durationMillis; }

    public long getMaxUpdateAgeMillis() { return maxUpdateAgeMillis; }

    public int getPriority() { return priority; }

    public int getGranularity() { return granularity; }

    public static final class Builder {
        private long durationMillis = Long.MAX_VALUE;
        private long maxUpdateAgeMillis = 60000L;
        private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        private int granularity = Granularity.GRANULARITY_PERMISSION_LEVEL;

        public Builder setDurationMillis(long v) { durationMillis = v; return this; }

        public Builder setMaxUpdateAgeMillis(long v) { maxUpdateAgeMillis = v; return this; }

        public Builder setPriority(int v) { priority = v; return this; }

        public Builder setGranularity(int v) { granularity = v; return this; }

        public CurrentLocationRequest build() { return new CurrentLocationRequest(this); }
    }
}
