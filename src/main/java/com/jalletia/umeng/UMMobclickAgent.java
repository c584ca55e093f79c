/*
 * Reads online configuration values for the app's analytics key and keeps a per-version xiaomi
 * on/off flag in shared preferences, which refreshXiaomiFlag and clearXiaomiFlagIfDisabled update
 * from the remote value.
 */
package com.jalletia.umeng;

import com.jalletia.util.AppUtil;
import com.jalletia.util.SharedPrefsHelper;
import com.umeng.analytics.MobclickAgent;

public class UMMobclickAgent extends MobclickAgent
{
    /**
     * Each app version gets its own key, so after an update the stored flag reads as the default
     * true again.
     */
    static final String xiaomiSwitchKey = "xm"+AppUtil.getAppVersion();
    public static boolean getConfigBoolean(String stringKey, boolean defaultValue)
    {
        String val = getConfigParams(AppUtil.getUmengAppKey(), stringKey);
        // After trimming, only "0" counts as false; any other non-empty value, such as "1", counts
        // as true.
        if (val.length() != 0)
            return !val.trim().equals("0");
        else
            return defaultValue;
    }
    public static String getConfigString(String stringKey, String defaultValue)
    {
        String val = getConfigParams(AppUtil.getUmengAppKey(), stringKey);
        if (val == null || val.length() == 0)
            return defaultValue;
        else
            return val;
    }

    public static boolean refreshXiaomiFlag()
    {
        boolean result;
        // Once the stored flag is false this branch is always taken, so the remote value is never
        // read again for this version.
        if (!isXiaomiEnabled())
        {
            result = false;
        }
        else
        {
            result = getConfigBoolean(xiaomiSwitchKey, true);
            SharedPrefsHelper.putBoolean(xiaomiSwitchKey, result);
        }
        return result;
    }
    public static boolean isXiaomiEnabled()
    {
        return ChannelHelper.getChannel().equals("xiaomi") && SharedPrefsHelper.getBoolean(xiaomiSwitchKey, true);
    }
    public static void clearXiaomiFlagIfDisabled()
    {
        // This only ever turns the stored flag off; a remote value of true never turns it back on.
        if (SharedPrefsHelper.getBoolean(xiaomiSwitchKey, true)
                && !getConfigBoolean(xiaomiSwitchKey, true))
        {
            SharedPrefsHelper.putBoolean(xiaomiSwitchKey, false);
        }
    }
}
