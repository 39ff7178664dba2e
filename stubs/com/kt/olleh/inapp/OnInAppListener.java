/*
 * Stand-in for the KT olleh in-app purchase SDK's result listener (store billing service):
 * the five callbacks the KT Payment activity implements.
 */
package com.kt.olleh.inapp;

import com.kt.olleh.inapp.net.Response;

public interface OnInAppListener {
    void OnResultPurchase(String receipt);
    void OnResultOLDAPI(String param, String body);
    void OnResultFileURL(String command, String filename);
    void OnResultAPI(String command, Response response);
    void OnError(String errorCode, String errorMessage);
}
