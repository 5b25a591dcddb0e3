package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

/**
 * Dark-mode settings card, row 2 of the settings list. Built like SettingsVideoView: a binder
 * writes presenter output into the child views, and the box hands its state to the presenter.
 */
public final class SettingsThemeView extends LinearLayout {
    public final CardView cardView;
    public final TextView titleView;
    public final TextView hintView;
    public final CheckBox darkModeCheck;
    public final SettingsThemePresenterContract presenter;

    public SettingsThemeView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object unused) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SettingsThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = View.inflate(context, R.layout.settings_theme, this);
        cardView = rootView.findViewById(R.id.settings_theme_card);
        titleView = rootView.findViewById(R.id.settings_theme_title);
        hintView = rootView.findViewById(R.id.settings_theme_hint);
        darkModeCheck = rootView.findViewById(R.id.settings_theme_check);
        presenter = new SettingsThemeViewPresenter(new SettingsThemeViewBinder(this), ApplicationGraph.provider.provideThemeManager());
        setOrientation(VERTICAL);
        darkModeCheck.setOnCheckedChangeListener(new DarkModeCheckListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.onDetach();
        super.onDetachedFromWindow();
    }

    static final class DarkModeCheckListener implements CompoundButton.OnCheckedChangeListener {
        final SettingsThemeView view;

        DarkModeCheckListener(SettingsThemeView view) {
            this.view = view;
        }

        @Override
        public void onCheckedChanged(CompoundButton unused, boolean isChecked) {
            view.presenter.setDarkMode(isChecked);
        }
    }

    public static final class SettingsThemeViewBinder implements SettingsThemeViewContract {
        final SettingsThemeView view;

        SettingsThemeViewBinder(SettingsThemeView view) {
            this.view = view;
        }

        @Override
        public void setBackgroundColorRes(int backgroundRes) {
            view.cardView.setCardBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundRes));
        }

        /**
         * The box listener is off while the state is set, so only a user's tap reaches the
         * presenter.
         */
        @Override
        public void setDarkModeChecked(boolean checked) {
            view.darkModeCheck.setOnCheckedChangeListener(null);
            view.darkModeCheck.setChecked(checked);
            view.darkModeCheck.setOnCheckedChangeListener(new DarkModeCheckListener(view));
        }

        @Override
        public void setTextPrimaryColorRes(int primaryRes) {
            view.titleView.setTextColor(ContextCompat.getColor(view.getContext(), primaryRes));
        }

        @Override
        public void setTextSecondaryColorRes(int secondaryRes) {
            view.hintView.setTextColor(ContextCompat.getColor(view.getContext(), secondaryRes));
        }
    }
}
