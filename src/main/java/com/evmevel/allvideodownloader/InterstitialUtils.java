package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Date;
import java.util.Random;

public class InterstitialUtils {
    private static InterstitialUtils instance;

    public static boolean testBuild = false;
    public static boolean blockingAppFound = false;
    private ClientConfig config;

    private Date lastShownTime;

    boolean premiumUser;
    boolean forceShow;
    boolean adsDisabled;

    public static int firstAdLimit = Integer.parseInt(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-532396527025268L), Deobfuscator$sources$Release.a(-532409411927156L)));
    public static int secondAdLimit = Integer.parseInt(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-532426591796340L), Deobfuscator$sources$Release.a(-532319217613940L)));
    public static int thirdAdLimit = Integer.parseInt(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-532336397483124L), Deobfuscator$sources$Release.a(-532508196174964L)));
    public static int fourthAdLimit = Integer.parseInt(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-532525376044148L), Deobfuscator$sources$Release.a(-532559735782516L)));
    public static int adStatus = 0;
    static String trackingLog;
    boolean testingEnabled;

    public static InterstitialUtils getInstance() {
        if (instance == null) {
            instance = new InterstitialUtils();
        }
        return instance;
    }
    public ClientConfig getConfig(){
        return config;
    }
    public void loadConfig(Context context) {
        adsDisabled = Deobfuscator$sources$Release.a(-535729421646964L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535720831712372L), Deobfuscator$sources$Release.a(-535647817268340L)));
        testingEnabled = Deobfuscator$sources$Release.a(-535634932366452L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535660702170228L), Deobfuscator$sources$Release.a(-535806731058292L))) || adsDisabled;
        testBuild = Deobfuscator$sources$Release.a(-535811026025588L).endsWith(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535836795829364L), Deobfuscator$sources$Release.a(-535866860600436L)));

        if (Deobfuscator$sources$Release.a(-535858270665844L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535746601516148L), Deobfuscator$sources$Release.a(-535755191450740L))) || testingEnabled) {
            initState();
        }

        try {
            adStatus = Integer.parseInt(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535759486418036L), Deobfuscator$sources$Release.a(-535798141123700L)));
        } catch (Exception unused) {
        }


        if (0 == adStatus || 4 == adStatus) {
            try {
                blockingAppFound = Deobfuscator$sources$Release.a(-535789551189108L).equals(Utilss.isPackageInstalled(context, Deobfuscator$sources$Release.a(-535952759946356L)))
                        || Deobfuscator$sources$Release.a(-535901220338804L).equals(Utilss.isPackageInstalled(context, Deobfuscator$sources$Release.a(-535892630404212L)))
                        || Deobfuscator$sources$Release.a(-535029341977716L).equals(Utilss.isPackageInstalled(context, Deobfuscator$sources$Release.a(-535020752043124L)))
                        || Deobfuscator$sources$Release.a(-534977802370164L).equals(Utilss.isPackageInstalled(context, Deobfuscator$sources$Release.a(-534969212435572L)));
                if (!blockingAppFound) {
                    adStatus = Integer.parseInt(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535063701716084L), Deobfuscator$sources$Release.a(-535072291650676L)));
                }
            } catch (Exception unused2) {
            }
        }


        SharedPreferences preferences = context.getSharedPreferences(Deobfuscator$sources$Release.a(-535098061454452L), Context.MODE_PRIVATE);
        config = new ClientConfig();


        premiumUser = Deobfuscator$sources$Release.a(-535261270211700L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535287040015476L), Deobfuscator$sources$Release.a(-535304219884660L)));
        forceShow = Deobfuscator$sources$Release.a(-535291334982772L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535317104786548L), Deobfuscator$sources$Release.a(-535196845702260L)));
        String str_admod_key = AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535201140669556L), Deobfuscator$sources$Release.a(-535231205440628L));
        String str_fan_key = AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535235500407924L), Deobfuscator$sources$Release.a(-535244090342516L));
        String str_startio_key = AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535403004132468L), Deobfuscator$sources$Release.a(-535415889034356L));
        String str_startio_lite_key = AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535437363870836L), Deobfuscator$sources$Release.a(-535334284655732L));
        String str_maxAdvance_key = AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535338579623028L), Deobfuscator$sources$Release.a(-535372939361396L));
        String str_advance_click = AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-535390119230580L), Deobfuscator$sources$Release.a(-534436636490868L));
        String str_cuemax = AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-534458111327348L), Deobfuscator$sources$Release.a(-534466701261940L));
        String str_iron_key = AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-534470996229236L), Deobfuscator$sources$Release.a(-534389391850612L));
        String str_unity_key = AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-534393686817908L), Deobfuscator$sources$Release.a(-534415161654388L));
        AppConstants.initialized = Deobfuscator$sources$Release.a(-534419456621684L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-534582665378932L), Deobfuscator$sources$Release.a(-534599845248116L)));
        if (preferences.contains(Deobfuscator$sources$Release.a(-534586960346228L))) {
            config.showPercent = 0;
            if (!Deobfuscator$sources$Release.a(-534621320084596L).equals(str_cuemax)) {
                try {
                    config.showPercent = Integer.parseInt(str_cuemax);
                } catch (Exception unused3) {
                }
            }
            if (!Deobfuscator$sources$Release.a(-534625615051892L).equals(str_maxAdvance_key)) {
                try {
                    config.maxAdvance = Integer.parseInt(str_maxAdvance_key);
                } catch (Exception unused4) {
                }
            }
            if (!Deobfuscator$sources$Release.a(-534509650934900L).equals(str_advance_click)) {
                try {
                    config.intervalSeconds = Integer.parseInt(str_advance_click);
                } catch (Exception unused5) {
                }
            }
            config.enabled = 1;
            config.mode = 0;
            config.disabled = 0;
        } else if (!preferences.contains(Deobfuscator$sources$Release.a(-534513945902196L))) {
            if (!preferences.contains(Deobfuscator$sources$Release.a(-533478858783860L)) && !Utilss.isEnvironmentUnsafe(context)) {
                android.content.SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean(Deobfuscator$sources$Release.a(-533410139307124L), true).apply();
                config.showPercent = 100;
                config.enabled = 1;
                config.mode = 0;
                config.disabled = 0;
                config.maxAdvance = 30;
                if (!Deobfuscator$sources$Release.a(-533448794012788L).equals(str_maxAdvance_key)) {
                    try {
                        config.maxAdvance = Integer.parseInt(str_maxAdvance_key);
                    } catch (Exception unused6) {
                    }
                }
                config.intervalSeconds = 60;
                if (!Deobfuscator$sources$Release.a(-533435909110900L).equals(str_advance_click)) {
                    try {
                        config.intervalSeconds = Integer.parseInt(str_advance_click);
                    } catch (Exception unused7) {
                    }
                }
                ClientConfig clientConfig = config;
                clientConfig.admobKey = Deobfuscator$sources$Release.a(-533440204078196L).equals(str_admod_key) ? Deobfuscator$sources$Release.a(-533461678914676L) : str_admod_key;
                clientConfig.ironKey = Deobfuscator$sources$Release.a(-533749441723508L).equals(str_iron_key) ? Deobfuscator$sources$Release.a(-533770916559988L) : str_iron_key;
                clientConfig.unityKey = Deobfuscator$sources$Release.a(-532808843885684L).equals(str_unity_key) ? Deobfuscator$sources$Release.a(-532813138852980L) : str_unity_key;
                config.fanKey = Deobfuscator$sources$Release.a(-532950577806452L).equals(str_fan_key) ? Deobfuscator$sources$Release.a(-532937692904564L) : str_fan_key;
                config.startioKey = Deobfuscator$sources$Release.a(-533122376498292L).equals(str_startio_key) ? Deobfuscator$sources$Release.a(-533109491596404L) : str_startio_key;
                config.startioLiteKey = Deobfuscator$sources$Release.a(-533156736236660L).equals(str_startio_lite_key) ? Deobfuscator$sources$Release.a(-533143851334772L) : str_startio_lite_key;

            } else {
                android.content.SharedPreferences.Editor edit3 = preferences.edit();
                edit3.putBoolean(Deobfuscator$sources$Release.a(-533491743685748L), false).apply();
                config.showPercent = 0;
                config.enabled = 0;
                config.mode = 0;
                config.disabled = 1;
            }
        } else if (preferences.getBoolean(Deobfuscator$sources$Release.a(-534535420738676L), false)) {
            config.showPercent = 100;
            config.enabled = 1;
            config.mode = 0;
            config.disabled = 0;
            config.maxAdvance = 30;
            if (!Deobfuscator$sources$Release.a(-534711514397812L).equals(str_maxAdvance_key)) {
                try {
                    config.maxAdvance = Integer.parseInt(str_maxAdvance_key);
                } catch (Exception unused8) {
                }
            }
            config.intervalSeconds = 60;
            if (!Deobfuscator$sources$Release.a(-534732989234292L).equals(str_advance_click)) {
                try {
                    config.intervalSeconds = Integer.parseInt(str_advance_click);
                } catch (Exception unused9) {
                }
            }
            ClientConfig clientConfig2 = config;
            clientConfig2.admobKey = Deobfuscator$sources$Release.a(-534737284201588L).equals(str_admod_key) ? Deobfuscator$sources$Release.a(-534724399299700L) : str_admod_key;
            clientConfig2.ironKey = Deobfuscator$sources$Release.a(-534909082893428L).equals(str_iron_key) ? Deobfuscator$sources$Release.a(-534896197991540L) : str_iron_key;
            clientConfig2.unityKey = Deobfuscator$sources$Release.a(-533934125317236L).equals(str_unity_key) ? Deobfuscator$sources$Release.a(-533938420284532L) : str_unity_key;
            config.fanKey = Deobfuscator$sources$Release.a(-534075859238004L).equals(str_fan_key) ? Deobfuscator$sources$Release.a(-533959895121012L) : str_fan_key;
            config.startioKey = Deobfuscator$sources$Release.a(-534110218976372L).equals(str_startio_key) ? Deobfuscator$sources$Release.a(-534131693812852L) : str_startio_key;
            config.startioLiteKey = Deobfuscator$sources$Release.a(-534282017668212L).equals(str_startio_lite_key) ? Deobfuscator$sources$Release.a(-533341419830388L) : str_startio_lite_key;
        } else {
            config.showPercent = 0;
            config.enabled = 0;
            config.mode = 0;
            config.disabled = 1;
        }
        if (config != null && config.disabled != 1 && config.showPercent != 0) {
            int nextInt = new Random().nextInt(100);
            int i = config.maxAdvance;

            resetAd();
            prepareAd();
        }
    }
    public void logEvent(String eventName) {
        trackingLog += eventName;
        try {
            if (Deobfuscator$sources$Release.a(-535673587072116L).equals(eventName) || Deobfuscator$sources$Release.a(-535690766941300L).equals(AppConstants.getConfigValue(eventName, Deobfuscator$sources$Release.a(-535707946810484L)))) {
                if (!ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            }
        } catch (Exception unused) {
        }
    }

    public void showInterstitial(AdCloseListener adCloseListener) {
        if (AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-532181778660468L), Deobfuscator$sources$Release.a(-532220433366132L)).equals(Deobfuscator$sources$Release.a(-532379347156084L))) {
            return;
        }
        if (config == null || config.disabled == 1 || config.showPercent == 0) {
            if (adCloseListener != null) {
                adCloseListener.onAdClosed();
            }
            return;
        }
        // Interval is configured in seconds, elapsed time is in milliseconds.
        if ((lastShownTime != null ? new Date().getTime() - lastShownTime.getTime() : Long.MAX_VALUE) > config.intervalSeconds * 1000 || forceShow) {
            trackingLog = Deobfuscator$sources$Release.a(-532375052188788L);
            return;
        }
        if (adCloseListener != null) {
            adCloseListener.onAdClosed();
        }
    }

    public void resetAd() {
    }

    public void prepareAd() {
    }

    private void initState() {
    }

}
