package org.cocos2dx.lib;

public class ShopPlatformHelper {
    /**
     * The activity implements this interface, and shop login, logout and recharge requests arrive
     * through it.
     */
    public interface ShopHelperListener{
        public abstract void loginShop();
        public abstract void logoutShop();
        public abstract void rechargeShop(String productId,String cpUserId,String userOrderId);
    }
}
