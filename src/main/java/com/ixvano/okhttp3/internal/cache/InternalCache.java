package com.ixvano.okhttp3.internal.cache;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Internal Cache.
 */
public interface InternalCache {
  /**
   * Returns a response to satisfy {@code request} from the cache, or null if the cache has no such
   * response.
   */
  @Nullable Response get(Request request) throws IOException;

  @Nullable CacheRequest put(Response response) throws IOException;

  /**
   * Removes any cache entries for the supplied {@code request}.
   */
  void remove(Request request) throws IOException;

  /**
   * Copies HTTP headers from a network response to a stored response.
   */
  void update(Response cached, Response network);

  /**
   * Track an conditional GET that was satisfied by this cache.
   */
  void trackConditionalCacheHit();

  /**
   * Track an HTTP response being satisfied by {@code cacheStrategy}.
   */
  void trackResponse(CacheStrategy cacheStrategy);
}
