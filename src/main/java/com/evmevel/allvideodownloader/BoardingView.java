package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.milevik.allvideodownloader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding content of BoardingActivity (id dd in layout h2): the page pager, its indicator and
 * the skip, next, back and finish buttons, driven by OnBoardingViewPresenter.
 */
public final class BoardingView extends FrameLayout implements OnBoardingViewContract {

    /**
     * Called when the presenter shows the content behind onboarding, that is when onboarding ends.
     */
    public interface OnCloseListener {
        void onClose();
    }

    private final BoardingViewPager viewPager;
    private final OnBoardingPageIndicatorView indicator;
    private final TextView skipButton;
    private final TextView nextButton;
    private final TextView backButton;
    private final TextView finishButton;
    private final List<OnBoardingPageView> pages = new ArrayList<>();
    private final ThemeManager themeManager;
    private final OnBoardingViewActions presenter;
    private OnCloseListener closeListener;
    private ProductManager.ProductCallback productCallback;

    public BoardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.boarding_view, this);
        this.viewPager = findViewById(R.id.boarding_pager);
        this.indicator = findViewById(R.id.boarding_indicator);
        this.skipButton = findViewById(R.id.boarding_skip);
        this.nextButton = findViewById(R.id.boarding_next);
        this.backButton = findViewById(R.id.boarding_back);
        this.finishButton = findViewById(R.id.boarding_finish);
        for (int i = 0; i < OnBoardingPageView.COMPANION.getPageCount(); i++) {
            OnBoardingPageView page = new OnBoardingPageView(context, null, 0, 6, null);
            page.showPage(i);
            this.pages.add(page);
        }
        // The indicator needs the adapter in place before it binds to the pager.
        this.viewPager.setAdapter(new PagesAdapter(this.pages));
        this.viewPager.setPageTransformer(false, new ScaleTransformer());
        this.indicator.setViewPager(this.viewPager);
        this.themeManager = ApplicationGraph.provider.provideThemeManager();
        this.presenter = new OnBoardingViewPresenter(this, null,
                ApplicationGraph.provider.provideOnBoardingManager(),
                ApplicationGraph.provider.provideProductManager(),
                ApplicationGraph.provider.provideScreenManager(), this.themeManager,
                ApplicationGraph.provider.provideToastManager());
        // The indicator forwards the pager's page changes; each one recomputes the buttons.
        this.indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.onRefresh();
            }
        });
        this.viewPager.setSwipeOutAtEndListener(new BoardingViewPager.OnSwipeOutAtEndListener() {
            @Override
            public void onSwipeOutAtEnd() {
                presenter.onSkip();
            }
        });
        this.skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSkip();
            }
        });
        this.nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onNextPage();
            }
        });
        this.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentPage(getCurrentPage() - 1);
            }
        });
        this.finishButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onProductAvailable(productCallback);
            }
        });
    }

    public final void setCloseOnBoardingAction(OnCloseListener listener) {
        this.closeListener = listener;
    }

    public final void setCloseOnBoardingAction(ProductManager.ProductCallback callback) {
        this.productCallback = callback;
    }

    /**
     * Called on every resume of the activity.
     */
    public final void refresh() {
        this.presenter.onResume();
        this.presenter.onRefresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.presenter.onStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        this.presenter.onStop();
        super.onDetachedFromWindow();
    }

    @Override
    public int getPageCount() {
        return this.pages.size();
    }

    @Override
    public int getCurrentPage() {
        return this.viewPager.getCurrentItem();
    }

    @Override
    public void setCurrentPage(int page) {
        this.viewPager.setCurrentItem(page);
    }

    @Override
    public void setBackVisible(boolean visible) {
        this.backButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setNextVisible(boolean visible) {
        this.nextButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setFinishVisible(boolean visible) {
        this.finishButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setSkipVisible(boolean visible) {
        this.skipButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void showOnboardingContent() {
        OnCloseListener listener = this.closeListener;
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void setCardBackgroundColorRes(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        this.indicator.setDarkTheme(this.themeManager.isDarkMode());
    }

    @Override
    public void setTextPrimaryColorRes(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        this.skipButton.setTextColor(color);
        this.nextButton.setTextColor(color);
        this.backButton.setTextColor(color);
        this.finishButton.setTextColor(color);
    }

    /**
     * Pages are made once and handed to the pager as they are.
     */
    static final class PagesAdapter extends PagerAdapter {
        private final List<OnBoardingPageView> pages;

        PagesAdapter(List<OnBoardingPageView> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return this.pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            OnBoardingPageView page = this.pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * The page in the middle is shown at full scale; a page moving out shrinks toward
     * OnBoardingPageView.applyScale(0).
     */
    static final class ScaleTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            ((OnBoardingPageView) page).applyScale(1.0F - Math.min(1.0F, Math.abs(position)));
        }
    }
}
