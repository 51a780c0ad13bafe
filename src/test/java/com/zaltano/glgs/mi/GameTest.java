/*
 * Robolectric tests that drive the guanlangaoshou activity through the stubbed Xiaomi SDK and
 * cocos2d-x activity. They check what reaches the game through log lines, toasts, shadowed system
 * services and notifications. launch() resolves the launcher intent and runs the activity up to
 * resumed. last() and toGame() read the newest log line the stubs wrote. mealTextStartedAt shifts
 * the default time zone so that TimeService's next meal falls within an hour of starting.
 */
package com.zaltano.glgs.mi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.net.wifi.*;
import android.os.*;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.*;

import org.cocos2dx.lib.ShopPlatformHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Asserting the launcher target here means a manifest change fails every test that launches;
     * setup() runs create, start and resume.
     */
    private ActivityController<guanlangaoshou> launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(guanlangaoshou.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(guanlangaoshou.class, launch).setup();
    }

    @Test
    public void startInitialisesSdkThenResumesGameScreen() {
        assertTrue(app instanceof BlyxApplication);
        // In the stub, getInstance stays null until Init runs, so this proves app startup called
        // Init.
        assertNotNull(MiCommplatform.getInstance());
        assertTrue(launch().get().getWindow().getDecorView().isAttachedToWindow());
    }

    @Test
    public void startShowsNetworkNotice() {
        ShadowConnectivityManager cm = shadowOf(app.getSystemService(ConnectivityManager.class));
        // -1 means no active network (null info), which should toast network_not_connected; mobile
        // data toasts using_data_tips; Wi-Fi toasts nothing.
        int[] networks = {-1, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI};
        String[] notices = {app.getString(R.string.network_not_connected), app.getString(R.string.using_data_tips), null};
        for (int i = 0; i < networks.length; i++) {
            // Reset so that a toast from the previous launch cannot satisfy the next assertion.
            ShadowToast.reset();
            cm.setActiveNetworkInfo(networks[i] < 0 ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, networks[i], 0, true, NetworkInfo.State.CONNECTED));
            launch();
            assertEquals(notices[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void startKeepsWifiAddressForGame() throws Exception {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByAddress(new byte[] {127, 1, 2, 3}));
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        launch();
        // The four address bytes must come back in dotted form.
        assertEquals("127.1.2.3", guanlangaoshou.getLocalIpAddress());
    }

    @Test
    public void sdCardPathOnlyWhenMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory().getPath(), guanlangaoshou.getSDCardPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertNull(guanlangaoshou.getSDCardPath());
    }

    private static String last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Null when the tag has no entries, so an expected null asserts that nothing was reported.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private static String toGame() {
        return last("Cocos2dxActivity");
    }

    @Test
    public void signInReportsTheAccountOrCancel() {
        launch();
        ShopPlatformHelper.loginShop();
        // With no account the stub answers -12, which the game reports as 30000 with null fields;
        // with an account it answers 0, which becomes 10000 with uid, session and nickname.
        assertEquals("setXiaoMiLoginResult 30000 null null null", toGame());
        MiCommplatform.getInstance().setAccount(new MiAccountInfo(42, "s1", "nick"));
        ShopPlatformHelper.loginShop();
        assertEquals("setXiaoMiLoginResult 10000 42 s1 nick", toGame());
    }

    @Test
    public void otherSignInCodesReportWithoutFields() {
        guanlangaoshou game = launch().get();
        // Each pair is an SDK sign-in code and the game code it must become.
        for (int[] codes : new int[][] {{-18006, 40000}, {-102, 20000}, {-1, 20000}}) {
            game.finishLoginProcess(codes[0], null);
            assertEquals("setXiaoMiLoginResult " + codes[1] + " null null null", toGame());
        }
    }

    @Test
    public void signOutReports50000() {
        launch();
        ShopPlatformHelper.logoutShop();
        // The stub's logout always answers -104.
        assertEquals("setXiaoMiLoginResult 50000 null null null", toGame());
    }

    @Test
    public void rechargeSendsTheProductAndReportsUnpaid() {
        launch();
        ShopPlatformHelper.rechargeShop("gold", "u7", "o9");
        // The product gets the "blyx.glgs." prefix, order id and user info pass through, and count
        // is 1; the stub's default -18004 is reported as 30000.
        assertEquals("miUniPay cpOrderId=o9 cpUserInfo=u7 productCode=blyx.glgs.gold count=1", last("MiCommplatform"));
        assertEquals("setXiaoMiRechargeResult 30000", toGame());
        for (String noOrderId : new String[] {null, ""}) {
            ShopPlatformHelper.rechargeShop("gold", "u7", noOrderId);
            // A missing or empty order id is replaced by a 36-character hex-and-dash id.
            assertTrue(last("MiCommplatform").matches("miUniPay cpOrderId=[0-9a-f-]{36} cpUserInfo=u7 .*"));
        }
    }

    @Test
    public void payCodesMapToTheGameCodes() {
        launch();
        for (int[] codes : new int[][] {{-1, 0}, {0, 10000}, {-18003, 20000}, {-18006, 40000}}) {
            // Cleared each round because pay code -1 must report nothing, and a line left over
            // from the previous round would hide that.
            ShadowLog.clear();
            MiCommplatform.getInstance().setPayCode(codes[0]);
            ShopPlatformHelper.rechargeShop("gold", "u7", "o9");
            assertEquals(codes[1] == 0 ? null : "setXiaoMiRechargeResult " + codes[1], toGame());
        }
    }

    @Test
    public void gameStartsTheTimeService() {
        // The activity's started-service intent may not name a class, so resolveService maps it to
        // the component that handles it.
        Intent started = shadowOf(launch().get()).getNextStartedService();
        assertEquals(TimeService.class.getName(), app.getPackageManager().resolveService(started, 0).serviceInfo.name);
    }

    @Test
    public void postsTheNextMealAndResumeClearsIt() {
        ActivityController<guanlangaoshou> game = launch();
        assertEquals(app.getString(R.string.lunch), mealTextStartedAt(11));
        // Pausing and resuming the game must remove a posted meal reminder.
        game.pause().resume();
        assertNull(mealNotification());
        assertEquals(app.getString(R.string.dinner), mealTextStartedAt(17));
    }

    private Notification mealNotification() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(guanlangaoshou.NOTIFICATION_ID);
    }

    /** Starts the service at the given local hour (by time zone) and runs the looper's clock 61 minutes. */
    private String mealTextStartedAt(int hour) {
        TimeZone saved = TimeZone.getDefault();
        // Current UTC hour, taken from epoch milliseconds.
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        // Offset in hours so that local time is the requested hour, kept within -11..+12. Example:
        // hour 11, UTC hour 20: (-9 % 24 + 35) % 24 - 11 = -9, and 20 - 9 = 11. The next meal is
        // then under 60 minutes away, so 61 minutes of idling reaches it.
        TimeZone.setDefault(new SimpleTimeZone((((hour - utcHour) % 24 + 35) % 24 - 11) * 3600000, "meal"));
        try {
            Robolectric.buildService(TimeService.class).create().startCommand(0, 1);
            // Nothing is posted yet, which shows that the reminder is delayed until the meal time.
            assertNull(mealNotification());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
            return mealNotification().extras.getString(Notification.EXTRA_TEXT);
        } finally {
            // Restored so that other tests run in the real time zone.
            TimeZone.setDefault(saved);
        }
    }
}
