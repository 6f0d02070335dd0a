/*
 * Row object for the GooglePayOrder table, pairing a purchase token with the user uuid it was
 * stored for. GooglePayDao_Impl builds it with the two-argument constructor and binds it through
 * the getters.
 */
package org.cocos2dx.javascript.db;

public class GooglePayOrder {
    /**
     * 谷歌内部订单号 （Token）
     */
    public String purchaseToken;
    /**
     * Uuid
     */
    public String userUuid;

    public GooglePayOrder(String purchaseToken, String userUuid) {
        this.purchaseToken = purchaseToken;
        this.userUuid = userUuid;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
