package ads;

import android.app.Activity;

public class SimpleInterstitial extends InterstitialHelper {

	/**
	 * @param activity
	 * @param placement
	 * @param autoLoad
	 */

	public SimpleInterstitial(final Activity activity, final String placement,
			final boolean autoLoad) {
		super(activity, placement, autoLoad);
	}
}
