/*
 * Gathers the withdrawal screen's requests, covering balance, withdrawal options, account binding
 * and order confirmation. Each method builds its API object, posts it through LifecycleHttpHelper,
 * and hands the typed result to the caller's callback through a new HttpResultProxy.
 */
package com.dornevia.duanju.view.withdrawal.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.AccountBindApi;
import com.dornevia.duanju.http.api.AccountEithdrawalApi;
import com.dornevia.duanju.http.api.BalanceApi;
import com.dornevia.duanju.http.api.OrderConfirmApi;

public class WithdrawalModel extends LifecycleHttpHelper {

    /**
     * Takes no parameters; the BalanceApi request is built with no arguments.
     */
    public void loadBalance(Callback<BalanceApi.Bean> callback) {
        createPostRequest(new BalanceApi())
                .request(new HttpResultProxy<HttpData<BalanceApi.Bean>, BalanceApi.Bean>(callback){});
    }

    public void loadWithdrawalConfig(Callback<AccountEithdrawalApi.Bean> callback) {
        createPostRequest(new AccountEithdrawalApi())
                .request(new HttpResultProxy<HttpData<AccountEithdrawalApi.Bean>, AccountEithdrawalApi.Bean>(callback){});
    }

    /**
     * The type and account number go into AccountBindApi in that order.
     */
    public void bindAccount(String type, String accountNo, Callback<AccountBindApi.Bean> callback) {
        createPostRequest(new AccountBindApi(type, accountNo))
                .request(new HttpResultProxy<HttpData<AccountBindApi.Bean>, AccountBindApi.Bean>(callback){});
    }

    /**
     * The selected cash id and the code are both sent in one confirm request.
     */
    public void confirmOrder(String cashId, String code, Callback<OrderConfirmApi.Bean> callback) {
        createPostRequest(new OrderConfirmApi(cashId, code))
                .request(new HttpResultProxy<HttpData<OrderConfirmApi.Bean>, OrderConfirmApi.Bean>(callback){});
    }
}
