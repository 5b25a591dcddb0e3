/*
 * Loads one video for the detail screen and answers its copy actions. loadVideo remembers the id,
 * registers videoListener with the video manager and shows whatever getVideoOrQueue returns at
 * once. Later loads reach showVideo through the listener, filtered to that id. copyVideoId and
 * copyVideoTitle need loadVideo to have run first, and unsubscribe must be called when the screen
 * goes away.
 */
package com.evmevel.allvideodownloader;

import java.util.Objects;

public final class VideoDetailActivityPresenter implements DetailPresenter {
    /**
     * Guards view updates and messages, so a showVideo from the listener cannot interleave with
     * one from loadVideo or with a copy message.
     */
    final Object lock = new Object();
    private final int titleCopiedMessageRes;
    private final VideoManagerImpl videoManager;
    private final int idCopiedMessageRes;
    /**
     * Initialized with the field, before the constructor body runs, so it exists from construction
     * on.
     */
    private final PresenterVideoListener videoListener = this.createListener();
    private String videoId;
    private final VideoDetailActivityContract view;

    private final PresenterVideoListener createListener() {
        return new PresenterVideoListener(this);
    }

    public static final class PresenterVideoListener implements VideoManagerListener {
        PresenterVideoListener(VideoDetailActivityPresenter presenter) {
            this.presenter = presenter;
        }

        final VideoDetailActivityPresenter presenter;

        @Override
        public void onVideoLoaded(String id, Video1 video) {
            // Only the video this screen shows; other rows' fetches finish here too.
            if (!Objects.equals(id, presenter.videoId)) {
                return;
            }
            try {
                presenter.showVideo(video);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unsubscribe() {
        VideoManagerListener f = (videoListener);
        videoManager.removeListener(f);
    }

    @Override
    public void loadVideo(String videoId) {
        this.videoId = videoId;

        VideoManagerListener member = videoListener;
        videoManager.addListener(member);

        this.showVideo(videoManager.getVideoOrQueue(videoId));
    }

    @Override
    public void copyVideoId() {
        VideoDetailActivityContract tmp = this.view;
        String id = videoId;
        // Throws NullPointerException when loadVideo has not set an id yet.
        Objects.requireNonNull(id);
        tmp.copyToClipboard(id);

        synchronized (lock) {
            this.view.showMessage(idCopiedMessageRes);
        }
    }

    @Override
    public void copyVideoTitle() {
        VideoDetailActivityContract tmp = this.view;
        String id = videoId;
        Objects.requireNonNull(id);

        // Asks the manager again rather than keeping the last video shown.
        Video1 video = videoManager.getVideoOrQueue(id);

        tmp.copyToClipboard(video.getTitle());

        synchronized (lock) {
            this.view.showMessage(titleCopiedMessageRes);
        }
    }

    public final void showVideo(Video1 video) {
        synchronized (lock) {
            view.setUrl(video.getVideoId());
            view.setTitle(video.getTitle());
            view.setDescription(video.getUrl());
        }
    }

    public VideoDetailActivityPresenter(
            VideoDetailActivityContract view,
            VideoManagerImpl videoManager,
            int titleCopiedMessageRes,
            int idCopiedMessageRes
    ) {
        this.view = view;
        this.videoManager = videoManager;
        this.titleCopiedMessageRes = titleCopiedMessageRes;
        this.idCopiedMessageRes = idCopiedMessageRes;
    }
}
