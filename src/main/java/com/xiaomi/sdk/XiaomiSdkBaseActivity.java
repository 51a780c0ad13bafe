/*
 * Connects the game's shop requests to the MiCommplatform singleton and turns its login and
 * payment callbacks into numeric result codes. A subclass registers itself with
 * ShopPlatformHelper, which then calls loginShop, logoutShop and rechargeShop here. This activity
 * passes itself to the SDK as both the context and the callback, so the outcomes come back to
 * finishLoginProcess and finishPayProcess. Those two methods map each SDK code to a value from
 * 10000 to 50000 and pass it to setXiaoMiLoginResult or setXiaoMiRechargeResult.
 */
package com.xiaomi.sdk;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ShopPlatformHelper;

public abstract class XiaomiSdkBaseActivity extends Cocos2dxActivity implements ShopPlatformHelper.ShopHelperListener,OnLoginProcessListener,OnPayProcessListener{
    @Override
    public void finishPayProcess(int code) {
        // Only four pay codes are reported. Any other code falls to default, so no recharge result
        // is sent for it.
        switch (code) {  
        case -18006:   
                 setXiaoMiRechargeResult(40000);
                  break;  
        case -18004:  
                 setXiaoMiRechargeResult(30000);
                 break;  
        case -18003:
                 setXiaoMiRechargeResult(20000);
                 break;  
        case 0:   
                 setXiaoMiRechargeResult(10000);
                 break;  
        default:      
                break;  
                } 
    }
    
    @Override
    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {  
        // Code -102 and every unlisted code both report 20000.
        switch (code) {
               case -18006:   
                        setXiaoMiLoginResult(40000,null,null,null);
                        break;           
               case -104:
                        setXiaoMiLoginResult(50000,null,null,null);
                        break;
               case -102:  
                        setXiaoMiLoginResult(20000,null,null,null);
                        break;  
               case -12:   
                        setXiaoMiLoginResult(30000,null,null,null);
                        break;  
               // Only this branch reads accountInfo. Every failure branch passes nulls for the
               // uid, session and nickname.
               case 0:          
                        // Appending "" turns the uid into its string form, whatever type getUid
                        // returns.
                        String uid = accountInfo.getUid() + "";
                        String session = accountInfo.getSessionId();
                        String nickName = accountInfo.getNikename();
                        setXiaoMiLoginResult(10000,uid,session,nickName);
                        break;  
               default:   
                        setXiaoMiLoginResult(20000,null,null,null);
                        break;  
              }   
    }
    
    @Override
    public void loginShop() {
        MiCommplatform.getInstance().miLogin(this, this);
    }

    @Override
    public void logoutShop() {
        MiCommplatform.getInstance().miLogout(this);
    }

    @Override
    public void rechargeShop(String productId, String cpUserId, String userOrderId) {
            // nodes[2] needs at least three dot-separated segments. For com.zaltano.glgs.mi it gives
            // "blyx.glgs.<productId>". A shorter package name throws
            // ArrayIndexOutOfBoundsException.
            String[] nodes = this.getPackageName().split("\\.");
            MiBuyInfo buyInfoOffline = new MiBuyInfo();
            // A null or empty order id is replaced by a random UUID, so every purchase still
            // carries a CP order id.
            if (userOrderId == null || userOrderId.isEmpty()) {
                buyInfoOffline.setCpOrderId(UUID.randomUUID().toString());
            } else {
                buyInfoOffline.setCpOrderId(userOrderId);
            }
            buyInfoOffline.setCpUserInfo(cpUserId);
            buyInfoOffline.setProductCode("blyx."+nodes[2]+"."+productId);
            // The count is fixed at one, so one call buys a single unit of the product.
            buyInfoOffline.setCount(1);// 默认购买1个
            // Passing this as the listener sends the outcome back through finishPayProcess above.
            MiCommplatform.getInstance().miUniPay(this, buyInfoOffline, this);
    }
}
