/*
 * A FrameLayout panel that inflates a layout holding an auto-play switch, a close view and a
 * clickable panel area, and hands every user action to a presenter picked at construction. In the
 * layout editor a no-op presenter is used, so no app graph is touched. Otherwise a
 * SlidingPanelAutoPlayPresenter is built from app graph services and given this view as its
 * contract, which it drives back through setChecked, setText, setTextPrimaryColorRes and
 * refreshPanel. The presenter is attached and detached with the window. Clicks on the close view
 * and on the panel both log an event and call onStoreClicked.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class SlidingPanelAutoPlayView extends FrameLayout implements SlidingPanelAutoPlayContract {
   private View closeView;
   private final CompoundButton.OnCheckedChangeListener checkedListener;
   private final SwitchCompat autoPlaySwitch;
   private View contentView;
   public final SlidingPanelAutoPlayListener presenter;

   // Kotlin default-arguments constructor: bit 2 of the mask defaults attrs, bit 4 defaults defStyleAttr
   public SlidingPanelAutoPlayView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
      // For example, mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0
      // whatever values were passed.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Searches only inside the inflated content, so it works only after the constructor has
    * assigned contentView.
    */
   private final <T extends View> T findView(int id) {
      return this.contentView.findViewById(id);
   }

   private final CompoundButton.OnCheckedChangeListener createCheckedListener() {
      return (CompoundButton.OnCheckedChangeListener) (new SlidingPanelAutoPlayView.CheckedChangeListener(this));
   }

   /**
    * The edit-mode check keeps the layout preview from reaching YApp and ApplicationGraph, which
    * are not set up there.
    */
   private final SlidingPanelAutoPlayListener createPresenter() {
      if(this.isInEditMode()) {
         return (SlidingPanelAutoPlayListener) (new SlidingPanelAutoPlayView.NoOpPresenter());
      } else {
         MainComponent component = YApp.Companion.getMainComponent();
         ApplicationGraph.GraphAccessor graph = ApplicationGraph.provider;
         return (SlidingPanelAutoPlayListener) (new SlidingPanelAutoPlayPresenter(this, graph.provideThemeManager(), graph.provideToastManager(), component.getAppObject(), graph.provideAutoPlayManager(), component.getDeviceManager(), graph.provideRemoteConfig()));
      }
   }

   @Override
   public void refreshPanel() {
      // Hides the close view with GONE and removes it from layout; nothing in this class shows it
      // again.
      this.closeView.setVisibility(8);
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // The presenter is attached after super and detached before super, so it only runs while the
      // view is in a window.
      this.presenter.onAttach();
   }

   @Override
   protected void onDetachedFromWindow() {
      this.presenter.onDetach();
      super.onDetachedFromWindow();
   }

   @Override
   public void setChecked(boolean checked) {
      // The listener is taken off while the state is set from code, so the presenter is not told
      // of a change it asked for itself; it is put back so that user toggles still reach the
      // presenter.
      this.autoPlaySwitch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
      this.autoPlaySwitch.setChecked(checked);
      this.autoPlaySwitch.setOnCheckedChangeListener(this.checkedListener);
   }

   @Override
   public void setText(int resId) {
      this.autoPlaySwitch.setText(resId);
   }

   @Override
   public void setTextPrimaryColorRes(int colorRes) {
      this.autoPlaySwitch.setTextColor(ContextCompat.getColor(this.getContext(), colorRes));
   }

   public SlidingPanelAutoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Inflating into this view must come first, because every findView call below searches the
      // inflated content.
      this.contentView = View.inflate(context, R.layout.js, this);
      this.autoPlaySwitch = (SwitchCompat) this.findView(R.id.aa1);
      this.closeView = this.findView(R.id.a_y);
      View panelView = this.findView(R.id.a_z);
      this.checkedListener = this.createCheckedListener();
      // The presenter is created before any listener is registered, so no callback can run while
      // the presenter field is still unset.
      this.presenter = this.createPresenter();
      this.autoPlaySwitch.setOnCheckedChangeListener(this.checkedListener);
      this.closeView.setOnClickListener(new SlidingPanelAutoPlayView.CloseClickListener(this));
      panelView.setOnClickListener(new SlidingPanelAutoPlayView.AdClickListener(this));
   }

   /**
    * Stands in for the real presenter in edit mode; every callback does nothing.
    */
   public static final class NoOpPresenter implements SlidingPanelAutoPlayListener {
      NoOpPresenter() {
      }

      @Override
      public void onAutoPlayToggled(boolean checked) {
      }

      @Override
      public void onAttach() {
      }

      @Override
      public void onDetach() {
      }

      @Override
      public void onStoreClicked() {
      }
   }

   static final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
      final SlidingPanelAutoPlayView panel;

      CheckedChangeListener(SlidingPanelAutoPlayView panel) {
         this.panel = panel;
      }

      @Override
      public final void onCheckedChanged(CompoundButton button, boolean checked) {
         // Only user toggles arrive here, because setChecked detaches this listener during its own
         // changes.
         this.panel.presenter.onAutoPlayToggled(checked);
      }
   }

   static final class AdClickListener implements View.OnClickListener {
      final SlidingPanelAutoPlayView panel;

      AdClickListener(SlidingPanelAutoPlayView panel) {
         this.panel = panel;
      }

      @Override
      public final void onClick(View view) {
         // The logged event name is the only difference from CloseClickListener; both then call
         // onStoreClicked.
         InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-438731880234100L));
         this.panel.presenter.onStoreClicked();
      }
   }

   static final class CloseClickListener implements View.OnClickListener {
      final SlidingPanelAutoPlayView panel;

      CloseClickListener(SlidingPanelAutoPlayView panel) {
         this.panel = panel;
      }

      @Override
      public final void onClick(View view) {
         InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-438830664481908L));
         this.panel.presenter.onStoreClicked();
      }
   }
}
