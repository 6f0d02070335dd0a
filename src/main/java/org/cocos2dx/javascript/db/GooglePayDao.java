/*
 * Declares the order-table operations that GooglePayDao_Impl runs against the Room database.
 */
package org.cocos2dx.javascript.db;

import java.util.List;

public interface GooglePayDao {

    void insertOrder(GooglePayOrder order);

    void deleteOrder(GooglePayOrder order);

    List<GooglePayOrder> queryOrderList(String uuid);

    GooglePayOrder queryOrderByToken(String purchaseToken);
}
