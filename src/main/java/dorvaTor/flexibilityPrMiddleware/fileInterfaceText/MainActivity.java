/*
 * Hosts the app's main screen and drives ad and analytics hooks through the activity lifecycle.
 * onCreate registers the activity, starts the SDK, reads the startup ad-push setting and
 * initialises AdLifecycle. It then runs two once-only preference checks: a same-day push-entry
 * event and a one-time phone-permission report. Start, resume, pause and stop are forwarded to
 * AdLifecycle, with resume and stop also preparing an ad. Destroy unregisters and ends the app's
 * processes. Back opens the exit dialog, and the seven-push flags in shared preferences are also
 * written by MessengerHandler.
 */
package dorvaTor.flexibilityPrMiddleware.fileInterfaceText;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;

import eltaTra.getterCustDi.packageBitInitialization.BaseActivity;
import eltaTra.getterCustDi.packageBitInitialization.HyperlinkUtil;

import dorvaTor.flexibilityPrMiddleware.dialog.DialogManager;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdLifecycle;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.flexibilityPrMiddleware.core.util.AdStateChecker;
import dorvaTor.flexibilityPrMiddleware.core.lifecycle.ActivityRegistry;
import dorvaTor.iteMu.loIntImpl.SdkInitializer;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;
import dorvaTor.robustApplItem.infDisp.AdConfig;
import dorvaTor.robustApplItem.infDisp.prefs.PrefsHelper;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity{

    /**
     * Holds the ad-ready state captured at the most recent onStop.
     */
    private boolean inBackground = false;
    /**
     * Static, so the startup ad-push choice read in onCreate is visible across this package. It
     * defaults to showing until loadStartupAdPushSetting runs.
     */
    static boolean showAdPushInStartup = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AdLogger.logInfo("AppActivity", "编译Simple_gp库-------------RTV");
        super.onCreate(savedInstanceState);

        ActivityRegistry.getInstance().register(this);

        initAds();
        loadStartupAdPushSetting();

        AdLifecycle.init();
        AdLogger.logInfo("AppActivity", "编译Simple_gp库-------------RTV");
        checkSevenPush();

        // Must run after checkSevenPush, which calls PrefsHelper.init; collectPhoneStatus reads
        // PrefsHelper.getPrefs without initialising it.
        collectPhoneStatus();



    }

    private void collectPhoneStatus() {

        // Once the flag is stored the method returns here, so the permission event goes out at
        // most once until app data is cleared.
        boolean hasTrack = PrefsHelper.getPrefs().getBoolean("isCollectPhoneStatus", false);
        if(hasTrack){
            return;
        }

        if (checkPermission(this, Manifest.permission.READ_PHONE_STATE)) {

            //获取设备信息
            EventTracker.trackEvent("Allow_get_device_info", null);
            AdLogger.logWarning("测试imei","Permission READ_PHONE_STATE true");

        } else {

            AdLogger.logWarning("测试imei","Permission READ_PHONE_STATE false");
        }

        // The flag is written after either branch, so a denied permission is not checked again on
        // later launches.
        SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
        editor.putBoolean("isCollectPhoneStatus", true);
        editor.commit();
    }

    private boolean checkPermission(Context context, String permission) {
        boolean result = false;
        if (context == null) {
            return false;
        }
        // From API 23 runtime permissions apply, and Context.checkSelfPermission is called by
        // reflection. Below that, the install-time grant checked through PackageManager decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);

                // The reflective call returns a boxed Integer that is unboxed here. Any reflection
                // failure falls to the catch and leaves result false.
                int rest = (int) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PackageManager pm = context.getPackageManager();

            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    private void checkSevenPush(){
        PrefsHelper.init(this);
        // A missing timestamp defaults to 0, whose 1970 date never matches today, so no enter
        // event is sent until a time has been stored.
        Long sevenPushEnterTime = PrefsHelper.getPrefs().getLong("SevenPushEnterTime", 0);
        boolean isSendSevenDayEnter = PrefsHelper.getPrefs().getBoolean("isSendSevenDayEnter", false);
        // The enter event fires only on the calendar day stored in SevenPushEnterTime, and only
        // once, because isSendSevenDayEnter is then set true.
        if(!isSendSevenDayEnter){
            AdLogger.logInfo("AppActivity", "sevenPushEnterTime ： " + sevenPushEnterTime + "  nowTime：" + System.currentTimeMillis());
            AdLogger.logInfo("AppActivity", "isTheSameDay ： " + isSameDay(sevenPushEnterTime, System.currentTimeMillis()));
            if(isSameDay(sevenPushEnterTime, System.currentTimeMillis())){
                AdLogger.logInfo("AppActivity", "sevenpushenter send ");
                EventTracker.trackEvent("sevenpushenter", null);
                SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
                editor.putBoolean("isSendSevenDayEnter", true);
                editor.commit();
                AdLogger.logInfo("AppActivity", "isSendSevenDayEnter " + PrefsHelper.getPrefs().getBoolean("isSendSevenDayEnter", false));
            }
        }
        boolean isNeedSevenPushNum = PrefsHelper.getPrefs().getBoolean("NeedSevenPushNum", false);
        AdLogger.logInfo("AppActivity", "isNeedSevenPushNum " + isNeedSevenPushNum);
        // MessengerHandler also clears NeedSevenPushNum. Here, a true value sends sevenpushnum
        // once and resets the flag.
        if(isNeedSevenPushNum){
            EventTracker.trackEvent("sevenpushnum", null);
            SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
            editor.putBoolean("NeedSevenPushNum", false);
            editor.commit();
        }
    }


    /**
     * Compares the two instants as yyyy-MM-dd strings in the default time zone. For example, 23:59
     * and 00:01 the next local day format to different dates and give false, though only two
     * minutes apart. 00:01 and 23:59 of one day give true.
     */
    private static boolean isSameDay(Long timeStampOne, Long timeStampTwo) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStringOne = sdf.format(new Date(timeStampOne));
        String dateStringTwo = sdf.format(new Date(timeStampTwo));
        return TextUtils.equals(dateStringOne, dateStringTwo);
    }

    protected void initAds() {
        SdkInitializer.init(this);
        SdkInitializer.setListener(null);
    }

    protected void loadStartupAdPushSetting() {
        String nShowInStartup = AdConfig.getString("adpush_noshow_in_startup");
        // Only the exact string true hides the push at startup; TRUE, an empty string or any other
        // value leaves it shown. A null from getString would throw here.
        showAdPushInStartup = !nShowInStartup.equals("true");
        AdLogger.logDebug("AppActivity", "s_bShowAdpushInStartup = " + showAdPushInStartup);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdLifecycle.onAppStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        AdLifecycle.onAppStop();
        // Sampled after AdLifecycle.onAppStop, so it reflects the state after that hook ran.
        inBackground = AdStateChecker.isAdReady(this);
        AdLifecycle.prepareAd(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        AdLifecycle.unregister();
        // Runs after super.onDestroy and AdLifecycle.unregister. It ends by killing this process,
        // so nothing placed after it would run.
        killAppProcesses();
    }

    private void killAppProcesses()
    {
        try
        {
            ActivityManager am = ((ActivityManager)getSystemService(ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();
            // Each listed process except the current one is killed first. Any exception, such as
            // from a null list, is swallowed so the own-process kill below still happens.
            for (ActivityManager.RunningAppProcessInfo info : pids)
            {
                if (info.pid != Process.myPid())
                {
                    Process.killProcess(info.pid);
                }
            }
        }
        catch (Exception ignored) {}

        Process.killProcess(Process.myPid());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        AdLifecycle.onAppResume();
        // prepareAd runs on both resume and stop, so an ad is prepared each time the screen
        // returns or leaves.
        AdLifecycle.prepareAd(this);
        // Reattaches the dialog manager to this instance on every resume.
        DialogManager.getInstance().attach(this);

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        AdLifecycle.onAppPause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent i)
    {
        super.onNewIntent(i);
        // Replaces the stored intent so later getIntent calls return the newest one instead of the
        // launch intent.
        setIntent(i);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only the key-down of Back opens the exit dialog. The key-up also falls to the return
        // below and is not passed to super either.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if(HyperlinkUtil.isDialogShowing()){
                // While a HyperlinkUtil dialog is showing, Back returns false at once, without
                // opening the exit dialog or reaching super.
                return false;
            }
            AdLogger.logDebug("oneline.AppActivity", "---------- getExitDialog ");
                DialogManager.getInstance().showExitDialog(this, new ExitDialogListener(MainActivity.this));

        }
        // Back stays here; every other key goes on to the views and the activity's own handling.
        return event.getKeyCode() != KeyEvent.KEYCODE_BACK && super.dispatchKeyEvent(event);
    }
}
