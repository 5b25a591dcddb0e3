/*
 * Drives the player's sliding panel by copying video details, the queue, playback progress and
 * theme colors from the player, repository and theme manager into the panel view, and by turning
 * panel button events into player calls. Three inner listeners are built once in the constructor
 * and forward player and theme events back to this presenter. attach registers them and refreshes
 * the icon and colors, and detach must unregister the same instances. bind shows the current video
 * first and then the queue. A shared TimeFormatter turns seconds into clock text and timestamps
 * into a coarse age for upload dates.
 */
package com.evmevel.allvideodownloader;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class PlayerSlidingPanelPresenter implements SlidingPanelPresenter {
   /**
    * One parser shared by every presenter and used by formatUploadDate, with English locale rules
    * whatever the device locale is.
    */
   private static SimpleDateFormat dateFormat = new SimpleDateFormat(Deobfuscator$sources$Release.a(-495644491873396L), Locale.ENGLISH);
   /**
    * Shared formatter for progress times and relative upload dates; its constructor is private, so
    * this is the only instance created in this file.
    */
   public static final PlayerSlidingPanelPresenter.TimeFormatter formatter = new PlayerSlidingPanelPresenter.TimeFormatter();
   /**
    * Resource ids that updatePlayIcon chooses between based on the player's playing state.
    */
   private final int pauseIcon;
   private final int playIcon;
   private final VideoPlayer player;
   /**
    * Public so that ProgressListener can push progress text into the panel.
    */
   public final PlayerSlidingPanelContract panel;
   private final AutoPlayManager autoPlayManager;
   /**
    * The listeners are kept in fields so that detach removes the very objects that attach added.
    */
   private final PlayerSlidingPanelPresenter.PanelListener panelListener;
   private final PlayerSlidingPanelPresenter.ProgressListener progressListener;
   private final VideoRepository repository;
   private final ThemeManager themeManager;
   private final PlayerSlidingPanelPresenter.ThemeListener themeListener;
   private final TimeManager timeManager;

   public PlayerSlidingPanelPresenter(PlayerSlidingPanelContract panel, VideoPlayer player, VideoRepository repository, AutoPlayManager autoPlayManager, ThemeManager themeManager, TimeManager timeManager, int playIcon, int pauseIcon) {
      this.panel = panel;
      this.player = player;
      this.repository = repository;
      this.autoPlayManager = autoPlayManager;
      this.themeManager = themeManager;
      this.timeManager = timeManager;
      this.playIcon = playIcon;
      this.pauseIcon = pauseIcon;
      // Each listener only stores this presenter, so creating them here before attach is harmless,
      // and the same instances are reused across attach and detach.
      this.panelListener = this.createPanelListener();
      this.progressListener = this.createProgressListener();
      this.themeListener = this.createThemeListener();
   }

   /**
    * Joins upload date and view count. A negative count gives the date text alone. For a count of
    * 1500, the result is the plural view text alone when the trimmed date equals the compared
    * constant, or otherwise the date, a separator and the view text.
    */
   private final String buildSubtitle(Video1 video) {
      long viewCount = video.getViewCount();
      String uploadDate = this.formatUploadDate(video);
      if (viewCount < 0L) {
         return uploadDate;
      } else {
         // The plural form is picked from the count narrowed to int, while the number shown comes
         // from formatCount on the full long.
         String views = this.panel.getQuantityText(R.plurals.view_count, (int)viewCount, Video1.MAPPER.formatCount(viewCount));
         if (Equality.areEqual(uploadDate.trim(), Deobfuscator$sources$Release.a(-495696031480948L))) {
            return views;
         }

         return uploadDate + Deobfuscator$sources$Release.a(-495717506317428L) + views;
      }
   }

   private final PlayerSlidingPanelPresenter.PanelListener createPanelListener() {
      return new PlayerSlidingPanelPresenter.PanelListener(this);
   }

   private final PlayerSlidingPanelPresenter.ProgressListener createProgressListener() {
      return new PlayerSlidingPanelPresenter.ProgressListener(this);
   }

   private final PlayerSlidingPanelPresenter.ThemeListener createThemeListener() {
      return new PlayerSlidingPanelPresenter.ThemeListener(this);
   }

   /**
    * Only a 24-character upload date that contains both marker substrings is shown as an age
    * measured against timeManager's clock; any other text is returned unchanged, even if it
    * parsed.
    */
   private final String formatUploadDate(Video1 video) {
      SimpleDateFormat format = dateFormat;
      Date date = new Date();

      // an unparseable upload date leaves the current date in place
      try {
         date = format.parse(video.getUploadDate());
      } catch (Exception e) {
      }

      String uploadDate = video.getUploadDate();
      if (uploadDate.length() == 24 && StringMatching.contains(uploadDate, Deobfuscator$sources$Release.a(-495734686186612L), false, 2, null) && StringMatching.contains(uploadDate, Deobfuscator$sources$Release.a(-495726096252020L), false, 2, null)) {
         if (date != null) {
            TimeFormatter timeFormatter = formatter;
            // Example: an upload 90 minutes before now reaches formatRelative with a 5400000 ms
            // gap and yields the hours-and-minutes form with 1 and 30.
            long uploadTime = date.getTime();
            long now = this.timeManager.getCurrentTimeMillis();
            return timeFormatter.formatRelative(uploadTime, now);
         } else {
            return uploadDate;
         }
      } else {
         return uploadDate;
      }
   }

   /**
    * The primary color fills the card; title, subtitle and time are drawn in text colors on it.
    */
   private final void applyTheme(Theme theme) {
      int primaryColor = theme.getPrimaryColor();
      int secondaryColor = theme.getSecondaryColor();
      int subtitleColor = theme.getSubtitleColor();
      int accentColor = theme.getAccentColor();
      this.panel.setCardColor(primaryColor);
      this.panel.setTitleColor(secondaryColor);
      this.panel.setButtonTint(accentColor);
      this.panel.setSubtitleColor(subtitleColor);
      this.panel.setTimeColor(subtitleColor);
   }

   // bit 0 of mask replaces the given theme with the current one
   static void applyThemeDefault(PlayerSlidingPanelPresenter presenter, Theme theme, int mask, Object marker) {
      presenter.applyTheme((mask & 1) != 0 ? presenter.themeManager.getTheme() : theme);
   }

   /**
    * Resets the progress to zero fractions before the new video is shown. When the repository has
    * no entry, only a fallback title is set, and the previous subtitle and thumbnail stay on the
    * panel.
    */
   private final void bindCurrent(String videoId) {
      final Video1 video = this.repository.get(videoId);
      this.panel.setProgressInfo(Deobfuscator$sources$Release.a(-495614427102324L), Deobfuscator$sources$Release.a(-495635901938804L), 0.0F, 0.0F);
      if (video == null) {
         this.panel.setTitle(Deobfuscator$sources$Release.a(-495640196906100L));
      } else {
         this.panel.setTitle(video.getTitle());
         this.panel.setSubtitle(this.buildSubtitle(video));
         // Thumbnail loading receives the video's channel value and the current theme's
         // placeholder.
         this.panel.loadThumbnail(video.getChannel(), this.themeManager.getTheme().getThumbnailPlaceholder());
      }
   }

   /**
    * Builds one QueueVideo for each entry returned by getOrPlaceholders. Each entry whose id
    * equals currentId is flagged as current, so repeated ids of the current video are all flagged.
    * Autoplay permission is read only at bind time.
    */
   private final void bindQueue(String currentId, List<String> videoIds) {
      final ArrayList<QueueVideo> queue = new ArrayList<>();
      Iterator<Video1> iterator = this.repository.getOrPlaceholders(videoIds).iterator();

      while(iterator.hasNext()) {
         Video1 video = iterator.next();
         queue.add(new QueueVideo(video, Equality.areEqual(video.getId(), currentId)));
      }

      this.panel.setQueue(queue, this.autoPlayManager.isAutoPlayAllowed());
   }

   /**
    * The current video is bound before the queue, and both read the repository afresh on every
    * call.
    */
   @Override
   public void bind(String currentId, List<String> queueIds) {
      this.bindCurrent(currentId);
      this.bindQueue(currentId, queueIds);
   }

   @Override
   public void onMiniNextClicked() {
      this.player.next();
   }

   /**
    * A queue tap hands the tapped video's id to the player's loadUrl.
    */
   @Override
   public void onQueueVideoClicked(QueueVideo queueVideo) {
      this.player.loadUrl(queueVideo.getVideo().getId());
   }

   @Override
   public void onQueueVideoRemoved(QueueVideo queueVideo) {
      this.player.setSubtitleUrl(queueVideo.getVideo().getId());
   }

   @Override
   public void onNextClicked() {
      this.player.next();
   }

   /**
    * Toggles based on the player's own state. The icon is not changed here; it is refreshed when
    * the player calls PanelListener.onPlay.
    */
   @Override
   public void onPlayPauseClicked() {
      if (this.player.isPlaying()) {
         this.player.pause();
      } else {
         this.player.play();
      }

   }

   @Override
   public void onPreviousClicked() {
      this.player.previous();
   }

   /**
    * Unregisters exactly what attach added. Afterwards the panel no longer follows player events
    * or theme changes until attach runs again.
    */
   @Override
   public void detach() {
      this.player.removePlaybackListener(this.panelListener);
      this.player.removeProgressListener(this.progressListener);
      this.themeManager.removeListener(this.themeListener);
   }

   /**
    * Turns a 0..1 fraction into a position. Example: 0.25 with a duration of 200000 gives 50000.
    * The product is a float and is truncated toward zero by the cast.
    */
   @Override
   public void seekTo(float fraction) {
      this.player.seekTo((long)(fraction * this.player.getDuration()));
   }

   @Override
   public void onMiniPlayPauseClicked() {
      if (this.player.isPlaying()) {
         this.player.pause();
      } else {
         this.player.play();
      }

   }

   /**
    * The expanded panel swaps the play button for the secondary button; onCollapsed reverses the
    * swap.
    */
   @Override
   public void onExpanded() {
      this.panel.hidePlayButton();
      this.panel.showSecondaryButton();
   }

   @Override
   public void attach() {
      // Listeners are registered before the icon and theme refresh, so the panel starts from the
      // current player state and then follows later changes.
      this.player.addPlaybackListener(this.panelListener);
      this.player.addProgressListener(this.progressListener);
      this.themeManager.addListener(this.themeListener);
      this.updatePlayIcon();
      applyThemeDefault(this, null, 1, null);
   }

   @Override
   public void onCollapsed() {
      this.panel.hideSecondaryButton();
      this.panel.showPlayButton();
      this.updatePlayIcon();
   }

   @Override
   public void stop() {
      this.player.stop();
   }

   /**
    * Shows the pause icon while playing and the play icon otherwise, sending the same id to both
    * the play slot and the loop slot.
    */
   public final void updatePlayIcon() {
      int icon;
      if (this.player.isPlaying()) {
         icon = this.pauseIcon;
      } else {
         icon = this.playIcon;
      }

      this.panel.setPlayIcon(icon);
      this.panel.setLoopIcon(icon);
   }

   /**
    * Handles only onPlay, and each such callback re-reads the player state through updatePlayIcon.
    */
   public static final class PanelListener implements PlaybackControls.FloatingManagerListener {
      final PlayerSlidingPanelPresenter presenter;

      PanelListener(PlayerSlidingPanelPresenter presenter) {
         this.presenter = presenter;
      }

      @Override
      public void onPlay() {
         this.presenter.updatePlayIcon();
      }
   }

   public static final class ProgressListener implements PlaybackControls.ProgressListener {
      final PlayerSlidingPanelPresenter presenter;

      ProgressListener(PlayerSlidingPanelPresenter presenter) {
         this.presenter = presenter;
      }

      /**
       * Times arrive in milliseconds and are shown in whole seconds, so 125400 ms becomes 125 s.
       * The fill fraction uses float division, so a zero duration gives NaN or Infinity rather
       * than an exception.
       */
      @Override
      public void onProgress(long positionMs, long durationMs, float loadedFraction) {
         PlayerSlidingPanelPresenter.TimeFormatter timeFormatter = PlayerSlidingPanelPresenter.formatter;
         String position = timeFormatter.formatDuration(positionMs / 1000L);
         String duration = timeFormatter.formatDuration(durationMs / 1000L);
         this.presenter.panel.setProgressInfo(position, duration, (float)positionMs / (float)durationMs, loadedFraction);
      }
   }

   /**
    * On every theme change it re-reads themeManager's current theme and recolors the panel.
    */
   public static final class ThemeListener implements ThemeManager.ThemeChangeListener {
      final PlayerSlidingPanelPresenter presenter;

      ThemeListener(PlayerSlidingPanelPresenter presenter) {
         this.presenter = presenter;
      }

      @Override
      public void onThemeChanged() {
         PlayerSlidingPanelPresenter.applyThemeDefault(this.presenter, null, 1, null);
      }
   }

   public static final class TimeFormatter {
      private TimeFormatter() {
      }

      // formats a duration given in seconds
      public final String formatDuration(long seconds) {
         // This text is returned for negative input and is also appended wherever no zero pad is
         // needed.
         String defaultText = Deobfuscator$sources$Release.a(-495502757952628L);
         if (seconds < 0L) {
            return defaultText;
         } else {
            // Minutes wrap at 60 so they fit under the hour field. Example: 75 gives 1 minute and
            // 15 seconds with no pad, while 3725 gives 1 hour, 2 minutes and 5 seconds, with both
            // of the last two padded.
            int minutes = (int)(seconds / 60L) % 60;
            int secs = (int)(seconds % 60L);
            if (seconds < 3600L) {
               StringBuilder builder = new StringBuilder();
               builder = builder.append(String.valueOf(minutes)).append(Deobfuscator$sources$Release.a(-495507052919924L));
               String padding = defaultText;
               if (secs < 10) {
                  padding = Deobfuscator$sources$Release.a(-495532822723700L);
               }

               return builder.append(padding).append(secs).toString();
            } else {
               // Hours are not wrapped, so 90000 seconds shows 25 hours.
               int hours = (int)(seconds / 3600L);
               StringBuilder builder = new StringBuilder();
               builder = builder.append(String.valueOf(hours)).append(Deobfuscator$sources$Release.a(-495524232789108L));
               String padding;
               if (minutes < 10) {
                  padding = Deobfuscator$sources$Release.a(-495687441546356L);
               } else {
                  padding = defaultText;
               }

               builder = builder.append(padding).append(minutes).append(Deobfuscator$sources$Release.a(-495678851611764L));
               if (secs < 10) {
                  padding = Deobfuscator$sources$Release.a(-495704621415540L);
               } else {
                  padding = defaultText;
               }

               return builder.append(padding).append(secs).toString();
            }
         }
      }

      // coarse age between two timestamps, counting months as 31 days
      public final String formatRelative(long time, long now) {
         // The absolute difference is used, so a time after now reads the same as one the same
         // distance before it.
         long elapsed = Math.abs(time - now);
         TimeUnit unit = TimeUnit.MILLISECONDS;
         long seconds = unit.toSeconds(elapsed) % 60L;
         long minutes = unit.toMinutes(elapsed) % 60L;
         long hours = unit.toHours(elapsed) % 24L;
         // Days wrap at 31 and months at 12, but years divide days by 365. Example: 40 days gives
         // days 9 and months 1, so the months branch prints 1. 364 days gives months 11 and years
         // 0.
         long days = unit.toDays(elapsed) % 31L;
         long months = unit.toDays(elapsed) / 31L % 12L;
         long years = unit.toDays(elapsed) / 365L;
         String result;
         // The first branch whose larger units are all zero is taken. Under an hour prints minutes
         // and seconds, under a day prints hours and minutes, and longer gaps print days, months
         // or years alone.
         if (years == 0L && months == 0L && days == 0L && hours == 0L) {
            result = minutes + Deobfuscator$sources$Release.a(-495464103246964L) + seconds + Deobfuscator$sources$Release.a(-495330959260788L);
         } else if (years == 0L && months == 0L && days == 0L) {
            result = hours + Deobfuscator$sources$Release.a(-495373908933748L) + minutes + Deobfuscator$sources$Release.a(-495369613966452L);
         } else if (years == 0L && months == 0L) {
            result = days + Deobfuscator$sources$Release.a(-495541412658292L);
         } else if (years == 0L) {
            result = months + Deobfuscator$sources$Release.a(-495584362331252L);
         } else {
            result = years + Deobfuscator$sources$Release.a(-495494168018036L);
         }

         return result;
      }
   }
}
