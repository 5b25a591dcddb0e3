package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.milevik.allvideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The video store and the metadata fetch the rows rest on. */
@RunWith(RobolectricTestRunner.class)
public class VideoStoreTest {

    /** Records what VideoManagerImpl reports, in order. */
    private static final class Loaded implements VideoManagerListener {
        final List<String> ids = Collections.synchronizedList(new ArrayList<>());
        final List<Video1> videos = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void onVideoLoaded(String id, Video1 video) {
            ids.add(id);
            videos.add(video);
        }
    }

    @Test
    public void anUnknownVideoIsAPlaceholderUntilItsFetchEndsWithoutResult() throws Exception {
        VideoStart.restartWithVideos();
        Loaded loaded = new Loaded();
        VideoManagerImpl.addListener(loaded);
        try {
            Video1 placeholder = VideoManagerImpl.getVideoOrQueue("unknown0001");
            assertEquals("unknown0001", placeholder.getTitle());
            assertEquals(-1L, placeholder.getViewCount());

            // The metadata address is made of hidden parts, so the request cannot be built.
            VideoStart.waitUntil(() -> loaded.ids.contains("unknown0001"));
            assertNull(loaded.videos.get(loaded.ids.indexOf("unknown0001")));
            assertNull(YApp.getMainComponent().getVideoRepository().get("unknown0001"));
        } finally {
            VideoManagerImpl.removeListener(loaded);
        }
    }

    @Test
    public void aRowKeepsItsVideoWhenTheFetchEndsWithoutResult() throws Exception {
        YApp app = VideoStart.restartWithVideos();
        Loaded loaded = new Loaded();
        VideoManagerImpl.addListener(loaded);
        try {
            VideoRepository repository = YApp.getMainComponent().getVideoRepository();
            VideosActivity.launcher.launchWithVideos(app, Videos.fromRepository(Arrays.asList("unknown0002"), repository, "Fresh"));
            VideosActivity activity = VideoStart.openStarted(VideosActivity.class);
            VideoStart.waitUntil(() -> loaded.ids.contains("unknown0002"));
            VideoRow row = VideoStart.findAll(activity.findViewById(R.id.adz), VideoRow.class).get(0);

            assertEquals("unknown0002", row.titleView.getText().toString());
            row.onMenuItemClick(new RoboMenuItem(R.id.vh));
            assertTrue(YApp.getMainComponent().getFavoriteManager().contains("unknown0002"));
        } finally {
            VideoManagerImpl.removeListener(loaded);
        }
    }

    @Test
    public void theStoreAnswersFromMemoryWhenTheDatabaseCannotBeQueried() throws Exception {
        VideoStart.restartWithVideos();
        VideoRepository repository = YApp.getMainComponent().getVideoRepository();

        // The DAO's statements are hidden values; its background calls fail and memory serves.
        assertSame(VideoStart.FIRST, repository.get("vid00000001"));
        List<Video1> listed = repository.getOrPlaceholders(Arrays.asList("vid00000002", "unknown0003"));
        assertSame(VideoStart.SECOND, listed.get(0));
        assertEquals("unknown0003", listed.get(1).getTitle());
        assertTrue(repository.getAll().containsAll(Arrays.asList(VideoStart.FIRST, VideoStart.SECOND)));

        repository.clear();
        VideoStart.settle();
        assertTrue(repository.getAll().isEmpty());
    }
}
