/*
 * Imports a remote playlist. importPlaylist starts a new thread whose task calls fetchPlaylist.
 * That method requests baseUrl plus the given id with a key header, parses the body into videos,
 * creates a playlist and links each video to it. Videos are put into the video repository before
 * the links are added. An IOException, including one for a non-success status, is printed and
 * shown as a failure toast; nothing is returned to the caller.
 */
package com.evmevel.allvideodownloader;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PlaylistImportManagerImpl implements PlaylistImportManager {
    /**
     * Built once when the class loads, from two fixed strings around Constants.getApiSecret(). The
     * playlist id is appended on each request.
     */
    private static final String baseUrl = Deobfuscator$sources$Release.getString(-493046036659316L) + Constants.getApiSecret() + Deobfuscator$sources$Release.getString(-509727689636980L);
    private final OkHttpClient httpClient;
    private final PlaylistRepository playlistRepository;
    private final VideoRepository videoRepository;

    public PlaylistImportManagerImpl(OkHttpClient httpClient, PlaylistRepository playlistRepository, VideoRepository videoRepository) {
        this.httpClient = httpClient;
        this.playlistRepository = playlistRepository;
        this.videoRepository = videoRepository;
    }

    @Override // com.evmevel.allvideodownloader.PlaylistImportManager
    public void importPlaylist(String playlistId, String playlistName) {
        // Returns at once. Each call gets its own thread, so two imports can run at the same time.
        new Thread(new PlaylistImportTask(this, playlistId, playlistName)).start();
    }

    static final class PlaylistImportTask implements Runnable {
        final PlaylistImportManagerImpl manager;
        final String playlistName;
        final String playlistUrl;

        /**
         * The id comes before the name here, the same order importPlaylist passes them in.
         */
        PlaylistImportTask(PlaylistImportManagerImpl manager, String playlistUrl, String playlistName) {
            this.manager = manager;
            this.playlistUrl = playlistUrl;
            this.playlistName = playlistName;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.manager.fetchPlaylist(this.playlistUrl, this.playlistName);
        }
    }

    public final void fetchPlaylist(String url, String playlistName) {
        try {
            // execute() blocks until the response arrives, so this has to run off the main thread,
            // as importPlaylist arranges.
            Response response = this.httpClient.newCall(new Request.Builder().url(baseUrl + url).header(Deobfuscator$sources$Release.getString(-492839878229108L), Constants.getApiKey()).build()).execute();
            ResponseBody body = response.body();
            if (body == null) {
                app.core.ExceptionUtils.throwNpe();
            }
            // The body is closed afterwards, whatever failed inside
            Throwable cause = null;
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected HTTP status " + response.code());
                }
                List<Video1> videos = PlaylistImportUtils.parseVideos(body.string());
                // A null name falls back to a fixed default. The playlist is created before any
                // video is linked, so an empty result still leaves an empty playlist behind.
                Playlist newPlaylist = this.playlistRepository.createPlaylist(playlistName == null ? Deobfuscator$sources$Release.getString(-492766863785076L) : playlistName);
                this.videoRepository.putAll(videos);
                // The toast does not stop the flow; with no videos, the loop below simply adds
                // nothing.
                if (videos != null && videos.size() == 0) {
                    ToastManager.DefaultImpls.showToastDefault(ApplicationGraph.provider.provideToastManager(), Deobfuscator$sources$Release.getString(-492925777575028L), false, 2, null);
                }
                for (Video1 video : videos) {
                    this.playlistRepository.addVideo(newPlaylist.getId(), video.getVideoId());
                }
            } catch (Throwable th) {
                cause = th;
                throw th;
            } finally {
                NetworkManagerImpl.closer.closeQuietly(body);
            }
        } catch (IOException error) {
            error.printStackTrace();
            ToastManager.DefaultImpls.showToastResDefault(ApplicationGraph.provider.provideToastManager(), R.string.playlists_import_failed, false, 2, null);
        }
    }
}
