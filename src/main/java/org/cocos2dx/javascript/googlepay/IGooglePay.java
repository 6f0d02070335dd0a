/*
 * Declares two jobs as one contract: buying a product by sku, and adding an order.
 */
package org.cocos2dx.javascript.googlepay;

public interface IGooglePay {

    void purchaseGoods(String sku);

    void addOrder();
}
