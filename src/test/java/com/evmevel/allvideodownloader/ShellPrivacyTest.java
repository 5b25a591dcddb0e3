package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.milevik.allvideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The privacy-policy dialog on the home screen: shown until accepted; declining leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellPrivacyTest {

    @Before
    public void start() throws Exception {
        ShellStart.restart();
    }

    private static Dialog homeDialog() {
        Robolectric.buildActivity(MainActivity2.class).setup();
        ShellStart.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shownUntilAccepted() {
        Dialog dialog = homeDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.a6f);
        assertEquals(dialog.getContext().getString(R.string.sp), title.getText().toString());

        dialog.findViewById(R.id.am).performClick();
        assertFalse(dialog.isShowing());

        Dialog next = homeDialog();
        assertTrue(next == dialog || !next.isShowing());
    }

    @Test
    public void declineLeavesHomeAndAsksAgain() {
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ShellStart.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ie).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());

        Dialog again = homeDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
    }
}
