/*
 * Adapts an order-submission response to the shared Callback while still passing every event to
 * the wrapped OnHttpListener through the proxy superclass. Success needs code 200 and a non-null
 * body; another code or an empty body reports the server code and message, a null envelope reports
 * -1 with no message, and a transport exception reports -1 with its message.
 */
package com.dornevia.duanju.view.member.mode;

import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.SubmitanorderApi;

// 确认订单请求回调
class MemberCenterModel$1 extends HttpCallbackProxy<HttpData<SubmitanorderApi.DataBean>> {
   final Callback callback;
   final MemberCenterModel model;

   public MemberCenterModel$1(MemberCenterModel model, OnHttpListener listener, Callback callback) {
      super(listener);
      this.model = model;
      this.callback = callback;
   }

   @Override
   public void onHttpSuccess(HttpData<SubmitanorderApi.DataBean> httpData) {
      super.onHttpSuccess(httpData);
      if (httpData != null) {
         if (200 == httpData.getCode() && httpData.getData() != null) {
            this.callback.onSuccess(httpData.getData());
         } else {
            this.callback.onFailure(httpData.getCode(), httpData.getMessage());
         }
      } else {
         this.callback.onFailure(-1, null);
      }
   }

   @Override
   public void onHttpFail(Exception e) {
      super.onHttpFail(e);
      this.callback.onFailure(-1, e.getMessage());
   }
}
