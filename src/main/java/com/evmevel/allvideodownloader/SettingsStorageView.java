/*
 * Shows the storage part of settings: counts for downloads, favourites, history and search, an
 * auto-clear check box, and actions to share or import favourites. The constructor inflates the
 * layout, finds each view, takes the data managers from the app graph and wires the listeners. A
 * presenter drives theming, the downloads count and the check box through StorageViewContractImpl.
 * It starts in onAttachedToWindow via refreshView, and its theme listener is removed in
 * onDetachedFromWindow via onStart. Each count row toggles between its summary and a shared clear
 * label, and a long press clears that store only while the label is showing.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.milevik.allvideodownloader.R;

import app.core.ExceptionUtils;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.List;

import kotlin.TypeCastException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 *  存储设置界面控制器
 */
public final class SettingsStorageView extends LinearLayout {
    
    /**
     * Inflated layout root; findViewById2 searches under it, so it must be set before any lookup.
     */
    private View rootView;
    /**
     * The primaryText and secondaryText fields are recoloured as groups by
     * StorageViewContractImpl.
     */
    public final TextView primaryTextA;
    public final TextView secondaryTextA;
    public final TextView primaryTextB;
    public final TextView secondaryTextB;
    public final TextView primaryTextC;
    public final TextView secondaryTextC;
    public final TextView primaryTextD;
    public final TextView primaryTextE;
    public final TextView secondaryTextE;
    /**
     * Each count text holds either a formatted summary or the clear label; the row listeners
     * compare against that label to decide what a tap or long press does.
     */
    public final TextView downloadsCountText;
    public final TextView favoritesCountText;
    public final TextView historyCountText;
    public final TextView searchCountText;
    public final CardView cardView;
    public final CheckBox autoClearCheckBox;
    public final TextView primaryTextF;
    public final TextView primaryTextG;
    public final FavoriteManager favoriteManager;
    public final HistoryManager historyManager;
    public final SearchManager searchManager;
    /**
     * In edit mode this is a NoOpStoragePresenter that ignores every call.
     */
    public final StoragePresenter storagePresenter;
    public final VideoRepository videoRepository;
    
    /**
     * Unchecked cast to whatever type the caller assigns to: a view of another type fails with
     * ClassCastException at that assignment, and an id absent from the layout yields null.
     */
    private final <T extends View> T findViewById2(int id) {
        return (T) this.rootView.findViewById(id);
    }
    
    private final TextView findTextView(int id) {
        return (TextView)this.findViewById2(id);
    }
    
    /**
     * Reads videoRepository, so the constructor must assign that field before calling this, or the
     * presenter would get null.
     */
    private final StoragePresenter createPresenter() {
        if (this.isInEditMode()) {
            return new NoOpStoragePresenter();
        }
        return new SettingsStorageViewPresenter(this.createViewContract(), ApplicationGraph.provider.provideThemeManager(), this.videoRepository, ApplicationGraph.provider.providePermissionManager());
    }
    
    private final StorageViewContractImpl createViewContract() {
        return new StorageViewContractImpl(this);
    }
    
    /**
     * Each summary fills its string resource with the current size of one store, read anew on
     * every call, so after a clear it shows the new count, e.g. an emptied repository gives the
     * string filled with 0.
     */
    public final String downloadsSummary() {
        return this.getContext().getString(R.string.a6b, Integer.valueOf(this.videoRepository.getAll().size()));
    }
    
    public final String favoritesSummary() {
        return this.getContext().getString(R.string.a6e, Integer.valueOf(this.favoriteManager.get().size()));
    }
    
    public final String historySummary() {
        return this.getContext().getString(R.string.a6g, Integer.valueOf(this.historyManager.get().size()));
    }
    
    public final String searchSummary() {
        return this.getContext().getString(R.string.a6i, Integer.valueOf(this.searchManager.getHistory().size()));
    }
    
    /**
     * The context must be an Activity: a null context throws TypeCastException and any other
     * non-Activity context fails the cast. The snackbar anchors to the window's content view;
     * duration takes Snackbar constants, where 0 is LENGTH_LONG.
     */
    public final void showSnackbar(String message, int duration) {
        Context context = this.getContext();
        if (context == null) {
            throw new TypeCastException(Deobfuscator$sources$Release.a(-429841297931380L));
        } else {
            Snackbar.make(((Activity)context).getWindow().getDecorView().findViewById(android.R.id.content), message, duration).show();
        }
    }
    
    /**
     * Serialises the favourite ids into one string and sends it as an extra of an intent wrapped
     * in a chooser, so the user picks the receiving app. The import dialog reads its input back
     * with JSONArray.
     */
    public final void shareFavorites() {
        String favoriteIdsJson = StringUtils.toJsonArray(this.favoriteManager.getIds());
        Intent shareIntent = new Intent(Deobfuscator$sources$Release.a(-429922902310004L));
        shareIntent.setType(Deobfuscator$sources$Release.a(-430176305380468L));
        shareIntent.putExtra(Deobfuscator$sources$Release.a(-430068931198068L), favoriteIdsJson);
        ContextCompat.startActivity(this.getContext(), Intent.createChooser(shareIntent, Deobfuscator$sources$Release.a(-430197780216948L)), null);
    }
    
    /**
     * Shows a dialog with a text input; whatever the user enters is handed to
     * ImportResultListener.onInput.
     */
    public final void confirmImport() {
        String title = Deobfuscator$sources$Release.a(-430408233614452L);
        String message = Deobfuscator$sources$Release.a(-429467635776628L);
        String buttonText = Deobfuscator$sources$Release.a(-429673794206836L);
        Context context = this.getContext();
        DialogUtils.InputCallback input = (DialogUtils.InputCallback)(new ImportResultListener(this));
        DialogUtils.showSimpleDialog(context, title, message, buttonText, input, null, null);
    }
    
    @Override
    protected void onAttachedToWindow() {
        // Runs on every attach, so the theme listener is registered again and the downloads count
        // and permission state are re-read each time.
        super.onAttachedToWindow();
        this.storagePresenter.refreshView();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // The presenter's onStart removes the theme listener added by refreshView; doing it before
        // detaching stops theme changes from reaching this view while it is off screen.
        this.storagePresenter.onStart();
        super.onDetachedFromWindow();
    }
    
    public SettingsStorageView( final Context context, final AttributeSet attrs,  final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated children to this LinearLayout; every lookup
        // below depends on rootView.
        this.rootView = View.inflate(context, R.layout.ib, this);
        this.cardView = (CardView)this.findViewById2(R.id.ac1);
        this.secondaryTextA = this.findTextView(R.id.abk);
        this.primaryTextA = this.findTextView(R.id.abi);
        this.secondaryTextB = this.findTextView(R.id.abh);
        this.primaryTextB = this.findTextView(R.id.abf);
        this.secondaryTextC = this.findTextView(R.id.abe);
        this.primaryTextC = this.findTextView(R.id.abt);
        this.favoritesCountText = this.findTextView(R.id.abs);
        this.primaryTextD = this.findTextView(R.id.abw);
        this.historyCountText = this.findTextView(R.id.abv);
        this.primaryTextE = this.findTextView(R.id.abp);
        this.secondaryTextE = this.findTextView(R.id.abr);
        this.autoClearCheckBox = (CheckBox)this.findViewById2(R.id.abo);
        this.primaryTextF = this.findTextView(R.id.abz);
        this.searchCountText = this.findTextView(R.id.aby);
        this.primaryTextG = this.findTextView(R.id.abm);
        this.downloadsCountText = this.findTextView(R.id.abl);
        // The managers must be set before createPresenter and before the summary texts below are
        // filled.
        MainComponent mainComponent = YApp.Companion.getMainComponent();
        this.favoriteManager = mainComponent.getFavoriteManager();
        this.historyManager = ApplicationGraph.provider.provideHistoryManager();
        this.searchManager = mainComponent.getSearchManager();
        this.videoRepository = mainComponent.getVideoRepository();
        this.storagePresenter = this.createPresenter();
        // 1 is LinearLayout.VERTICAL.
        this.setOrientation(1);
        // One label shared by all four rows; each row's listeners compare its text against it.
        String clear = context.getString(R.string.a6d);
        // A tap toggles a row between its count and the clear prompt; a long press clears it while the prompt is shown.
        SettingsStorageView storageView = this;
        View row = this.findViewById(R.id.abn);
        row.setOnClickListener((View.OnClickListener)(new SettingsStorageView.DownloadsClickListener(storageView, clear)));
        row.setOnLongClickListener((OnLongClickListener)(new SettingsStorageView.DownloadsLongClickListener(storageView, clear)));
        // Both the box and its surrounding row feed the presenter; the row passes the state a tap
        // would move the box to.
        storageView.autoClearCheckBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new SettingsStorageView.AutoClearCheckedListener(storageView)));
        storageView.findViewById(R.id.abq).setOnClickListener((View.OnClickListener)(new SettingsStorageView.AutoClearClickListener(storageView)));
        storageView.findViewById(R.id.abg).setOnClickListener((View.OnClickListener)(new SettingsStorageView.ShareClickListener(storageView)));
        storageView.findViewById(R.id.abj).setOnClickListener((View.OnClickListener)(new SettingsStorageView.ImportClickListener(storageView)));
        // Favourites, history and search counts are filled once here; the downloads count is
        // filled later by the presenter through setDownloadsCount.
        storageView.favoritesCountText.setText((CharSequence)storageView.favoritesSummary());
        storageView.historyCountText.setText((CharSequence)storageView.historySummary());
        storageView.searchCountText.setText((CharSequence)storageView.searchSummary());
        row = storageView.findViewById(R.id.abu);
        row.setOnClickListener((View.OnClickListener)(new SettingsStorageView.FavoritesClickListener(storageView, clear)));
        row.setOnLongClickListener((OnLongClickListener)(new SettingsStorageView.FavoritesLongClickListener(storageView, clear)));
        row = storageView.findViewById(R.id.abx);
        row.setOnClickListener((View.OnClickListener)(new SettingsStorageView.HistoryClickListener(storageView, clear)));
        row.setOnLongClickListener((OnLongClickListener)(new SettingsStorageView.HistoryLongClickListener(storageView, clear)));
        row = storageView.findViewById(R.id.ac0);
        row.setOnClickListener((View.OnClickListener)(new SettingsStorageView.SearchClickListener(storageView, clear)));
        row.setOnLongClickListener((OnLongClickListener)(new SettingsStorageView.SearchLongClickListener(storageView, clear)));
    }
    
    public SettingsStorageView( final Context context,  final AttributeSet attrs,  final int defStyleAttr,  final int flags,  final Object marker) {
        // Bit 2 of flags drops attrs and bit 4 resets defStyleAttr to 0; marker is ignored.
        // Example: flags 6 gives (context, null, 0), flags 0 passes both through.
        this(context, (flags & 2) != 0 ? null : attrs, (flags & 4) != 0 ? 0 : defStyleAttr);
    }
    
    static final class ImportClickListener implements View.OnClickListener {
        
        final SettingsStorageView storageView;
        
        ImportClickListener(SettingsStorageView storageView) {
            this.storageView = storageView;
        }
        
        @Override
        public final void onClick(View it) {
            this.storageView.confirmImport();
        }
    }
    
    static final class ShareClickListener implements View.OnClickListener {
        
        final SettingsStorageView storageView;
        
        ShareClickListener(SettingsStorageView storageView) {
            this.storageView = storageView;
        }
        
        @Override
        public final void onClick(View it) {
            this.storageView.shareFavorites();
        }
    }
    
    static final class AutoClearClickListener implements View.OnClickListener {
        
        final SettingsStorageView storageView;
        
        AutoClearClickListener(SettingsStorageView storageView) {
            this.storageView = storageView;
        }
        
        @Override
        public final void onClick(View it) {
            // Sends the inverse of the current check state without changing the box itself; the
            // presenter then decides the state the box ends up in.
            this.storageView.storagePresenter.onAutoClearChanged(!this.storageView.autoClearCheckBox.isChecked());
        }
    }
    
    static final class AutoClearCheckedListener implements CompoundButton.OnCheckedChangeListener {
        
        final SettingsStorageView storageView;
        
        AutoClearCheckedListener(SettingsStorageView storageView) {
            this.storageView = storageView;
        }
        
        @Override
        public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Runs on every real change of the box, including changes the presenter makes through
            // setAutoClearChecked, so a presenter call that flips the box comes back here.
            this.storageView.storagePresenter.onAutoClearChanged(isChecked);
        }
    }
    
    static final class SearchLongClickListener implements OnLongClickListener {
        
        final SettingsStorageView storageView;
        final String label;
        
        SearchLongClickListener(SettingsStorageView storageView, String label) {
            this.storageView = storageView;
            this.label = label;
        }
        
        @Override
        public final boolean onLongClick(View it) {
            // Outside the label state a long press does nothing. It always returns true, which
            // consumes the long press so no click follows it.
            if (!ExceptionUtils.equalsSafe(this.storageView.searchCountText.getText(), this.label))
                return true;
            // After clearing, the summary is re-read, so the row leaves the label state and shows
            // the new count.
            this.storageView.searchManager.clearHistory();
            this.storageView.searchCountText.setText((CharSequence)this.storageView.searchSummary());
            return true;
        }
    }
    
    static final class SearchClickListener implements View.OnClickListener {
        
        final SettingsStorageView storageView;
        final String label;
        
        SearchClickListener(SettingsStorageView storageView, String label) {
            this.storageView = storageView;
            this.label = label;
        }
        
        @Override
        public final void onClick(View it) {
            // Label shown: restore the summary with a freshly read count; anything else: show the
            // label. Example: a row showing the search count becomes the label, and a second tap
            // brings the count back.
            if (ExceptionUtils.equalsSafe(this.storageView.searchCountText.getText(), this.label)) {
                this.storageView.searchCountText.setText((CharSequence)this.storageView.searchSummary());
            } else {
                this.storageView.searchCountText.setText((CharSequence)this.label);
            }
        
        }
    }
    
    static final class DownloadsClickListener implements View.OnClickListener {
        
        final SettingsStorageView storageView;
        final String label;
        
        DownloadsClickListener(SettingsStorageView storageView, String label) {
            this.storageView = storageView;
            this.label = label;
        }
        
        @Override
        public final void onClick(View it) {
            // Same toggle as the other rows; downloadsSummary uses the same resource as
            // setDownloadsCount, so both produce the same format.
            if (ExceptionUtils.equalsSafe(this.storageView.downloadsCountText.getText(), this.label)) {
                this.storageView.downloadsCountText.setText((CharSequence)this.storageView.downloadsSummary());
            } else {
                this.storageView.downloadsCountText.setText((CharSequence)this.label);
            }
            
        }
    }
    
    static final class DownloadsLongClickListener implements OnLongClickListener {
        
    final SettingsStorageView storageView;
    final String label;
        
        DownloadsLongClickListener(SettingsStorageView storageView, String label) {
            this.storageView = storageView;
            this.label = label;
        }
        
        @Override
        public final boolean onLongClick(View it) {
            // Clears the whole video repository only while the label is showing, then shows the
            // recomputed count.
            if (!ExceptionUtils.equalsSafe(this.storageView.downloadsCountText.getText(), this.label))
                return true;
            this.storageView.videoRepository.clear();
            this.storageView.downloadsCountText.setText((CharSequence)this.storageView.downloadsSummary());
            return true;
        }
    }
    
    static final class HistoryClickListener implements View.OnClickListener {
        
            final SettingsStorageView storageView;
            final String label;

        HistoryClickListener(SettingsStorageView storageView, String label) {
            this.storageView = storageView;
            this.label = label;
        }

        @Override
        public final void onClick(View it) {
            // History row toggle, working as the search and downloads rows do.
            if (ExceptionUtils.equalsSafe(this.storageView.historyCountText.getText(), this.label)) {
                this.storageView.historyCountText.setText((CharSequence) this.storageView.historySummary());
            } else {
                this.storageView.historyCountText.setText((CharSequence) this.label);
            }

        }
    }
    
    static final class HistoryLongClickListener implements View.OnLongClickListener {
        
            final SettingsStorageView storageView;
            final String label;

        HistoryLongClickListener(SettingsStorageView storageView, String label) {
            this.storageView = storageView;
            this.label = label;
        }

        @Override
        public final boolean onLongClick(View it) {
            // Clears history only in the label state; the long press is consumed in both branches.
            if (!ExceptionUtils.equalsSafe(this.storageView.historyCountText.getText(), this.label))
                return true;
            this.storageView.historyManager.clear();
            this.storageView.historyCountText.setText((CharSequence) this.storageView.historySummary());
            return true;
        }
    }
    
    /**
     *  文本的长按事件点击
     */
    static final class FavoritesLongClickListener implements View.OnLongClickListener {
    
        final SettingsStorageView storageView;
        final String label;
    
        FavoritesLongClickListener(SettingsStorageView storageView, String label) {
            this.storageView = storageView;
            this.label = label;
        }
    
        @Override
        public final boolean onLongClick(View it) {
            if (!ExceptionUtils.equalsSafe(this.storageView.favoritesCountText.getText(), this.label)) {
                return true;
            } else {
                // Removes every favourite, then shows the recomputed count, which replaces the
                // label.
                this.storageView.favoriteManager.clear();
                this.storageView.favoritesCountText.setText(this.storageView.favoritesSummary());
                return true;
            }
        }
    }
    
    static final class FavoritesClickListener implements View.OnClickListener {
    
        final SettingsStorageView storageView;
        final String label;
        
        FavoritesClickListener(SettingsStorageView storageView, String label) {
            this.storageView = storageView;
            this.label = label;
        }
    
        @Override
        public final void onClick(View it) {
            // Favourites row toggle, working as the other rows do.
            if (ExceptionUtils.equalsSafe(this.storageView.favoritesCountText.getText(), this.label)) {
                this.storageView.favoritesCountText.setText(this.storageView.favoritesSummary());
            } else {
                this.storageView.favoritesCountText.setText(this.label);
            }
        
        }
    }
    
    static final class ImportResultListener implements DialogUtils.InputCallback {
    
    final SettingsStorageView storageView;
    
        ImportResultListener(SettingsStorageView storageView) {
            this.storageView = storageView;
        }
        
        @Override
        public final void onInput(String it) {
            try {
            // The input must be a JSON array; a malformed string jumps to the catch, which shows
            // an error snackbar instead.
            List ids = StringUtils.toList(new JSONArray(it));
            // An empty array, such as "[]", adds nothing and shows no message.
            if (!ids.isEmpty()) {
                this.storageView.favoriteManager.addAllToTop(ids);
                // The message starts with the number of imported ids, e.g. "5" for five, followed
                // by a fixed suffix; duration 0 shows it as LENGTH_LONG.
                String message = Integer.toString(ids.size()) + Deobfuscator$sources$Release.a(-430953694461044L);
                this.storageView.showSnackbar(message, 0);
            }
            } catch (JSONException ex) {
                String message = Deobfuscator$sources$Release.a(-429987326819444L);
                this.storageView.showSnackbar(message, 0);
            }
        }
    }
    
    /**
     * Maps presenter calls onto this view's widgets; it holds the view, so the presenter keeps the
     * view reachable as long as the presenter lives.
     */
    public static final class StorageViewContractImpl
            implements SettingsStorageViewContract {
    
        final SettingsStorageView storageView;
    
        StorageViewContractImpl(SettingsStorageView storageView) {
            this.storageView = storageView;
        }
    
        @Override
        public void setAutoClearChecked(boolean checked) {
            // A change of state here triggers AutoClearCheckedListener and so calls back into the
            // presenter.
            this.storageView.autoClearCheckBox.setChecked(checked);
        }
    
        @Override
        public void showMessage(String message) {
            // Toast duration 0 is LENGTH_SHORT.
            Toast.makeText(this.storageView.getContext(), message, 0).show();
        }
    
        @Override
        public void setDownloadsCount(int count) {
            TextView countText = this.storageView.downloadsCountText;
            // Uses the same string resource as downloadsSummary, so the presenter and the row
            // toggle show the count in one format.
            countText.setText(this.storageView.getContext().getString(R.string.a6b, new Object[]{count}));
        }
    
        @Override
        public void openAppSettings() {
            Intent intent = new Intent();
            intent.setAction(Deobfuscator$sources$Release.a(-430704586357876L));
            // The data Uri is built from this app's package name, so the opened screen concerns
            // this app.
            Uri uri = Uri.fromParts(Deobfuscator$sources$Release.a(-430781895769204L), this.storageView.getContext().getPackageName(), null);
            intent.setData(uri);
            this.storageView.getContext().startActivity(intent);
        }
    
        @Override
        public void setCardColor(int color) {
            // The argument is a colour resource id, resolved against the view's context here.
            this.storageView.cardView.setCardBackgroundColor(ContextCompat.getColor(storageView.getContext(), color));
        }
    
        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            // Resolved once and applied to all seven primary labels.
            int color = ContextCompat.getColor(storageView.getContext(), colorRes);
            this.storageView.primaryTextA.setTextColor(color);
            this.storageView.primaryTextB.setTextColor(color);
            this.storageView.primaryTextC.setTextColor(color);
            this.storageView.primaryTextD.setTextColor(color);
            this.storageView.primaryTextE.setTextColor(color);
            this.storageView.primaryTextF.setTextColor(color);
            this.storageView.primaryTextG.setTextColor(color);
        }
    
        @Override
        public void setTextSecondaryColorRes(int colorRes) {
            // Applied to the four secondary labels and the four count texts.
            int color = ContextCompat.getColor(storageView.getContext(), colorRes);
            this.storageView.secondaryTextA.setTextColor(color);
            this.storageView.secondaryTextB.setTextColor(color);
            this.storageView.secondaryTextC.setTextColor(color);
            this.storageView.favoritesCountText.setTextColor(color);
            this.storageView.historyCountText.setTextColor(color);
            this.storageView.secondaryTextE.setTextColor(color);
            this.storageView.searchCountText.setTextColor(color);
            this.storageView.downloadsCountText.setTextColor(color);
        }
    }
    
    /**
     * Stands in during edit mode; every callback does nothing, so the view renders without theme,
     * count or permission updates.
     */
    public static final class NoOpStoragePresenter implements StoragePresenter {
    
        NoOpStoragePresenter() {}
    
        @Override
        public void onAutoClearChanged(boolean isAutoClear) {
        
        }
    
        @Override
        public void onStart() {
        
        }
    
        @Override
        public void refreshView() {
        
        }
    }
}
