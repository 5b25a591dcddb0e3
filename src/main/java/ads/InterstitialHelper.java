package ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdSettings;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import prefs.PrefsStore;
import app.strings.EncodedStrings;

/**
 * Class to load and display interstitial content from TradPlus.
 */

public abstract class InterstitialHelper {

	public TPInterstitial interstitialAd;

	public Activity activity;

	public String placement;

	public boolean autoLoad;

	public static Storage storage;

	public boolean loading;
	
	public long lastShownTime; // Time of the last load attempt (prevents loading again too soon)

	/**
	 * Constructor takes main activity (context) 
	 *  
	 * @param activity  main activity context
	 * @param placement placement name
	 * @param autoLoad  stored flag
	 */
	public InterstitialHelper(final Activity activity, final String placement,
			final boolean autoLoad) {
		super();

		this.activity = activity;
		this.placement = placement;
		this.autoLoad = autoLoad;
		AdSettings.setDataProcessingOptions(new String[] {});

		String adUnitId = Config.adUnitKey;
		if (EncodedStrings.decode(-8151317477699463613L).equals(placement)) {
			adUnitId = Config.adUnitKey;

		}
		else if (EncodedStrings.decode(-8151317499174300093L).equals(placement)) {
			adUnitId = Config.adUnitKey;
		}
		interstitialAd = new TPInterstitial(activity, adUnitId);
		interstitialAd.setAdListener(new InterstitialAdListener() {

			@Override
			public void onAdLoaded(TPAdInfo adInfo) {
			}

			@Override
				public void onAdFailed(final TPAdError adError) {					
					loading = false;
			}

			@Override
			public void onAdVideoError(final TPAdInfo adInfo, final TPAdError adError) {
			}

			@Override
			public void onAdClosed(final TPAdInfo adInfo) {
				if (callback != null) {
					callback.onResult(true);
				}
				loading = false;

			}

			@Override
			public void onAdImpression(final TPAdInfo arg0) {				
				if (EncodedStrings.decode(-8151317383210183101L).equals(placement)
						|| EncodedStrings.decode(-8151317404685019581L).equals(placement)) {
					loadAd();
				}
				loading = false;
			}

			@Override
			public void onAdVideoEnd(TPAdInfo arg0) {

			}

			@Override
			public void onAdVideoStart(final TPAdInfo arg0) {
			}

			@Override
			public void onAdClicked(final TPAdInfo arg0) {
				if (callback != null) {
					callback.onResult(true);
				}
				loading = false;

			}
		});

		AdSettings.addTestDevice(EncodedStrings.decode(-8151317524944103869L));

		if (canLoad()) {
			return;
		}
		interstitialAd.loadAd();
	}
	
	public static boolean canLoad() {

		try {

			// Compare the stored wait time with the time since the last request

			if (storage != null) {
				final String prevSetting =
						storage.getString(EncodedStrings.decode(-8151317842771683773L),
								EncodedStrings.decode(-8151317881426389437L));
				if (!EncodedStrings.decode(-8151317885721356733L).equals(prevSetting)) {

					long timeToWait = Long.parseLong(prevSetting);

					long lastLoadTime = DeviceReporter.lastRequestTime;

					// Check if time to wait-for-load has elapsed
					if (System.currentTimeMillis() - lastLoadTime < timeToWait) {
						return false;

					}
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		return true;
	}

	public static void initSdk(final Context context) {
		try {

			if (DeviceReporter.debugEnabled) {				
				return;
			}

			if (!TradPlusSdk.getIsInit()) {				
				TradPlusSdk.initSdk(context, Config.initKey);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static boolean isFrequencyAllowed() {
		if (storage == null) {
			return true;

		}

		String prevSetting = storage.getLastShownText();
		long timeToWait = 0;
		long lastLoadTime = System.currentTimeMillis();

		if (TextUtils.isEmpty(prevSetting)) {
			storage.setLastShown(lastLoadTime);
			return true;
		}

		try {
			timeToWait = Long.parseLong(prevSetting);

		} catch (Exception e) {
			e.printStackTrace();

		}

		if (timeToWait == 0) {
			storage.setLastShown(lastLoadTime);
			return true;
		}

		// Compare the time since the last stored time with the wait time
		if (lastLoadTime - storage.getLastShown() < timeToWait) {
			storage.setLastShown(lastLoadTime);
			return true;
		}

		return false;

	}

	/**
	 * Setup interstitial ad.
	 */
	public void loadAd() {
		if (DeviceReporter.debugEnabled) {			
			return;
		}

		if (lastShownTime != 0 
				&& System.currentTimeMillis() - lastShownTime <= 11 * 1000) {
			return;
		}
		
		if (loading) {
			return;
		}

		lastShownTime = System.currentTimeMillis();


		try {
			if (!interstitialAd.isReady()) {
				interstitialAd.setAdListener(new InterstitialAdListener() {

					@Override
					public void onAdLoaded(final TPAdInfo arg0) {

					}

					@Override
					public void onAdImpression(final TPAdInfo arg0) {

						if (EncodedStrings.decode(-8151317430454823357L).equals(placement)
								|| EncodedStrings.decode(-8151317451929659837L).equals(placement)) {
							loadAd();
						}
						loading = false;
					}

					@Override
					public void onAdFailed(final TPAdError arg0) {
						loading = false;
					}

					@Override
					public void onAdVideoStart(final TPAdInfo arg0) {

					}

					@Override
					public void onAdVideoError(final TPAdInfo arg0, final TPAdError arg1) {

					}

					@Override
					public void onAdClosed(final TPAdInfo arg0) {
						if (callback != null) {
							callback.onResult(true);
						}

						
						loading = false;
					}

					@Override
					public void onAdClicked(final TPAdInfo arg0) {
						if (callback != null) {
							callback.onResult(true);
						}
					
						loading = false;
					}

					@Override
					public void onAdVideoEnd(final TPAdInfo arg0) {

					}
				});
				AdSettings.addTestDevice(EncodedStrings.decode(-8151317683857893821L));
				if (canLoad()) {
					return;
				}
				interstitialAd.loadAd();
			}
		}
		catch (final Exception ex) {
			PrefsStore.getLogger().log(ex.getMessage(), 1);
		}

	}
	
	
	public void retryLoad() {
		loadAd();
	}

	public Callback2 callback;

	/**
	 * Callback for showing ad.<br>
	 * <br>
	 * Receives true after the ad was closed or clicked, false when no ad was shown.
	 */
	public interface Callback2 {
		void onResult(boolean adShown);
	}

	/**
	 * Public method to show interstitial. Takes <code>Callback2</code> as callback function<br>
	 * <br>
	 * The callback receives false right away when no ad can be shown.
	 *   
	 * @param callback	Callback2 to be invoked with the result
	 */
	public void show(final Callback2 callback) {

		if (DeviceReporter.debugEnabled) {
			callback.onResult(false);
			return;
		}

		try {
			this.callback = callback;
			if (interstitialAd != null && interstitialAd.isReady() && isFrequencyAllowed()) {
				interstitialAd.showAd(activity, EncodedStrings.decode(-8151317898606258621L));
			}
			else {				
				this.callback.onResult(false);
				loadAd();
			}
		}
		catch (final Exception ex) {
			PrefsStore.getLogger().log(ex.getMessage(), 1);

		}
		catch (final Error er) {
			PrefsStore.getLogger().log(er.getMessage(), 1);
		}
	}

	
	/**
	 * Shows the ad if the flag is set and the ad is ready, otherwise starts loading.
	 *
	 * @param exitApp whether to try to show the ad
	 */
	public void showIfReady(boolean exitApp) {
		if (DeviceReporter.debugEnabled) {
			return;
		}

		try {
			if (exitApp) {
				if (interstitialAd != null && interstitialAd.isReady() && isFrequencyAllowed()) {
					interstitialAd.showAd(activity, EncodedStrings.decode(-8151317902901225917L));
				}
				else {
					loadAd();
				}
			}
		}
		catch (final Exception ex) {
			PrefsStore.getLogger().log(ex.getMessage(), 1);

		}
		catch (final Error er) {
			PrefsStore.getLogger().log(er.getMessage(), 1);
		}
	}

	/**
	 * Method used to show interstitial conditionally.<br>
	 * <br>
	 * The callback receives false right away when no ad is shown.
	 *
	 * @param showAd the show ad
	 * @param callback the callback to be invoked with the result
	 */
	public void showConditional(boolean showAd, Callback2 callback) {
		if (DeviceReporter.debugEnabled) {
			callback.onResult(false);
			return;
		}

		try {
			this.callback = callback;
			if (showAd) {
				if (interstitialAd != null && interstitialAd.isReady() && isFrequencyAllowed()) {
					interstitialAd.showAd(activity, EncodedStrings.decode(-8151317894311291325L));
				}
				else {						
					this.callback.onResult(false);
					loadAd();
				}
			}
			else {
				callback.onResult(false);
			}
		}
		catch (final Exception ex) {
			PrefsStore.getLogger().log(ex.getMessage(), 1);
		}
		catch (final Error er) {
			PrefsStore.getLogger().log(er.getMessage(), 1);
		}
	}
	
	public interface Storage {

		String getString(String timeKey, String defVal); 

		void setLastShown(long lastLoadTime);

		long getLastShown();
		
		String getLastShownText();

	}
}
