/*
 * Stand-in for the cocos2d-x engine's activity (not rebuilt), with no GL view. With no game script
 * here, the two calls by which shop results reach the game write them to the log.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
    public void setXiaoMiLoginResult(int code, String uid, String session, String nickName) {
        Log.i("Cocos2dxActivity", "setXiaoMiLoginResult " + code + " " + uid + " " + session + " " + nickName);
    }

    public void setXiaoMiRechargeResult(int code) {
        Log.i("Cocos2dxActivity", "setXiaoMiRechargeResult " + code);
    }
}
