/*
 * A list row holder that looks up its six child views once in the constructor. On bind, it fills
 * and colors them only for stream items. Colors come from the current theme in AppSettings and are
 * resolved through ThemeColors against the row's context.
 */
package com.milevik.app;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.milevik.app.ThemeColors;
import app.core.AbstractThemeBase;
import core.BaseInfoViewHolder;
import app.core.ViewContext;
import items.StreamItem;

import org.schabi.newpipe.extractor.InfoItem;

public class InfoItemViewHolder extends BaseInfoViewHolder {
    public AppCompatTextView countView;
    public final ImageView badgeView;
    public AppCompatTextView infoView;
    public final AppCompatTextView subtitleView;
    public final TextView titleView;
    public ImageView thumbnailIconView;
    public InfoItemViewHolder(ViewContext context, ViewGroup group) {
        // The layout and view ids are fixed resource ids. Each findViewById result relies on the
        // layout given to the superclass containing that id.
        super(context, 2131558504, group);
        this.titleView = itemView.findViewById( 2131362798);
        this.badgeView = itemView.findViewById(2131362470);
        this.subtitleView = itemView.findViewById(2131362792);
        this.thumbnailIconView = itemView.findViewById(2131362485);
        this.infoView = itemView.findViewById( 2131362484);
        this.countView = itemView.findViewById( 2131362795);
    }

    @Override
    public void bind(InfoItem item, Object obj) {
        super.bind(item,obj);
        // Items that are not a StreamItem get only the superclass binding. Their title, badge and
        // colors are left as they were, including anything set by an earlier bind on this holder.
        if (item instanceof StreamItem) {
            StreamItem streamItem = (StreamItem) item;
            titleView.setText(streamItem.getTitle());
            // 0 and 8 are View.VISIBLE and View.GONE, so a missing badge also gives up its space
            // in the row.
            badgeView.setVisibility(streamItem.hasBadge() ? 0 : 8);
            AbstractThemeBase theme = AppSettings.settings.getColorScheme().getTheme();
            int colorRes = theme.getDividerRes();
            int colorRes2 = theme.getHintRes();
            int colorRes3 = theme.getStrokeRes();
            // The divider color goes to the subtitle and the icon tint, the stroke color to the
            // row background, and the hint color to the info, count and title text.
            int color = ThemeColors.getColor(itemView.getContext(), colorRes);
            int color2 = ThemeColors.getColor(itemView.getContext(), colorRes2);
            int color3 = ThemeColors.getColor(itemView.getContext(), colorRes3);

            subtitleView.setTextColor(color);
            thumbnailIconView.setColorFilter(color);
            itemView.setBackgroundColor(color3);
            infoView.setTextColor(color2);
            countView.setTextColor(color2);
            titleView.setTextColor(color2);
        }
    }
}
