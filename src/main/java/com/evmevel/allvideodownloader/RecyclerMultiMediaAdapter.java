/*
 * Binds MediaItem rows with a checkable icon, a name cut from the URL, and a size and description
 * line. Checked state lives in selectedItems, so every rebind re-reads it. Toggling updates that
 * list and tells the SelectionListener whether everything is selected. Each bind also queries
 * MediaDatabaseHelper to see if the URL is already stored, which decides a badge, a margin and
 * another view.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milevik.allvideodownloader.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class RecyclerMultiMediaAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    public SelectionListener selectionListener;

    /**
     * getSelectedItems hands this list out directly, and contains and remove rely on MediaItem
     * equality.
     */
    public List<MediaItem> selectedItems = new ArrayList<>();

    public interface SelectionListener {
        void onSelectionChanged(boolean isSelectAll);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void addToSelection(MediaItem item) {
        // Skips items already present, so repeated toggles never duplicate an entry.
        if (!selectedItems.contains(item)) {
            selectedItems.add(item);
        }
    }

    public void removeFromSelection(MediaItem item) {
        selectedItems.remove(item);
    }

    public List<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    public void clearSelection() {
        selectedItems.clear();
        // A full refresh makes convert re-run and uncheck every visible icon.
        notifyDataSetChanged();
    }

    public void selectAll() {
        selectedItems.clear();
        selectedItems.addAll(getData());
        notifyDataSetChanged();
    }

    public RecyclerMultiMediaAdapter(Context context, List<MediaItem> mediaList) {
        super(R.layout.hr, mediaList);
    }

    @Override
    public void convert(final BaseViewHolder helper, final MediaItem item) {
        final ToggleImageView fileIcon = helper.getView(R.id.sr);
        // Checked state is taken from selectedItems on each bind, because recycled holders keep
        // the previous row's icon.
        fileIcon.setChecked(selectedItems.contains(item));
        fileIcon.setOnClickListener(
            new ToggleListener(this, fileIcon, item));
        boolean isMediaSaved = isMediaSaved(mContext, item.url);
        // View ss is visible only on the first row, and only when its URL is not stored.
        int viewVisibility = helper.getLayoutPosition() == 0 && !isMediaSaved ? View.VISIBLE
            : View.GONE;
        helper.setGone(R.id.ss, viewVisibility == View.VISIBLE);
        String extension = MimeTypeMap.getFileExtensionFromUrl(item.url);
        String filename = getFileNameFromUrl(item.url);
        if (!TextUtils.isEmpty(extension)) {
            // For "…/clip.mp4" the extension is "mp4", so "clip.mp4" becomes "clip"; replace
            // removes every ".mp4" in the name.
            filename = filename.replace("." + extension, "");
        }
        helper.setText(R.id.a8e, filename);
        final TextView sub = helper.getView(R.id.a8l);
        // Positive sizes are formatted, zero and negative sizes each get their own string
        // resource.
        if (item.size > 0) {
            sub.setText(formatFileSize(item.size));
        } else if (item.size == 0) {
            sub.setText(R.string.a2r);
        } else {
            sub.setText(R.string.px);
        }
        if (!TextUtils.isEmpty(item.description)) {
            // The description is appended to whatever size text was set above.
            sub.setText(sub.getText() + "   |   " + item.description);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sub.getLayoutParams();
        // A stored item gets a 1 dp top margin and an unstored one gets 7 dp.
        layoutParams.topMargin = dpToPx(mContext, isMediaSaved ? 1 : 7);
        boolean layoutFrequentlyUsedVisibility = isMediaSaved;
        helper.setGone(R.id.a8m, layoutFrequentlyUsedVisibility);
        helper.itemView.setOnClickListener(new ItemClickListener(fileIcon));
    }

    public void onItemToggled(final ToggleImageView fileIcon, MediaItem item, View view) {
        // Reads the icon's checked state, which has already been flipped by the time this runs.
        if (fileIcon.isChecked()) {
            addToSelection(item);
        } else {
            removeFromSelection(item);
        }
        if (selectionListener != null) {
            // Reports true once the selection count reaches the data size.
            selectionListener.onSelectionChanged(
                selectedItems.size() >= getData().size());
        }
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, so 7 dp at density 2.75 gives
        // 19.25 + 0.5, which truncates to 19.
        return (int) (dp * scale + 0.5F);
    }

    public static boolean isMediaSaved(Context context, String url) {
        // Opens a database and runs a query per call, and convert calls this for every bound row.
        SQLiteDatabase db = new MediaDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.query("TABLE_MEDIA", null, "media_url=?",
            new String[]{url}, null, null, null);
        boolean isSaved = cursor.getCount() > 0;
        cursor.close();
        db.close();
        return isSaved;
    }

    public static String formatFileSize(long size) {
        // Integer division picks the largest unit of at least 1, so 1,572,864 bytes gives "1.5M",
        // 1536 gives "2K" after HALF_UP, and 500 gives "500B".
        if (size / 1073741824L >= 1) {
            return new BigDecimal(size / 1024.0F / 1024.0F / 1024.0F).setScale(2,
                RoundingMode.HALF_UP).floatValue() + "G";
        }
        if (size / 1048576L >= 1) {
            return new BigDecimal(size / 1024.0F / 1024.0F).setScale(2, RoundingMode.HALF_UP)
                .floatValue() + "M";
        }
        if (size / 1024L >= 1) {
            return new BigDecimal(size / 1024.0F).setScale(0, RoundingMode.HALF_UP).intValue() + "K";
        }
        return size + "B";
    }

    public static String getFileNameFromUrl(String url) {
        // URLUtil.guessFileName builds the name from the URL, with the URL's own extension passed
        // as the last argument.
        return URLUtil.guessFileName(url, "Media", MimeTypeMap.getFileExtensionFromUrl(url));
    }
}
