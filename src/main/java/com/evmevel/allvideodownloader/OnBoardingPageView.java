/*
 * Builds one onboarding page by inflating one of two fixed layouts into this frame, then passes
 * the page's events to a page presenter. showPage inflates and binds the views, starts the
 * background animation, wires the try button and finally calls onPageShown, so the presenter can
 * fill the video cards through bindVideo. The presenter is chosen at construction. In the layout
 * editor it is a no-op one; otherwise it is built from app-wide managers and is started and
 * stopped by the attach and detach callbacks. Card and button clicks are relayed to that same
 * presenter by small listener classes that hold this view.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

import kotlin.TypeCastException;

public final class OnBoardingPageView extends FrameLayout implements OnBoardingPageViewContract {
   public static final Companion COMPANION = new Companion();
   /**
    * Page index maps to layout by position, so page 0 inflates the first layout and page 1 the
    * second; pageCount is the size of this list, 2.
    */
   private static final List<Integer> layoutIds = Collections.listOf(new Integer[]{R.layout.onboarding_page_first, R.layout.onboarding_page_second});
   public static final int pageCount = layoutIds.size();
   private CardView cardView;
   private View animatedView;
   private TextView primaryText;
   private TextView secondaryText;
   /**
    * Public so the try-button listener can read its current label.
    */
   public TextView tryButton;
   /**
    * Holds the cards in the order bindViews found them; bindVideo indexes into this list.
    */
   private final ArrayList<VideoHorizontalCardView> videoCards = new ArrayList<>();
   /**
    * The listener and the presenter are made in field initializers, which run after the
    * FrameLayout constructor, so isInEditMode is already usable in createPresenter.
    */
   private final OnBoardingPageView.VideoClickForwarder videoListener = this.createVideoListener();
   public final PagePresenter presenter = this.createPresenter();

   // Default-arguments constructor: bits of mask select the default for attrs (2) and defStyleAttr (4).
   public OnBoardingPageView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
      // For example, mask 6 gives this(context, null, 0), while mask 0 passes attrs and
      // defStyleAttr through unchanged.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   private final OnBoardingPageView.VideoClickForwarder createVideoListener() {
      return new OnBoardingPageView.VideoClickForwarder(this);
   }

   private final PagePresenter createPresenter() {
      // In the layout editor the no-op presenter is returned, so the preview never reaches YApp or
      // ApplicationGraph.
      if (this.isInEditMode()) {
         return new OnBoardingPageView.NoOpPagePresenter();
      } else {
         MainComponent component = YApp.COMPANION.getMainComponent();
         PlayerManager playerManager = component.getPlayerManager();
         SecurityStringManager securityStringManager = ApplicationGraph.provider.provideSecurityStringManager();
         ThemeManager themeManager = ApplicationGraph.provider.provideThemeManager();
         VideoRepository videoRepository = component.getVideoRepository();
         return new OnBoardingPageViewPresenter(this, playerManager, securityStringManager, themeManager, videoRepository);
      }
   }

   /**
    * Looks each view up in the freshly inflated root; any id the layout lacks stays null, and the
    * setters below check for null before using it.
    */
   private final void bindViews(View root) {
      this.cardView = (CardView)root.findViewById(R.id.onboarding_card);
      this.animatedView = root.findViewById(R.id.onboarding_animated_background);
      this.tryButton = (TextView)root.findViewById(R.id.onboarding_try_theme);
      this.primaryText = (TextView)root.findViewById(R.id.onboarding_text_primary);
      this.secondaryText = (TextView)root.findViewById(R.id.onboarding_text_secondary);
      VideoHorizontalCardView firstCard = (VideoHorizontalCardView)root.findViewById(R.id.onboarding_video_first);
      VideoHorizontalCardView secondCard = (VideoHorizontalCardView)root.findViewById(R.id.onboarding_video_second);
      VideoHorizontalCardView thirdCard = (VideoHorizontalCardView)root.findViewById(R.id.onboarding_video_third);
      VideoHorizontalCardView fourthCard = (VideoHorizontalCardView)root.findViewById(R.id.onboarding_video_fourth);
      // Each card that is found gets its overflow control set to GONE (8) and the shared click
      // forwarder, then is appended. A missing card is left out, so later cards move up: without
      // the second card, index 1 reaches the third card.
      if (firstCard != null) {
         firstCard.setOverflowVisibility(8);
         firstCard.setOnVideoClickListener(this.videoListener);
         this.videoCards.add(firstCard);
      }

      if (secondCard != null) {
         secondCard.setOverflowVisibility(8);
         secondCard.setOnVideoClickListener(this.videoListener);
         this.videoCards.add(secondCard);
      }

      if (thirdCard != null) {
         thirdCard.setOverflowVisibility(8);
         thirdCard.setOnVideoClickListener(this.videoListener);
         this.videoCards.add(thirdCard);
      }

      if (fourthCard != null) {
         fourthCard.setOverflowVisibility(8);
         fourthCard.setOnVideoClickListener(this.videoListener);
         this.videoCards.add(fourthCard);
      }

   }

   @Override
   public void bindVideo(int index, Video1 video) {
      // index is a position in videoCards, not a card id; it must be below the number of cards
      // bound, or get throws.
      this.videoCards.get(index).setVideo(video);
   }

   /**
    * Maps percent onto a card transform. At 0 the horizontal scale is 0.94, the vertical scale
    * 0.85 and the alpha 0.98; at 1 all three are 1. For example, 0.5 gives 0.97, 0.925 and 0.99.
    */
   public final void applyScale(float percent) {
      float scale = 0.94F + 0.06F * percent;
      float y = 0.85F + 0.15F * percent;
      float alpha = 0.98F + 0.02F * percent;
      FrameLayout card = this.cardView;
      if (card != null) {
         card.setScaleX(scale);
         card.setScaleY(y);
         card.setAlpha(alpha);
      }

   }

   public final void showPage(int pageIndex) {
      // Passing this as the parent attaches the inflated layout here, and the returned root is
      // this frame itself, so bindViews searches the whole page.
      View root = LayoutInflater.from(this.getContext()).inflate(layoutIds.get(pageIndex), this);
      this.bindViews(root);
      View animated = this.animatedView;
      if (animated != null) {
         Drawable bgDrawable = animated.getBackground();
         // A null background fails here before the cast; a background that is not an
         // AnimationDrawable fails at the cast with ClassCastException.
         if (bgDrawable == null) {
            throw new TypeCastException(Deobfuscator$sources$Release.a(-511849403481204L));
         }

         AnimationDrawable anim = (AnimationDrawable)bgDrawable;
         // Frames switch in at once and fade out over 4000 ms.
         anim.setEnterFadeDuration(0);
         anim.setExitFadeDuration(4000);
         anim.start();
      }

      TextView button = this.tryButton;
      if (button != null) {
         button.setOnClickListener(new OnBoardingPageView.TryButtonClickListener(this));
      }

      // Called last, after bindViews has filled videoCards, because the presenter's first-page
      // handling calls bindVideo with indexes 0 to 3.
      this.presenter.onPageShown(pageIndex);
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // The presenter starts after the view is attached and stops before it detaches, which ties
      // its theme listener registration to the window lifetime.
      this.presenter.onAttached();
   }

   @Override
   protected void onDetachedFromWindow() {
      this.presenter.onDetached();
      super.onDetachedFromWindow();
   }

   @Override
   public void setCardBackgroundColorRes(int colorRes) {
      // Colors are resolved from resource ids against this view's context; when the card was not
      // found, nothing is applied.
      int color = ContextCompat.getColor(this.getContext(), colorRes);
      CardView card = this.cardView;
      if (card != null) {
         card.setCardBackgroundColor(color);
      }

   }

   @Override
   public void setTextPrimaryColorRes(int colorRes) {
      int color = ContextCompat.getColor(this.getContext(), colorRes);
      TextView text = this.primaryText;
      if (text != null) {
         text.setTextColor(color);
      }

   }

   @Override
   public void setTextSecondaryColorRes(int colorRes) {
      int color = ContextCompat.getColor(this.getContext(), colorRes);
      TextView text = this.secondaryText;
      if (text != null) {
         text.setTextColor(color);
      }

   }

   @Override
   public void setTryThemeText(int labelRes) {
      TextView button = this.tryButton;
      if (button != null) {
         button.setText(labelRes);
      }

   }

   public OnBoardingPageView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   static final class TryButtonClickListener implements View.OnClickListener {
      final OnBoardingPageView page;

      TryButtonClickListener(OnBoardingPageView page) {
         this.page = page;
      }

      @Override
      public final void onClick(View it) {
         TextView button = this.page.tryButton;
         CharSequence text = button != null ? button.getText() : null;
         // The label doubles as state. While it reads the try-theme string, a tap turns dark mode
         // on; otherwise it turns it off. The presenter rewrites the label after each reported
         // theme change, so taps alternate.
         if (StringUtils2.areEqual(text, this.page.getContext().getString(R.string.onboarding_try_theme))) {
            this.page.presenter.onTryClicked();
         } else {
            this.page.presenter.onSkipClicked();
         }

      }
   }

   /**
    * Returned by createPresenter in edit mode; every callback does nothing.
    */
   public static final class NoOpPagePresenter implements PagePresenter {
      NoOpPagePresenter() {
      }

      @Override
      public void onTryClicked() {
      }

      @Override
      public void onPageShown(int pageIndex) {
      }

      @Override
      public void onAttached() {
      }

      @Override
      public void onSkipClicked() {
      }

      @Override
      public void onVideoClicked(Video1 video) {
      }

      @Override
      public void onDetached() {
      }
   }

   /**
    * One instance is shared by all bound cards, and it reads page.presenter at click time.
    */
   public static final class VideoClickForwarder implements VideoHorizontalCardView.VideoClickListener {
      final OnBoardingPageView page;

      VideoClickForwarder(OnBoardingPageView page) {
         this.page = page;
      }

      @Override
      public void onVideoClick(Video1 video) {
         this.page.presenter.onVideoClicked(video);
      }
   }

   public static final class Companion {
      /**
       * Always 2, fixed when the class loads.
       */
      public final int getPageCount() {
         return OnBoardingPageView.pageCount;
      }

      private Companion() {
      }
   }
}
