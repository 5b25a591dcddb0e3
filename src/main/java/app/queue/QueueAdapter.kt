/*
 * Adapter for queue rows that keeps one selected row, identified by its position. Selecting a row
 * first clears the old one, then marks the new one, and calls p(1) on each. The value 1 is the
 * payload that SongItem.f checks for.
 */
package app.queue

import Ba.f_2
import android.util.Log
import app.model.Playlist
import app.strings.StringDecoder
import kotlin.math.max

class QueueAdapter(private val listener: ItemListener) : f_2() {
    var selectedPosition = 0

    fun playItem(item: SongItem) {
        clearSelectedItem()
        // max clamps a negative result such as -1 to 0, so an item that is not found selects the
        // first row.
        val pos = max(0, M(item))
        selectedPosition = pos
        item.setSelected2(true)
        item.p(1)
    }

    fun playAt(position: Int) {
        try {
            playItem(this.N(position) as SongItem)
        } catch (e: IndexOutOfBoundsException) {
            selectedPosition = 0
            Log.e(StringDecoder.decode(-324888924558888L), StringDecoder.decode(-324979118872104L) + e.message)
        }
    }

    fun clearSelectedItem() {
        try {
            // The old row is read before the index is reset, and an out-of-range index still ends
            // at 0.
            val oldItem = N(selectedPosition) as SongItem
            selectedPosition = 0
            oldItem.setSelected2(false)
            oldItem.p(1)
        } catch (e: IndexOutOfBoundsException) {
            selectedPosition = 0
            Log.e(StringDecoder.decode(-325365665928744L), StringDecoder.decode(-325455860241960L) + e.message)
        }
    }

    fun setItems(playlist: Playlist): Boolean {
        // An empty playlist leaves the current rows untouched and returns false.
        if (playlist.songs.isNotEmpty()) {
            clear()
            // !! throws NullPointerException if any song entry is null.
            K(playlist.songs.map { SongItem(it!!, listener) })
            return true
        }
        return false
    }

    interface ItemListener {
        fun onItemClick(item: SongItem, position: Int)
        fun onItemLongClick(item: SongItem, position: Int)
    }
}
