package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;

import com.milevik.allvideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The detail screen as the row menu opens it: three fields, and copy on tap. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    @Test
    public void tappingTitleAndIdCopiesThemWithAToast() throws Exception {
        YApp app = VideoStart.restartWithVideos();
        VideoDetailActivity.Companion.start(app, "vid00000001");
        VideoDetailActivity detail = VideoStart.openStarted(VideoDetailActivity.class);
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);

        detail.getTitleView().performClick();
        assertEquals("First video", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.title_copied), ShadowToast.getTextOfLatestToast());

        detail.getUrlView().performClick();
        assertEquals("vid00000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.video_id_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherVideoLoadingElsewhereDoesNotReplaceTheOneShown() throws Exception {
        YApp app = VideoStart.restartWithVideos();
        VideoDetailActivity.Companion.start(app, "vid00000001");
        VideoDetailActivity detail = VideoStart.openStarted(VideoDetailActivity.class);

        VideoManagerImpl.notifyListeners("vid00000002", VideoStart.SECOND);

        assertEquals("First video", detail.getTitleView().getText().toString());
    }
}
