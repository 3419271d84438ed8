/*
 * Sends a POST share request for an item and owner. HttpResultProxy unwraps the HttpData response
 * and relays the result to the given callback.
 */
package com.dornevia.duanju.dialog.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.ShareApi;

public class ShareModel extends LifecycleHttpHelper {

    public void requestShare(Long itemId, Long ownerId, Callback callback) {
        // The proxy is made as an empty anonymous subclass, which keeps its generic types for
        // reading the response.
        createPostRequest(new ShareApi(itemId, ownerId)).request(new HttpResultProxy<HttpData<ShareApi.Bean>, ShareApi.Bean>(callback) {
        });
    }
}
