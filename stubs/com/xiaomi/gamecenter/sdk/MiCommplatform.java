/*
 * Stand-in for the Xiaomi game-center SDK (sign-in, billing; not rebuilt). Sign-in answers with the
 * account that a test gave it, else -12; billing answers unpaid (-18004) unless a test sets a code.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    private static MiCommplatform sInstance;

    private MiAccountInfo account;
    private int payCode = -18004;

    public static void Init(Context context, MiAppInfo appInfo) {
        sInstance = new MiCommplatform();
    }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    /** Test hook: the account that sign-in answers with. */
    public void setAccount(MiAccountInfo account) {
        this.account = account;
    }

    /** Test hook: the code that payments answer with. */
    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(account == null ? -12 : 0, account);
    }

    public void miLogout(OnLoginProcessListener listener) {
        listener.finishLoginProcess(-104, null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i("MiCommplatform", "miUniPay " + buyInfo);
        listener.finishPayProcess(payCode);
    }
}
