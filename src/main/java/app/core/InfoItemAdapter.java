/*
 * RecyclerView adapter that shows InfoItem rows with an optional header before them and an
 * optional footer after them. When headerSupplier is set, item positions shift by one, and
 * getItemCount, getItemViewType and onBindViewHolder apply the same shift. View types combine the
 * item kind with the layout flags. onCreateViewHolder builds an InfoItemHolder for every type, and
 * binding happens only for holders that are InfoItemViewHolder instances.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.milevik.app.InfoItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.schabi.newpipe.extractor.InfoItem;

public class InfoItemAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public final ViewContext viewContext;
    public final List<InfoItem> items;
    public boolean useAlternateLayout = false;
    public boolean useGridLayout = false;
    public boolean hasFooterItem = false;
    /**
     * Any non-null value turns on the header row at position 0; only its presence is checked here.
     */
    public Supplier headerSupplier = null;

    public InfoItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.viewContext = new ViewContext(context);
        this.items = new ArrayList<>();
    }


    /**
     * Appends after the existing items. For example, with a header and 3 items, adding 2 inserts
     * positions 4 and 5, and a footer is then reported as moved from 4 to 6.
     */
    public void addItems(List<InfoItem> newItems) {
        // A null list is ignored and nothing is notified.
        if (newItems == null) return;
        int offset = getItemOffset();
        items.addAll(newItems);
        notifyItemRangeInserted(offset, newItems.size());
        if (hasFooterItem) {
            notifyItemMoved(offset, getItemOffset());
        }
    }

    public void clearItems() {
        // Skips the change notification when the list is already empty.
        if (items.isEmpty()) return;
        items.clear();
        notifyDataSetChanged();
    }

    public List<InfoItem> getItems() {
        return items;
    }

    public boolean hasHeader() {
        return headerSupplier != null;
    }

    /**
     * Position just past the last item, where the footer sits when present.
     */
    public final int getItemOffset() {
        return items.size() + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        // Items plus one row each for a header and a footer; 3 items with both gives 5.
        int count = items.size();
        if (hasHeader()) count++;
        if (hasFooterItem) count++;
        return count;
    }

    // 0 is the header, 1 the footer; item types pick a grid, alternate or plain layout
    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) return 0;
        if (hasHeader()) position -= 1;
        // With the header shift removed, an index equal to items.size() can only be the footer.
        if (position == items.size() && hasFooterItem) return 1;

        InfoItem infoItem = items.get(position);

        // Streams use 256 to 258, channels 512 to 514, playlists 768 to 770 and comments 1024 to
        // 1025. The grid flag takes precedence over the alternate flag, and comments have no grid
        // type.
        switch (infoItem.getInfoType()) {
            case COMMENT:
                return (useAlternateLayout) ? 1024 : 1025;
            case CHANNEL:
                return (useGridLayout)
                        ? 514
                        : useAlternateLayout ? 512 : 513;
            case PLAYLIST:
                return (useGridLayout)
                        ? 770
                        : (useAlternateLayout)
                                ? 768
                                : 769;
            case STREAM:
                return (useGridLayout)
                        ? 258
                        : (useAlternateLayout)
                                ? 256
                                : 257;
            default:
                // Any other info type yields -1.
                return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        final ViewGroup parent, final int viewType
    ) {
        // viewType is not consulted, so every row, including header and footer, gets the same
        // holder class.
        return new InfoItemHolder(viewContext, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        if (holder instanceof InfoItemViewHolder) {
            InfoItemViewHolder itemViewHolder = (InfoItemViewHolder) holder;
            // Removes the header shift before indexing items.
            int index = hasHeader() ? position - 1 : position;
            itemViewHolder.bind(items.get(index), null);
        }
    }
}
