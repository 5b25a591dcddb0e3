/*
 * Base activity that fixes the creation order for subclasses. It sets the layout from
 * getLayoutResId, runs ActivityHelper.init, makes the window background transparent, calls the
 * optional afterCreate hook, then initViews.
 */
package com.evmevel.allvideodownloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutResId();

    public abstract void initViews();

    public void afterCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set first, so afterCreate and initViews can look up views from it.
        setContentView(getLayoutResId());
        ActivityHelper.init(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        afterCreate(savedInstanceState);
        // initViews runs after afterCreate, so it can use state restored there from
        // savedInstanceState.
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
