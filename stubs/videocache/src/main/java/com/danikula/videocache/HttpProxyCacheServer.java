/* Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer): a local caching proxy for video; no proxy is started, so videos are read from their own URLs. */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    private HttpProxyCacheServer() {
    }

    /** The address to read the video from: with no proxy running, the video's own URL. */
    public String getProxyUrl(String url) {
        return url;
    }

    /** Whether the whole video is in the cache: never, since nothing is cached here. */
    public boolean isCached(String url) {
        return false;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
