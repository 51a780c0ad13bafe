/*
 * Relays shop calls through one static listener, so callers need no reference to the activity. Any
 * call made before setShopHelperListener throws NullPointerException. A second registration
 * replaces the first.
 */
package org.cocos2dx.lib;

public class ShopPlatformHelper {
    private static ShopHelperListener sShopHelperListener;

    public static void setShopHelperListener(ShopHelperListener listener) {
        sShopHelperListener = listener;
    }

    public static void loginShop() {
        sShopHelperListener.loginShop();
    }

    public static void logoutShop() {
        sShopHelperListener.logoutShop();
    }

    public static void rechargeShop(String productId, String cpUserId, String userOrderId) {
        sShopHelperListener.rechargeShop(productId, cpUserId, userOrderId);
    }

    public interface ShopHelperListener{
        public abstract void loginShop();
        public abstract void logoutShop();
        public abstract void rechargeShop(String productId,String cpUserId,String userOrderId);
    }
}
