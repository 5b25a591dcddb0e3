/*
 * Card view that shows one AdsNativeRow. setAdsNativeRow styles the card, icon, title and action
 * button from the row's resource ids and hands the row to a presenter. Taps on the card and on the
 * button both go to presenter.onActionClick, which calls back into ContractImpl.openUrl to launch
 * a view intent. In the layout editor a do-nothing presenter is used instead, so previews do not
 * reach YApp. For one kind of row, the content container is replaced by an AdsBrowserView.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class AdsNativeRowView extends FrameLayout {
    private final CardView cardView;
    private final ImageView iconView;
    private final TextView titleView;
    private final AppCompatButton actionButton;
    private final FrameLayout contentContainer;
    public final AdsNativeRowPresenter presenter;
    public static final LayoutParamsFactory layoutParamsFactory = new LayoutParamsFactory();
    /**
     * Assigned first in the constructor because findChildView reads it. View.inflate with this as
     * root returns this view, so lookups search this view's own tree.
     */
    private View rootView;

    public AdsNativeRowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, Object marker) {
        this(context, (defStyleRes & 2) != 0 ? null : attrs, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
    }

    private <T extends View> T findChildView(int viewId) {
        return rootView.findViewById(viewId);
    }

    private ContractImpl createContract() {
        return new ContractImpl(this);
    }

    /**
     * isInEditMode is true in design-time previews, where YApp.companion.getComponent() would be
     * called outside a running app.
     */
    private AdsNativeRowPresenter createPresenter() {
        if (isInEditMode()) {
            return new EmptyAdsNativeRowPresenter();
        }
        AdsNativeRowViewContract contract = createContract();
        return new AdsNativeRowViewPresenter(contract, YApp.companion.getComponent().getAppObject());
    }

    /**
     * setRow runs first, so a click right after this call acts on the new row.
     */
    public final void setAdsNativeRow(AdsNativeRow row) {
        presenter.setRow(row);
        cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), row.getBackgroundColorRes()));
        titleView.setTextColor(ContextCompat.getColor(getContext(), row.getTextColorRes()));
        // View.setBackgroundTintList exists only from API 21, so older devices keep the button's
        // default tint.
        if (Build.VERSION.SDK_INT >= 21) {
            actionButton.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), row.getButtonTintRes()));
        }
        iconView.setImageResource(row.getIconRes());
        titleView.setText(row.getTextRes());
        contentContainer.getChildAt(0);
        // The container is swapped only for a matching kind. If a row of another kind is set
        // later, any earlier AdsBrowserView stays in place.
        if (StringUtils2.areEqual(row.getKind(), AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-271009112358004L), Deobfuscator$sources$Release.a(-271017702292596L)))) {
            contentContainer.removeAllViews();
            Context context = getContext();
            FrameLayout frame = contentContainer;
            // Passing 6 as defStyleRes sets bits 2 and 4, so AdsBrowserView's extra constructor
            // calls through with null attrs and defStyleAttr 0.
            frame.addView(new AdsBrowserView(context, null, 0, 6, null), 0, layoutParamsFactory.createLayoutParams());
        }
    }

    /**
     * The order matters: views are found before createPresenter, and the click listeners are
     * attached last, so they never see a null presenter.
     */
    public AdsNativeRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.rootView = View.inflate(context, R.layout.b8, this);
        this.cardView = findChildView(R.id.fd);
        this.iconView = findChildView(R.id.ff);
        this.titleView = findChildView(R.id.fe);
        this.actionButton = findChildView(R.id.fc);
        this.contentContainer = findChildView(R.id.fb);
        this.presenter = createPresenter();
        this.cardView.setOnClickListener(new RowCardClickListener(this));
        this.actionButton.setOnClickListener(new RowButtonClickListener(this));
    }

    /**
     * Keeps the row view so it can reach its Context to start activities and show toasts.
     */
    public static final class ContractImpl implements AdsNativeRowViewContract {
        final AdsNativeRowView rowView;

        ContractImpl(AdsNativeRowView rowView) {
            this.rowView = rowView;
        }

        @Override
        public void openUrl(String url) {
            Intent intent = new Intent(Deobfuscator$sources$Release.a(-270875968371828L));
            intent.setData(Uri.parse(url));
            if (!(rowView.getContext() instanceof Activity)) {
                // 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK together with
                // FLAG_ACTIVITY_CLEAR_TOP. Starting an activity from a non-Activity context
                // requires NEW_TASK.
                intent.setFlags(335544320);
            }
            try {
                // When no installed app handles the intent, ActivityNotFoundException is caught
                // and a short toast with R.string.tw is shown instead (length 0 is
                // Toast.LENGTH_SHORT).
                rowView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(rowView.getContext(), R.string.tw, 0).show();
            }
        }
    }

    /**
     * Used only when isInEditMode is true; both of its methods do nothing.
     */
    public static final class EmptyAdsNativeRowPresenter implements AdsNativeRowPresenter {
        EmptyAdsNativeRowPresenter() {
        }

        @Override
        public void setRow(AdsNativeRow row) {
        }

        @Override
        public void onActionClick() {
        }
    }

    public static final class LayoutParamsFactory {
        private LayoutParamsFactory() {
        }

        public final LinearLayout.LayoutParams createLayoutParams() {
            // -1 is MATCH_PARENT for both width and height, so the AdsBrowserView fills the
            // container.
            return new LinearLayout.LayoutParams(-1, -1);
        }
    }

    /**
     * This listener and RowCardClickListener do the same thing, so tapping the card acts like
     * pressing the button.
     */
    static final class RowButtonClickListener implements View.OnClickListener {
        final AdsNativeRowView rowView;

        RowButtonClickListener(AdsNativeRowView rowView) {
            this.rowView = rowView;
        }

        @Override
        public final void onClick(View view) {
            rowView.presenter.onActionClick();
        }
    }

    static final class RowCardClickListener implements View.OnClickListener {
        final AdsNativeRowView rowView;

        RowCardClickListener(AdsNativeRowView rowView) {
            this.rowView = rowView;
        }

        @Override
        public final void onClick(View view) {
            rowView.presenter.onActionClick();
        }
    }
}
