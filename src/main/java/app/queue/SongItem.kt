/*
 * A single queue row bound to a SongData, holding its selected flag on the item so that rebinding
 * can restore it. e binds the cover, title, album, duration, click handlers and selection. When
 * the payloads contain 1, f reapplies only the selection and skips the full rebind. setSelected2
 * only stores the flag, so the adapter has to request a rebind to show it.
 */
package app.queue

import Ba.g_2
import Ba.h_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.model.SongData
import app.util.DurationFormatter
import com.milevik.app.MainActivity2
import com.milevik.app.R

class SongItem(val song: SongData, val listener: QueueAdapter.ItemListener) : h_2() {
    private var selected = false

    override fun e(holder: g_2, position: Int) {
        // The cover loads only when coverUrl is non-null; otherwise the image view is not touched.
        song.coverUrl?.let {
            loadImage(it).into(holder.x().findViewById<ImageView>(R.id.iv_cover))
        }

        holder.x().findViewById<TextView>(R.id.tv_track_title).text = song.title

        val currentFragment = MainActivity2.currentFragment
        // With no album, the album line is hidden and the title may use two lines.
        if (song.album == null) {
            holder.x().findViewById<TextView>(R.id.tv_album).visibility = View.GONE
            holder.x().findViewById<TextView>(R.id.tv_track_title).maxLines = 2
        } else {
            holder.x().findViewById<TextView>(R.id.tv_album).text = song.album
            holder.x().findViewById<TextView>(R.id.tv_album).visibility = View.VISIBLE
        }
        holder.x().findViewById<TextView>(R.id.tv_track_length).text = DurationFormatter.format(song.duration)

        // Both callbacks capture the position passed to this bind.
        holder.x().setOnClickListener {
            listener.onItemClick(
                this,
                position,
            )
        }
        holder.x().setOnLongClickListener {
            listener.onItemLongClick(
                this,
                position,
            )
            // Returning true marks the long press as consumed.
            true
        }

        holder.x().isSelected = selected
    }

    override fun f(holder: g_2, position: Int, payloads: List<Any>) {
        if (payloads.contains(1)) {
            holder.x().isSelected = selected
            return
        }
        // Any other payload falls back to the parent's handling.
        super.f(holder, position, payloads)
    }

    override fun j(): Int {
        return R.layout.item_in_queue
    }

    fun setSelected2(sel: Boolean) {
        selected = sel
    }

    companion object
}
