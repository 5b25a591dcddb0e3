package ads;

import prefs.PrefsStore;
import app.strings.EncodedStrings;

public abstract class Config {
	public static final String prefName = EncodedStrings.decode(-8151277444309297597L);
	public static final String prefKey = EncodedStrings.decode(-8151277581748251069L);
	public static String fbId = PrefsStore.getPrefs().get(EncodedStrings.decode(-8151277607518054845L),
			EncodedStrings.decode(-8151277620402956733L));
	public static String adPlacement = EncodedStrings.decode(-8151277719187204541L);
	public static String initKey = PrefsStore.getPrefs().get(EncodedStrings.decode(-8151277779316746685L),
			EncodedStrings.decode(-8151277792201648573L));
	public static String adUnitKey = PrefsStore.getPrefs().get(EncodedStrings.decode(-8151277933935569341L),
			EncodedStrings.decode(-8151277946820471229L));
	public static String rewardKey = PrefsStore.getPrefs().get(EncodedStrings.decode(-8151278088554391997L),
			EncodedStrings.decode(-8151278101439293885L));
	public static String bannerKey = PrefsStore.getPrefs().get(EncodedStrings.decode(-8151278243173214653L),
			EncodedStrings.decode(-8151278256058116541L));

	public static boolean debugMode = false;
	public static String defaultValue = EncodedStrings.decode(-8151278290417854909L);
}
