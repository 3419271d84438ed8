/*
 * Fills two balance views on the profile screen from a balance response, after first passing the
 * response on to the wrapped listener.
 */
package com.dornevia.duanju.view.fragment;

import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.duanju.http.api.BalanceApi;

import java.text.DecimalFormat;

class BalanceCallback extends HttpCallbackProxy<HttpData<BalanceApi.Bean>> {
    final MineFragment fragment;

    public BalanceCallback(MineFragment fragment, OnHttpListener<HttpData<BalanceApi.Bean>> callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onHttpSuccess(HttpData<BalanceApi.Bean> data) {
        super.onHttpSuccess(data);
        try {
            if (data != null && data.getData() != null) {
                fragment.getBinding().G.setText("" + data.getData().getGlodAccount());
                DecimalFormat df = new DecimalFormat("0.00");
                // Any exception, such as a cash amount that is not a number, is caught and
                // printed, leaving F unchanged while G already holds the new value. The
                // DecimalFormat pattern turns "12.5" into "12.50".
                fragment.getBinding().F.setText(df.format(Float.parseFloat(data.getData().getCashAmountYuan())));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
