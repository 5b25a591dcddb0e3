package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    static final String PLAYLIST_A = Deobfuscator$sources$Release.a(-556087566630004L);
    static final String EMPTY = Deobfuscator$sources$Release.a(-1921736842902644L);

    @Test
    public void homePageListsServerCardsAssetCardsThenStoredVideos() throws Exception {
        FavSettingsStart.restart();
        online();
        store(new Video1("aaaaaaaaaaa", "Stored video", "", "", "", 5L, "", false));

        Activity activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        settle();
        HomeVideoListView home = homeOf(activity);
        List<Object> items = home.videosAdapter.getItems();

        // The configured ad row once, the two server playlist cards (their loads end empty at the
        // hidden address), the seven curated asset cards, then every stored video.
        List<Integer> titles = new ArrayList<>();
        int adRows = 0;
        for (Object item : items) {
            if (item instanceof VideoHorizontalCardViewModel) {
                titles.add(((VideoHorizontalCardViewModel) item).getPosition());
            }
            adRows += item instanceof AdsNativeRow ? 1 : 0;
        }
        assertEquals(ApplicationGraph.provider.provideAdsNativeManager().getConfiguredRows().size(), adRows);
        assertTrue(items.get(0) instanceof AdsNativeRow);
        assertEquals(Arrays.asList(R.string.ns, R.string.np), titles.subList(0, 2));
        assertEquals(new HashSet<>(Arrays.asList(R.string.nv, R.string.nr, R.string.nq, R.string.nt,
                R.string.nw, R.string.nu, R.string.no)), new HashSet<>(titles.subList(2, titles.size())));
        assertEquals("aaaaaaaaaaa", videoOf(items.get(items.size() - 1)).getVideoId());
        assertEquals(EMPTY, YApp.getMainComponent().getYoutubePlaylistManager().getResult(PLAYLIST_A).getStatus());

        // The list is on screen: the first strip shows its card title.
        RecyclerView list = home.findViewById(R.id.qn);
        assertEquals(activity.getString(R.string.ns),
                ((TextView) find(list, VideoHorizontalCardsView.class).findViewById(R.id.ado)).getText().toString());
    }

    @Test
    public void listIsRebuiltOnUpdatesOnlyWhileShown() throws Exception {
        FavSettingsStart.restart();
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        settle();
        HomeVideoListView home = homeOf(controller.get());
        YoutubePlaylistAssetsParser parser = YApp.getMainComponent().getYoutubePlaylistAssetsParser();

        store(new Video1("bbbbbbbbbbb", "Later video", "", "", "", 5L, "", false));
        parser.load(Arrays.asList("first update"), controller.get());
        settle();
        List<Object> shown = home.videosAdapter.getItems();
        assertEquals("bbbbbbbbbbb", videoOf(shown.get(shown.size() - 1)).getVideoId());

        controller.pause().stop().destroy();
        settle();
        parser.load(Arrays.asList("second update"), RuntimeEnvironment.getApplication());
        settle();
        assertSame(shown, home.videosAdapter.getItems());
    }

    /** A device with an internet connection. */
    static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    static void store(Video1 video) throws InterruptedException {
        YApp.getMainComponent().getVideoRepository().putAll(Arrays.asList(video));
        FavSettingsStart.awaitAsyncTasks();
    }

    static Video1 videoOf(Object item) {
        return item instanceof Video1 ? (Video1) item : ((VideosAdapter.VideoFullRowModel) item).getVideo();
    }

    static HomeVideoListView homeOf(Activity activity) {
        return find(activity.getWindow().getDecorView(), MainView.class).homeListView;
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            FavSettingsStart.awaitAsyncTasks();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
