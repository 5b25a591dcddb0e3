package com.evmevel.allvideodownloader;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Saves each video to the file DownloadPathManager names for its id, where the scheduled video
 * looks for it. The stream address is the video's url as VideoManagerImpl.fetchVideo gives it
 * (stored, or fetched and parsed). One background thread per call; a video that fails leaves no
 * file and the next one goes on.
 */
public final class YtDownloaderImpl implements YtDownloader {
    private final CopyOnWriteArrayList<YtDownloader.Listener> listeners = new CopyOnWriteArrayList<>();
    private final OkHttpClient client;
    private final DownloadPathManager paths;

    public YtDownloaderImpl(OkHttpClient client, DownloadPathManager paths) {
        this.client = client;
        this.paths = paths;
    }

    @Override
    public void addListener(YtDownloader.Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(YtDownloader.Listener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void downloadAll(List<String> videoIds) {
        new Thread(() -> {
            for (String id : videoIds) {
                download(id);
            }
        }).start();
    }

    private void download(String videoId) {
        try {
            File file = this.paths.resolvePath(videoId);
            Video1 video = VideoManagerImpl.fetchVideo(videoId);
            Request request = new Request.Builder().url(video.getVideoUrl()).build();
            try (Response response = this.client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    return;
                }
                file.getParentFile().mkdirs();
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(response.body().source());
                } catch (IOException e) {
                    // A broken transfer leaves no partial file.
                    file.delete();
                    throw e;
                }
            }
        } catch (Throwable t) {
            // A missing video or an unusable address: nothing is saved.
            t.printStackTrace();
        }
    }
}
