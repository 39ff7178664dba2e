/*
 * Stand-in for the Lebi in-app purchase module's result callback (store billing service): the five
 * callbacks the Lebi Payment implements.
 */
package com.daldavel.module.inapp;

public interface InAppCallback {
    void GET_ITEM_LIST(String productId, int count, String userId, String tid, Object response);
    void RESTORE_SUCCESS(String productId, int count, String userId, String tid, Object response);
    void BUY_SUCCESS(String productId, int count, String userId, String tid, Object response);
    void BUY_FAILED(String productId, int count, String userId, String tid, Object response);
    void BUY_CANCELED(String productId, int count, String userId, String tid, Object response);
}
