/*
 * Click listener that forwards each click, with the clicked view, to the MainActivity2 given at
 * construction, so one handler can serve many views.
 */
package app.core;

import android.view.View;

import com.milevik.app.MainActivity2;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity2 activity;

    public MainActivityClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleClick(view);
    }
}
