/*
 * Sends three POST requests for the order screens: a page of orders, the deletion of one order and
 * the full share-award list. Each one hands its result to the caller's Callback through an
 * HttpResultProxy typed with the response wrapper and its payload.
 */
package com.dornevia.duanju.view.mine.order.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.DeleteOrderApi;
import com.dornevia.duanju.http.api.MyShareAwardApi;
import com.dornevia.duanju.http.api.MyorderApi;

import java.util.List;

public class OrderModel extends LifecycleHttpHelper {
    /**
     * pageSize and offset go straight into the request. OrderVM passes the previous page's
     * maxOffset as the next offset.
     */
    public void getMyOrders(int pageSize, int offset, Callback callback) {
        createPostRequest(new MyorderApi(pageSize, offset))
                .request(new HttpResultProxy<HttpData<MyorderApi.Bean>, MyorderApi.Bean>(callback){});
    }

    public void deleteOrder(Long id, Callback callback) {
        createPostRequest(new DeleteOrderApi(id))
                .request(new HttpResultProxy<HttpData<DeleteOrderApi.Bean>, DeleteOrderApi.Bean>(callback){});
    }

    public void getShareAwards(Callback callback){
        createPostRequest(new MyShareAwardApi())
                .request(new HttpResultProxy<HttpData<List<MyShareAwardApi.Bean>>, List<MyShareAwardApi.Bean>>(callback){});
    }
}
