package com.norvirex.norvirex.shots.util.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the first part of the feed's videos through the video cache while their cards are on
 * screen, so a video starts without waiting when it is played. One task per video URL, run one
 * after another; a card leaving the screen cancels its task.
 */
public class PreloadManager {

    /** How much of each video is read ahead: 512 KiB. */
    public static final int PRELOAD_LENGTH = 512 * 1024;

    private static PreloadManager sPreloadManager;

    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private final LinkedHashMap<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();
    private final HttpProxyCacheServer mHttpProxyCacheServer;

    private PreloadManager(Context context) {
        mHttpProxyCacheServer = ProxyVideoCacheManager.getProxy(context);
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context.getApplicationContext());
        }
        return sPreloadManager;
    }

    /**
     * Starts reading ahead the video of the card at this position. A video already cached or
     * queued is skipped, and so is one the cache has no proxy address for (the proxy is not
     * running), since nothing would keep what is read.
     */
    public void addPreloadTask(String rawUrl, int position) {
        if (rawUrl == null || mPreloadTasks.containsKey(rawUrl) || mHttpProxyCacheServer.isCached(rawUrl)
                || rawUrl.equals(mHttpProxyCacheServer.getProxyUrl(rawUrl))) {
            return;
        }
        PreloadTask task = new PreloadTask(rawUrl, position);
        mPreloadTasks.put(rawUrl, task);
        mExecutorService.execute(task);
    }

    /** Stops reading ahead this video, if it is still queued or running. */
    public void removePreloadTask(String rawUrl) {
        PreloadTask task = mPreloadTasks.remove(rawUrl);
        if (task != null) {
            task.mIsCanceled = true;
        }
    }

    private class PreloadTask implements Runnable {
        private final String mRawUrl;
        private final int mPosition;
        private volatile boolean mIsCanceled;

        PreloadTask(String rawUrl, int position) {
            mRawUrl = rawUrl;
            mPosition = position;
        }

        @Override
        public void run() {
            if (mIsCanceled) {
                return;
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(mHttpProxyCacheServer.getProxyUrl(mRawUrl)).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                InputStream in = new BufferedInputStream(connection.getInputStream());
                byte[] buffer = new byte[8 * 1024];
                int total = 0;
                int length;
                while (!mIsCanceled && total < PRELOAD_LENGTH && (length = in.read(buffer)) != -1) {
                    total += length;
                }
                in.close();
                Logger.d("preloaded " + total + " bytes of the video at position " + mPosition);
            } catch (IOException e) {
                Logger.d("preload failed at position " + mPosition + ": " + e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
