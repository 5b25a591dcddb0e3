/*
 * Builds and holds the app's main object graph. Builder.build fills in default modules, the
 * private constructor runs initialize, and the getters then return the fields that initialize set.
 * initialize creates every dependency eagerly and in a fixed order, because later factories take
 * earlier results as arguments; for example, videoRepository feeds favorites, playlist import,
 * search, the video manager and the YouTube playlist manager. Nothing is created lazily or
 * recreated, so every caller of one component shares the same managers.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Every field is written only in initialize and only read by the getters, so no getter builds
 * anything.
 */
public final class DaggerMainComponent implements MainComponent {
   private YApp app;
   private DeviceManager deviceManager;
   private VideoRepository videoRepository;
   private FavoriteManager favoriteManager;
   private PlaylistRepository playlistRepository;
   private PlaylistImportManager playlistImportManager;
   private SearchManager searchManager;
   private VideoManagerImpl videoManager;
   private PlayerManager playerManager;
   private YoutubePlaylistAssetsParser youtubePlaylistAssetsParser;
   private YoutubePlaylistAssetsManager youtubePlaylistAssetsManager;
   private YoutubePlaylistManager youtubePlaylistManager;
   private YtDownloader downloader;

   public static Builder builder() {
      return new Builder();
   }

   /**
    * Each factory is created and asked for its value once, so every field holds a single instance
    * for the life of this component. The order is required: app must exist before the factories
    * that take it, and videoRepository and playlistRepository must exist before the managers that
    * wrap them.
    */
   private void initialize(Builder builder) {
      this.app = MainModule_ProvideTubeApplicationFactory.create(builder.mainModule).get();
      this.deviceManager = DeviceModule_ProvideDeviceManagerFactory.create(builder.deviceModule, this.app).get();
      this.videoRepository = VideoModule_ProvideVideoRepositoryFactory.create(builder.videoModule, this.app).get();
      this.favoriteManager = FavoriteModule_ProvideFavoriteManager$app_youtube_releaseFactory.create(builder.favoriteModule, this.app, this.videoRepository).get();
      this.playlistRepository = PlaylistModule_ProvidePlaylistRepositoryFactory.create(builder.playlistModule, this.app).get();
      this.playlistImportManager = PlaylistImportModule_ProvidePlaylistImportManagerFactory.create(builder.playlistImportModule, this.playlistRepository, this.videoRepository).get();
      // suggestionApi is kept only as a local: it is passed into the search manager and is not
      // exposed by any getter.
      YoutubeSuggestionApi suggestionApi = SearchModule_ProvideYoutubeSuggestionApi$app_youtube_releaseFactory.create(builder.searchModule).get();
      this.searchManager = SearchModule_ProvideSearchManager$app_youtube_releaseFactory.create(builder.searchModule, this.app, suggestionApi, this.videoRepository).get();
      this.videoManager = VideoModule_ProvideGetMetadataManagerFactory.create(builder.videoModule, this.videoRepository).get();
      // The player manager's last dependency is passed as null.
      this.playerManager = PlayerModule_ProvidePlayerManagerFactory.create(builder.playerModule, this.app, this.deviceManager, null).get();
      this.youtubePlaylistAssetsParser = YoutubePlaylistAssetsModule_ProvideYoutubePlaylistAssetsParserFactory.create(builder.youtubePlaylistAssetsModule, this.app).get();
      // Reads the SIM country ISO through the static YApp.context rather than this.app. The
      // ISO string can be empty when no SIM is present.
      this.youtubePlaylistAssetsManager = YoutubePlaylistAssetsModule_ProvideYoutubePlaylistAssetsManagerFactory.create(builder.youtubePlaylistAssetsModule, ((TelephonyManager) YApp.context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso()).get();
      this.youtubePlaylistManager = YoutubePlaylistModule_ProvideYoutubePlaylistManagerFactory.create(builder.youtubePlaylistModule, this.videoRepository).get();
      // The downloader is built with ApplicationGraph.provider's OkHttp client rather than through
      // a builder module, so no module default affects it.
      this.downloader = new YtDownloaderImpl(ApplicationGraph.provider.provideOkHttpClient(), new DownloadPathManagerImpl());
   }

   @Override
   public DeviceManager getDeviceManager() {
      return this.deviceManager;
   }

   @Override
   public PlayerManager getPlayerManager() {
      return this.playerManager;
   }

   @Override
   public YoutubePlaylistAssetsParser getYoutubePlaylistAssetsParser() {
      return this.youtubePlaylistAssetsParser;
   }

   @Override
   public YoutubePlaylistAssetsManager getYoutubePlaylistAssetsManager() {
      return this.youtubePlaylistAssetsManager;
   }

   @Override
   public VideoRepository getVideoRepository() {
      return this.videoRepository;
   }

   @Override
   public PlaylistImportManager getPlaylistImportManager() {
      return this.playlistImportManager;
   }

   @Override
   public PlaylistRepository getPlaylistRepository() {
      return this.playlistRepository;
   }

   @Override
   public YoutubePlaylistManager getYoutubePlaylistManager() {
      return this.youtubePlaylistManager;
   }

   @Override
   public VideoManagerImpl getVideoManager() {
      return this.videoManager;
   }

   @Override
   public SearchManager getSearchManager() {
      return this.searchManager;
   }

   @Override
   public FavoriteManager getFavoriteManager() {
      return this.favoriteManager;
   }

   /**
    * Private, so components come only from Builder.build, which makes every module except
    * mainModule non-null before initialize reads them.
    */
   private DaggerMainComponent(Builder builder) {
      this.initialize(builder);
   }

   /**
    * Always returns null; no app object is kept behind this accessor.
    */
   @Override
   public Object getAppObject() {
      return null;
   }

   @Override
   public YtDownloader getDownloader() {
      return this.downloader;
   }

   /**
    * Holds the modules that initialize reads. Only mainModule has a setter; the others are always
    * the defaults created in build.
    */
   public static final class Builder {
      private FavoriteModule favoriteModule;
      private MainModule mainModule;
      private PlaylistModule playlistModule;
      private PlaylistImportModule playlistImportModule;
      private SearchModule searchModule;
      private DeviceModule deviceModule;
      private VideoModule videoModule;
      private PlayerModule playerModule;
      private YoutubePlaylistAssetsModule youtubePlaylistAssetsModule;
      private YoutubePlaylistModule youtubePlaylistModule;

      /**
       * Replaces each null module with a fresh default, nine in all. mainModule is not defaulted
       * here: it holds whatever setMainModule stored, or null if that was never called.
       */
      public MainComponent build() {
         if (this.favoriteModule == null) {
            this.favoriteModule = new FavoriteModule();
         }

         if (this.playlistModule == null) {
            this.playlistModule = new PlaylistModule();
         }

         if (this.playlistImportModule == null) {
            this.playlistImportModule = new PlaylistImportModule();
         }

         if (this.searchModule == null) {
            this.searchModule = new SearchModule();
         }

         if (this.deviceModule == null) {
            this.deviceModule = new DeviceModule();
         }

         if (this.videoModule == null) {
            this.videoModule = new VideoModule();
         }

         if (this.playerModule == null) {
            this.playerModule = new PlayerModule();
         }

         if (this.youtubePlaylistAssetsModule == null) {
            this.youtubePlaylistAssetsModule = new YoutubePlaylistAssetsModule();
         }

         if (this.youtubePlaylistModule == null) {
            this.youtubePlaylistModule = new YoutubePlaylistModule();
         }

         return new DaggerMainComponent(this);
      }

      /**
       * Returns this so the call can be chained before build.
       */
      public Builder setMainModule(MainModule mainModule) {
         this.mainModule = mainModule;
         return this;
      }

      private Builder() {
      }
   }
}
