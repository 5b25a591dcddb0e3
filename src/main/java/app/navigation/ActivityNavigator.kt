/*
 * Opens the now-playing, album or artist destination from the player, and does nothing unless the
 * activity is a MainActivity. Each method hides the bottom bar, collapses the bottom sheet if it
 * is expanded, and then navigates inside R.id.container. The album and artist methods pass the
 * current song's id under an extra key. bottomSheetBehavior() is force-unwrapped, so calling any
 * method before the sheet behavior exists throws NullPointerException.
 */
package app.navigation

import H0.B_2
import H0.a_2
import Q.d_2
import android.app.Activity
import app.player.PlayerController
import app.util.ActivityUtils
import code.yance.app.musicplayer.R
import code.yance.app.musicplayer.activities.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

object ActivityNavigator {

    fun openNowPlaying(activity: Activity) {
        if (activity is MainActivity) {
            activity.setBottomBarVisibility(false)
            val bottomSheetBehavior = activity.bottomSheetBehavior()!!
            // The sheet is collapsed only when it is fully expanded, so the destination is not
            // covered by the sheet.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                activity.collapseSheet()
            }
            // Now-playing gets null arguments and the value that B_2.a builds from an empty block.
            a_2.a(activity, R.id.container)
                .Q(R.id.nowPlayingFragment, null, B_2.a { })
        }
    }

    fun openAlbum(activity: Activity) {
        if (activity is MainActivity) {
            // The song is read before any UI change, and its albumId becomes the navigation
            // argument.
            val song = PlayerController.currentSong()

            // Clears the exit transition of the fragment being left, if there is one, so it leaves
            // without that transition.
            ActivityUtils.findFragment(activity, R.id.container)?.let {
                it.exitTransition = null
            }

            activity.setBottomBarVisibility(false)
            val bottomSheetBehavior = activity.bottomSheetBehavior()!!
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                activity.collapseSheet()
            }
            a_2.a(activity, R.id.container)
                .P(R.id.albumDetailFragment,
                    d_2.a("extra_album_id" to song.albumId))
        }
    }

    fun openArtist(activity: Activity) {
        if (activity is MainActivity) {
            // The artistId of the current song is the only argument the artist screen receives.
            val song = PlayerController.currentSong()

            ActivityUtils.findFragment(activity, R.id.container)?.let {
                it.exitTransition = null
            }

            activity.setBottomBarVisibility(false)
            val bottomSheetBehavior = activity.bottomSheetBehavior()!!
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                activity.collapseSheet()
            }
            a_2.a(activity, R.id.container)
                .P(R.id.artistDetailFragment,
                    d_2.a("extra_artist_id" to song.artistId))
        }
    }
}
