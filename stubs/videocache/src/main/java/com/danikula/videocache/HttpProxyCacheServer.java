/* Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer): a local caching proxy for video; only its construction is used, and no proxy is started. */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    private HttpProxyCacheServer() {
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
