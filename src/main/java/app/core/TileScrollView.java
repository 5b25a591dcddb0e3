/*
 * Horizontal scroller that inflates R.layout.ba into itself and puts tile views in its R.id.onJoin
 * LinearLayout. setTiles replaces the current tiles, sorts lists of TileCards by sortIndex and
 * tints each card with MainActivity2.colors.cardColor. A view that cannot be added is detached
 * from its old parent and added again.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.milevik.app.MainActivity2;
import com.milevik.app.R;
import com.milevik.app.TileCard;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class TileScrollView extends HorizontalScrollView {

    public View inflatedView;
    public final LinearLayout tileContainer;
    public Context context;

    public TileScrollView(Context context, AttributeSet attrs, int defaultStyleAttribute) {
        super(context, attrs, defaultStyleAttribute);
        this.context = context;

        this.inflatedView = View.inflate(context, R.layout.ba, this);
        this.tileContainer = (LinearLayout) inflatedView.findViewById(R.id.onJoin);
    }

    public TileScrollView(Context context, AttributeSet attrs, int defaultStyleAttribute, int mask, Object marker) {
        // Bit 2 drops the attributes and bit 4 uses default style 0; marker is ignored.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defaultStyleAttribute);
    }

    public final void setTiles(List<? extends View> tiles) {
        this.tileContainer.removeAllViews();
        try {
            // Only the first tile is checked. An empty list throws here, the exception is caught,
            // and the container stays empty. The sort works in place, so the caller's list is
            // reordered, and pairs that are not both TileCards compare as equal.
            if (tiles.get(0) instanceof TileCard) {
                Collections.sort(tiles, (Comparator) (new Comparator<View>() {
                    public int compareTiles(View a, View b) {
                        if (a instanceof TileCard && b instanceof TileCard) {
                            return ((TileCard) a).sortIndex - ((TileCard) b).sortIndex;
                        } else {
                            return 0;
                        }
                    }

                    @Override
                    public int compare(View view1, View view2) {
                        return compareTiles(view1, view2);
                    }
                }));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        for (View view : tiles) {
            try {
                if (view instanceof TileCard) {
                    TileCard tileCard = (TileCard) view;
                    tileCard.cardView.setCardBackgroundColor(MainActivity2.colors.cardColor);
                }
                this.tileContainer.addView(view);
            } catch (Exception e) {
                // One common cause of failure is a view that still has a parent. Clearing that
                // whole parent, siblings included, frees the view for the retry.
                if (view.getParent() != null) {
                    ViewGroup parentView = (ViewGroup) view.getParent();
                    parentView.removeAllViews();
                }
                this.tileContainer.addView(view);
            }
        }
    }
}
