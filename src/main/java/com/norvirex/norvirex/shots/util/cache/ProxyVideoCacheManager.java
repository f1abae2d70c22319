/*
 * Keeps one lazily built HttpProxyCacheServer in a static field for callers to share. Each server
 * is capped at a 512 MiB cache.
 */
package com.norvirex.norvirex.shots.util.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class ProxyVideoCacheManager {

    public static HttpProxyCacheServer sharedProxy;

    public static HttpProxyCacheServer getProxy(Context context) {
        // Only the context from the first call is used. Later calls return the stored server
        // whatever context they pass.
        return sharedProxy == null ? (sharedProxy = newProxy(context)) : sharedProxy;
    }

    public static HttpProxyCacheServer newProxy(Context context) {

        // 512 * 1024 * 1024 is 536,870,912 bytes, which still fits in an int.
        HttpProxyCacheServer cacheServer = new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(512 * 1024 * 1024)
                .build();

        return cacheServer;
    }
}
