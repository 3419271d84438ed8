/*
 * Issues the member center's three POST requests (price tiers, renewal cancellation and user
 * info), each tied to the helper's lifecycle owner, and turns the HttpData envelope into Callback
 * success or failure. The handlers share one convention: code 200 is success, any other code
 * forwards the server code and message, a null envelope gives -1 with no message, and a thrown
 * exception gives -1 with its message. The tier response is reshaped by buildPackagesBean before
 * it reaches the caller.
 */
package com.dornevia.duanju.view.member.mode;

import app.dialog2.LifecycleHttpHelper;

import app.common.JsonUtils;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.MemberCancelRenewalApi;
import com.dornevia.duanju.http.api.MemberCenterApi;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.http.bean.MemberChooseBean;
import com.dornevia.duanju.http.bean.MemberPackages;
import com.dornevia.duanju.http.bean.MemberPackagesBean;

import java.util.List;

public class MemberCenterModel extends LifecycleHttpHelper {

  /**
   * payType is handed to MemberCenterApi; MemberCenterVM calls this with its selectedPayType,
   * which is 0 at start and 2 after a successful payment.
   */
  public void loadMemberPackages(int payType, Callback listener) {
    EasyHttp.post(getLifecycleOwner())
        .api(new MemberCenterApi(payType))
        .request(
            new HttpCallbackProxy<HttpData<MemberChooseBean>>(null) {
              @Override
              public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1, e.getMessage());
              }

              @Override
              public void onHttpSuccess(HttpData<MemberChooseBean> httpData) {
                super.onHttpSuccess(httpData);
                if (httpData != null) {
                  if (200 == httpData.getCode() && httpData.getData() != null) {
                    // The raw choice bean is converted first, so callers receive a
                    // MemberPackagesBean rather than a MemberChooseBean.
                    listener.onSuccess(buildPackagesBean(httpData.getData()));
                  } else {
                    listener.onFailure(httpData.getCode(), httpData.getMessage());
                  }
                } else {
                  listener.onFailure(-1, null);
                }
              }
            });
  }

  public void cancelRenewal(Callback listener) {
    EasyHttp.post(getLifecycleOwner())
        .api(new MemberCancelRenewalApi())
        .request(
            new HttpCallbackProxy<HttpData<MemberCancelRenewalApi.Bean>>(null) {

              @Override
              public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1, e.getMessage());
              }

              @Override
              public void onHttpSuccess(HttpData<MemberCancelRenewalApi.Bean> httpData) {
                super.onHttpSuccess(httpData);
                if (httpData != null) {
                  // Unlike the other two handlers, success here needs only code 200, so onSuccess
                  // may receive a null body.
                  if (200 == httpData.getCode()) {
                    listener.onSuccess(httpData.getData());
                  } else {
                    listener.onFailure(httpData.getCode(), httpData.getMessage());
                  }
                } else {
                  listener.onFailure(-1, null);
                }
              }
            });
  }

  public void loadUserInfo(Callback listener) {
    EasyHttp.post(getLifecycleOwner())
        .api(new UserinformationApi())
        .request(
            new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(null) {
              @Override
              public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1, e.getMessage());
              }

              @Override
              public void onHttpSuccess(HttpData<UserinformationApi.Bean> httpData) {
                super.onHttpSuccess(httpData);
                if (httpData != null) {
                  if (200 == httpData.getCode() && httpData.getData() != null) {
                    listener.onSuccess(httpData.getData());
                  } else {
                    listener.onFailure(httpData.getCode(), httpData.getMessage());
                  }
                } else {
                  listener.onFailure(-1, null);
                }
              }
            });
  }

  /**
   * androidMoneyChoose holds the tiers as a JSON array string, which is parsed into MemberPackages
   * objects; the template id, pay type and auto-check flag are copied across unchanged. What an
   * empty or malformed string yields is up to JsonUtils.parseArray.
   */
  public final MemberPackagesBean buildPackagesBean(MemberChooseBean bean) {
    List<MemberPackages> list =
        JsonUtils.parseArray(bean.androidMoneyChoose, MemberPackages.class);
    MemberPackagesBean packagesBean = new MemberPackagesBean();
    packagesBean.memberPackagesList = list;
    packagesBean.rechargeTemplateId = bean.rechargeTemplateId;
    packagesBean.payType = bean.payType;
    packagesBean.isAutoCheck = bean.isAutoCheck;
    return packagesBean;
  }
}
