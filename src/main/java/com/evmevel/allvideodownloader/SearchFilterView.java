/*
 * Shows a card with four spinners (duration, date, type and sort) plus reset, close, apply and
 * upgrade controls, and hands every user action to a SearchFilterPresenter. The constructor finds
 * the widgets, builds the option label arrays, creates the presenter and then wires the click
 * listeners to it. The presenter is attached when the view enters a window and detached when it
 * leaves. The presenter built here writes back through FilterViewBinder, which recolors text and
 * card, fills and selects the spinners, toggles the upgrade click and passes the quit outcome to
 * the QuitListener.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TypeCastException;

public final class SearchFilterView extends FrameLayout {
   public final TextView applyButton;
   private View rootView;
   public final TextView resetButton;
   public final TextView closeButton;
   /**
    * May stay null; notifyQuit then drops the outcome of close and apply.
    */
   public SearchFilterView.QuitListener quitListener;
   public final TextView title;
   public final Spinner durationSpinner;
   public final TextView dateHint;
   public final Spinner dateSpinner;
   public final TextView typeHint;
   public final Spinner typeSpinner;
   public final TextView sortHint;
   /**
    * Plain View whose click handler the binder adds or removes, depending on whether the product
    * is available.
    */
   public final View upgradeButton;
   public final CardView card;
   public final TextView durationHint;
   public final Spinner sortSpinner;
   /**
    * Created once in the constructor, so enableUpgradeClick reattaches the same instance every
    * time.
    */
   public final View.OnClickListener upgradeListener;
   /**
    * Labels in spinner order. The counts are 3 for duration, 6 for date, 4 for type and 5 for
    * sort, and they match the position ranges that the presenter's apply accepts.
    */
   public final String[] durationOptions;
   public final String[] dateOptions;
   public final String[] typeOptions;
   public final String[] sortOptions;
   /**
    * Set once in the constructor, so every listener and lifecycle callback reaches the same
    * presenter.
    */
   public final SearchFilterPresenter presenter;

   /**
    * The option arrays and the upgrade listener exist before the presenter is created, so
    * everything the binder reads is ready when attach later runs.
    */
   public SearchFilterView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      // Inflates layout jx with this view as the parent and attaches it. inflate then returns the
      // parent, so rootView is this view and findChild searches the inflated children.
      this.rootView = View.inflate(context, R.layout.jx, this);
      this.card = (CardView) this.findChild(R.id.ab0);
      this.title = (TextView) this.findChild(R.id.ab9);
      this.durationHint = (TextView) this.findChild(R.id.ab3);
      this.durationSpinner = (Spinner) this.findChild(R.id.ab4);
      this.dateHint = (TextView) this.findChild(R.id.ab1);
      this.dateSpinner = (Spinner) this.findChild(R.id.ab2);
      this.typeHint = (TextView) this.findChild(R.id.ab_);
      this.typeSpinner = (Spinner) this.findChild(R.id.aba);
      this.sortHint = (TextView) this.findChild(R.id.ab7);
      this.upgradeButton = this.findChild(R.id.ab6);
      this.sortSpinner = (Spinner) this.findChild(R.id.ab8);
      this.upgradeListener = this.createUpgradeListener();
      this.resetButton = (TextView) this.findChild(R.id.ab5);
      this.closeButton = (TextView) this.findChild(R.id.aaz);
      this.applyButton = (TextView) this.findChild(R.id.aay);
      this.durationOptions = new String[]{context.getString(R.string.a5o), context.getString(R.string.a5r),
            context.getString(R.string.a5q)};
      this.dateOptions = new String[]{context.getString(R.string.a5h), context.getString(R.string.a5j),
            context.getString(R.string.a5i), context.getString(R.string.a5m), context.getString(R.string.a5l),
            context.getString(R.string.a5n)};
      this.typeOptions = new String[]{context.getString(R.string.a61), context.getString(R.string.a64),
            context.getString(R.string.a62), context.getString(R.string.a65)};
      this.sortOptions = new String[]{context.getString(R.string.a5u), context.getString(R.string.a5x),
            context.getString(R.string.a5y), context.getString(R.string.a5z), context.getString(R.string.a5w)};
      this.presenter = this.createPresenter();
      this.resetButton.setOnClickListener(new SearchFilterView.ResetClickListener(this));
      this.closeButton.setOnClickListener(new SearchFilterView.CloseClickListener(this));
      this.applyButton.setOnClickListener(new SearchFilterView.ApplyClickListener(this));
   }

   // Bit 1 of the mask selects the default attrs, bit 2 the default style.
   public SearchFilterView(Context context, AttributeSet attrs, int defStyle, int mask, Object marker) {
      // Example: mask 6 yields (context, null, 0) whatever attrs and defStyle were passed. The
      // marker argument is ignored.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
   }

   /**
    * The caller's cast picks T. A missing id gives null, and an id whose view has a different type
    * fails with ClassCastException at the cast.
    */
   private final <T extends View> T findChild(int id) {
      return this.rootView.findViewById(id);
   }

   private final SearchFilterView.FilterViewBinder createContractBinder() {
      return new SearchFilterView.FilterViewBinder(this);
   }

   private View.OnClickListener createUpgradeListener() {
      return new SearchFilterView.UpgradeClickListener(this);
   }

   /**
    * When the layout editor renders the view (isInEditMode), NoOpPresenter is used, so no app
    * component or manager is looked up. Otherwise the presenter gets the binder as its view
    * contract, plus managers from the app component and the application graph.
    */
   private final SearchFilterPresenter createPresenter() {
      if (this.isInEditMode()) {
         return new SearchFilterView.NoOpPresenter();
      }
      SearchFilterView.FilterViewBinder binder = this.createContractBinder();
      MainComponent component = YApp.Companion.getComponent();
      Object appObject = component.getAppObject();
      ApplicationGraph.GraphAccessor provider = ApplicationGraph.provider;
      return new SearchFilterViewPresenter(binder, appObject, provider.provideProductManager(),
            component.getSearchManager(), provider.provideThemeManager());
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // attach applies the theme, which also builds the spinner adapters, then loads the saved
      // filters and the upgrade state. The spinners are therefore filled only once the view is in
      // a window.
      this.presenter.attach();
   }

   @Override
   protected void onDetachedFromWindow() {
      // Unregisters the theme listener before the view leaves the window, so theme changes no
      // longer reach these widgets.
      this.presenter.detach();
      super.onDetachedFromWindow();
   }

   public final void setQuitListener(SearchFilterView.QuitListener quitListener) {
      this.quitListener = quitListener;
   }

   static final class UpgradeClickListener implements View.OnClickListener {
      final SearchFilterView view;

      UpgradeClickListener(SearchFilterView view) {
         this.view = view;
      }

      @Override
      public final void onClick(View clicked) {
         // Each click listener logs its own event key through InterstitialUtils before it calls
         // the presenter.
         InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-452218077543540L));
         SearchFilterPresenter presenter = this.view.presenter;
         Context context = this.view.getContext();
         // The host context must be a non-null Activity. A null context throws TypeCastException
         // here, and any other Context fails the cast below with ClassCastException.
         if (context == null) {
            throw new TypeCastException(Deobfuscator$sources$Release.getString(-452226667478132L));
         }
         presenter.upgrade((Activity) context);
      }
   }

   static final class ApplyClickListener implements View.OnClickListener {
      final SearchFilterView view;

      ApplyClickListener(SearchFilterView view) {
         this.view = view;
      }

      @Override
      public final void onClick(View clicked) {
         InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-452175127870580L));
         SearchFilterView view = this.view;
         // Passes the spinners' current positions. A spinner with no selection reports -1, which
         // apply rejects with IllegalStateException.
         view.presenter.apply(view.durationSpinner.getSelectedItemPosition(),
               this.view.dateSpinner.getSelectedItemPosition(), this.view.typeSpinner.getSelectedItemPosition(),
               this.view.sortSpinner.getSelectedItemPosition());
      }
   }

   static final class CloseClickListener implements View.OnClickListener {
      final SearchFilterView view;

      CloseClickListener(SearchFilterView view) {
         this.view = view;
      }

      @Override
      public final void onClick(View clicked) {
         InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-452303976889460L));
         this.view.presenter.close();
      }
   }

   static final class ResetClickListener implements View.OnClickListener {
      final SearchFilterView view;

      ResetClickListener(SearchFilterView view) {
         this.view = view;
      }

      @Override
      public final void onClick(View clicked) {
         InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-452261027216500L));
         this.view.presenter.reset();
      }
   }

   /**
    * Every method is empty, so clicks and lifecycle calls do nothing in the editor preview.
    */
   public static final class NoOpPresenter implements SearchFilterPresenter {
      NoOpPresenter() {
      }

      @Override
      public void attach() {
      }

      @Override
      public void close() {
      }

      @Override
      public void detach() {
      }

      @Override
      public void reset() {
      }

      @Override
      public void upgrade(Activity activity) {
      }

      @Override
      public void apply(int duration, int date, int type, int sort) {
      }
   }

   /**
    * Implements the presenter's view contract by writing straight into the outer view's widgets.
    * It touches widgets, so it has to be called on the UI thread.
    */
   public static final class FilterViewBinder implements SearchFilterViewContract {
      final SearchFilterView view;

      FilterViewBinder(SearchFilterView view) {
         this.view = view;
      }

      @Override
      public void setTextSecondaryColorRes(int colorRes) {
         // colorRes is a color resource id. It is resolved once against the view's context and
         // then applied to all four hint labels.
         int color = ContextCompat.getColor(this.view.getContext(), colorRes);
         this.view.durationHint.setTextColor(color);
         this.view.dateHint.setTextColor(color);
         this.view.typeHint.setTextColor(color);
         this.view.sortHint.setTextColor(color);
      }

      @Override
      public void setTextPrimaryColorRes(int colorRes) {
         int color = ContextCompat.getColor(this.view.getContext(), colorRes);
         this.view.title.setTextColor(color);
         this.view.resetButton.setTextColor(color);
         this.view.closeButton.setTextColor(color);
         this.view.applyButton.setTextColor(color);
      }

      @Override
      public void setDurationSelection(SearchDuration duration) {
         Spinner spinner = this.view.durationSpinner;
         int position;
         // The table maps ordinal n to n + 1, so each case ends up selecting position = ordinal.
         // For example, the constant with ordinal 2 hits case 3 and selects position 2. For apply
         // to read the same value back, the constants' declaration order has to agree with the
         // durationOptions order.
         switch (WhenMappings.$EnumSwitchMapping$0[duration.ordinal()]) {
         case 1:
            position = 0;
            break;
         case 2:
            position = 1;
            break;
         case 3:
            position = 2;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         spinner.setSelection(position);
      }

      @Override
      public void setDateSelection(SearchDate date) {
         Spinner spinner = this.view.dateSpinner;
         int position;
         // Uses the same ordinal-to-position scheme over the six date options, positions 0 to 5.
         switch (WhenMappings.$EnumSwitchMapping$1[date.ordinal()]) {
         case 1:
            position = 0;
            break;
         case 2:
            position = 1;
            break;
         case 3:
            position = 2;
            break;
         case 4:
            position = 3;
            break;
         case 5:
            position = 4;
            break;
         case 6:
            position = 5;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         spinner.setSelection(position);
      }

      @Override
      public void setTypeSelection(SearchType type) {
         Spinner spinner = this.view.typeSpinner;
         int position;
         // Uses the same scheme over the four type options.
         switch (WhenMappings.$EnumSwitchMapping$2[type.ordinal()]) {
         case 1:
            position = 0;
            break;
         case 2:
            position = 1;
            break;
         case 3:
            position = 2;
            break;
         case 4:
            position = 3;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         spinner.setSelection(position);
      }

      @Override
      public void setSortSelection(SearchSort sort) {
         Spinner spinner = this.view.sortSpinner;
         int position;
         // Uses the same scheme over the five sort options.
         switch (WhenMappings.$EnumSwitchMapping$3[sort.ordinal()]) {
         case 1:
            position = 0;
            break;
         case 2:
            position = 1;
            break;
         case 3:
            position = 2;
            break;
         case 4:
            position = 3;
            break;
         case 5:
            position = 4;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         spinner.setSelection(position);
      }

      @Override
      public void setSortVisibility(int visibility) {
         // Takes an Android View visibility code. The presenter passes 0 (VISIBLE) or 8 (GONE).
         this.view.sortSpinner.setVisibility(visibility);
      }

      @Override
      public void disableUpgradeClick() {
         // With no listener the button ignores taps until enableUpgradeClick restores
         // upgradeListener.
         this.view.upgradeButton.setOnClickListener(null);
      }

      @Override
      public void enableUpgradeClick() {
         this.view.upgradeButton.setOnClickListener(this.view.upgradeListener);
      }

      @Override
      public void setCardBackgroundColorRes(int colorRes) {
         this.view.card.setCardBackgroundColor(ContextCompat.getColor(this.view.getContext(), colorRes));
      }

      @Override
      public void setAdapters(boolean dark) {
         // Uses item layout jy when dark is true and jz otherwise, for both the closed spinner and
         // its dropdown rows. Setting a new adapter resets a spinner's selection, so the presenter
         // reloads the saved filters after each theme application.
         int layout = dark ? R.layout.jy : R.layout.jz;
         ArrayAdapter<String> adapter = new ArrayAdapter<>(this.view.getContext(), layout, this.view.durationOptions);
         adapter.setDropDownViewResource(layout);
         this.view.durationSpinner.setAdapter(adapter);
         adapter = new ArrayAdapter<>(this.view.getContext(), layout, this.view.dateOptions);
         adapter.setDropDownViewResource(layout);
         this.view.dateSpinner.setAdapter(adapter);
         adapter = new ArrayAdapter<>(this.view.getContext(), layout, this.view.typeOptions);
         adapter.setDropDownViewResource(layout);
         this.view.typeSpinner.setAdapter(adapter);
         adapter = new ArrayAdapter<>(this.view.getContext(), layout, this.view.sortOptions);
         adapter.setDropDownViewResource(layout);
         this.view.sortSpinner.setAdapter(adapter);
      }

      @Override
      public void notifyQuit(boolean applied) {
         // applied is true when apply saved the filters and false when close was pressed.
         SearchFilterView.QuitListener listener = this.view.quitListener;
         if (listener != null) {
            listener.onVisibilityChanged(applied);
         }
      }
   }

   /**
    * Case tables of the selection switches: each enum constant maps to its 1-based position.
    */
   static final class WhenMappings {
      static final int[] $EnumSwitchMapping$0 = new int[SearchDuration.values().length];
      static final int[] $EnumSwitchMapping$1 = new int[SearchDate.values().length];
      static final int[] $EnumSwitchMapping$2 = new int[SearchType.values().length];
      static final int[] $EnumSwitchMapping$3 = new int[SearchSort.values().length];

      static {
         // Runs once, when the class is first used. The tables are sized from values().length, so
         // a new enum constant gets an entry here, but the switches above throw
         // NoWhenBranchMatchedException until they gain a matching case.
         for (SearchDuration value : SearchDuration.values()) {
            $EnumSwitchMapping$0[value.ordinal()] = value.ordinal() + 1;
         }
         for (SearchDate value : SearchDate.values()) {
            $EnumSwitchMapping$1[value.ordinal()] = value.ordinal() + 1;
         }
         for (SearchType value : SearchType.values()) {
            $EnumSwitchMapping$2[value.ordinal()] = value.ordinal() + 1;
         }
         for (SearchSort value : SearchSort.values()) {
            $EnumSwitchMapping$3[value.ordinal()] = value.ordinal() + 1;
         }
      }
   }

   /**
    * Told that the filter finished; applied is true after apply saved the selection and false
    * after close.
    */
   public interface QuitListener {
      void onVisibilityChanged(boolean applied);
   }
}
