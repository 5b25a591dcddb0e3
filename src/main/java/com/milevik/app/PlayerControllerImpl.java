/*
 * Fronts whichever player view is currently attached and fans its callbacks out to any number of
 * listeners. Each control call is forwarded to the view when one is set. Otherwise it does nothing
 * or returns a neutral value: null, false, 0 or an empty list. setPlayerView hooks the two
 * dispatchers into the view, and they walk the shared listener lists on every play-state or
 * progress event, so listeners registered before or after the view is attached are all reached.
 */
package com.milevik.app;

import java.util.ArrayList;
import java.util.List;

public final class PlayerControllerImpl implements PlayerControls
{
    /**
     * Null until setPlayerView is called, and again after setPlayerView(null); every method checks
     * it before use.
     */
    public PlayerActivityPlayerView playerView;

    /**
     * Raw lists read by the dispatchers on each callback; a listener is added only if the list
     * does not already contain it by equals.
     */
    public final ArrayList playListeners = new ArrayList();
    public final ArrayList progressListeners = new ArrayList();
    public final PlayListenerDispatcher playDispatcher = createPlayDispatcher();
    public final ProgressListenerDispatcher progressDispatcher = createProgressDispatcher();

    public final PlayListenerDispatcher createPlayDispatcher()
    {
        return new PlayListenerDispatcher(this);
    }

    public final ProgressListenerDispatcher createProgressDispatcher()
    {
        return new ProgressListenerDispatcher(this);
    }

    @Override
    public void seekTo(long position)
    {
        if(playerView != null)
            playerView.seekTo(position);
    }

    @Override
    public String getYoutubeId()
    {
        if(playerView != null)
            return playerView.getYoutubeId();
        return null;
    }

    @Override
    public List getYoutubeIds()
    {
        // Falls back to a fresh empty list both when no view is set and when the view reports
        // null, so callers never receive null.
        List list = playerView != null ? playerView.getYoutubeIds() : null;
        if(playerView == null || list == null)
            list = new ArrayList();
        return list;
    }

    @Override
    public void playVideo(String youtubeId)
    {
        if(playerView != null)
            playerView.playVideo(youtubeId);
    }

    @Override
    public boolean isPlaying()
    {
        if(playerView == null)
            return false;
        else
            return playerView.isPlaying();
    }

    @Override
    public void loadVideo(String youtubeId)
    {
        if(playerView != null)
            playerView.loadVideo(youtubeId);
    }

    @Override
    public void activatePlayer()
    {
        // Failures from activating the underlying player are printed and swallowed, so the caller
        // carries on as if the call had returned normally.
        if(playerView != null)
            try
            {
                playerView.player.activate();
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
    }

    @Override
    public void deactivatePlayer()
    {
        if(playerView != null)
            try
            {
                playerView.player.deactivate();
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
    }

    @Override
    public void next()
    {
        if(playerView != null)
            playerView.next();
    }

    @Override
    public void cueVideo(String vid)
    {
        if(playerView != null)
            playerView.cueVideo(vid);
    }

    @Override
    public void pause()
    {
        if(playerView != null)
            playerView.pause();
    }

    @Override
    public void play()
    {
        if(playerView != null)
            playerView.play();
    }

    @Override
    public void previous()
    {
        if(playerView != null)
            playerView.previous();
    }

    @Override
    public void addProgressListener(PlayerCallbacks.ProgressListener listener)
    {
        try
        {
            if(!progressListeners.contains(listener))
                progressListeners.add(listener);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public void stop()
    {
        if(playerView != null)
            playerView.stop();
    }

    @Override
    public long getTotalTimeMs()
    {
        if(playerView == null)
            return 0;
        else
            return playerView.getTotalTimeMs();
    }

    @Override
    public void setPlayerView(PlayerActivityPlayerView view)
    {
        // Detaches the dispatchers from the outgoing view first, so a replaced view can no longer
        // deliver events into the listener lists.
        if(playerView != null)
        {
            playerView.setPlayListener(null);
            playerView.setProgressListener(null);
        }
        playerView = view;
        if(view != null)
        {
            // The same two dispatcher instances are reused for every view, so listeners never need
            // registering again when the view changes.
            view.setPlayListener(playDispatcher);
            view.setProgressListener(progressDispatcher);
        }
    }

    @Override
    public void addPlayListener(PlayerCallbacks.PlayListener listener)
    {
        if(!playListeners.contains(listener))
            playListeners.add(listener);
    }

    public static final class PlayListenerDispatcher implements PlayerCallbacks.PlayListener
    {
        public final PlayerControllerImpl controller;

        public PlayListenerDispatcher(PlayerControllerImpl controller)
        {
            this.controller = controller;
        }

        @Override
        public void onPlayStateChanged()
        {
            // size() is re-read on each pass, so a listener added during dispatch is also called
            // in that same round; calls follow registration order.
            for(int i = 0; i < controller.playListeners.size(); i++)
                ((PlayerCallbacks.PlayListener)controller.playListeners.get(i)).onPlayStateChanged();
        }
    }

    public static final class ProgressListenerDispatcher implements PlayerCallbacks.ProgressListener
    {
        public final PlayerControllerImpl controller;

        public ProgressListenerDispatcher(PlayerControllerImpl controller)
        {
            this.controller = controller;
        }

        @Override
        public void onProgress(long playbackPos, long totalDuration, float sliderProgress)
        {
            // Passes the three progress values through unchanged to each listener in registration
            // order.
            for(int i = 0; i < controller.progressListeners.size(); i++)
                ((PlayerCallbacks.ProgressListener)controller.progressListeners.get(i)).onProgress(playbackPos, totalDuration, sliderProgress);
        }
    }
}
