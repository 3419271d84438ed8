/*
 * Fills the activation-success screen. refresh shows the locally stored user name at once, then
 * requests fresh user info and, for a member whose membership has not terminated, publishes the
 * formatted expiry time followed by the due suffix. Both values are ObservableFields for data
 * binding.
 */
package com.dornevia.duanju.view.member.viewmodel;

import app.dialog2.LifecycleHttpHelper;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.utils.ErrorHandler;

public class MemberActivationSuccessfulVM extends BaseViewModel<LifecycleHttpHelper> {

    public ObservableField<String> userName = new ObservableField<>();

    public ObservableField<String> validTimeText = new ObservableField<>();

    public MemberActivationSuccessfulVM(@NonNull Application application) {
        super(application);
    }

    public void refresh() {
        userName.set(UserInfo.getName());
        fetchUserInfo();
    }

    public final void fetchUserInfo() {
        EasyHttp.post(getLifecycleOwner())
                .api(new UserinformationApi())
                .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // A transport failure has no server code, so the error handler is given 0.
                        ErrorHandler.showErrorByCode(0);
                    }

                    @Override
                    public void onHttpSuccess(HttpData<UserinformationApi.Bean> userInfo) {
                        super.onHttpSuccess(userInfo);

                        // Any exception raised while reading the response, for instance from the
                        // expiry formatting, is reported using the response's own code; a
                        // terminated membership leaves validTimeText untouched.
                        try {
                            if (userInfo.getData() != null) {
                                if (!userInfo.getData().isMemberTerminate()) {

                                    validTimeText.set(userInfo.getData().getMemberValidTimeFormat() + " 到期");
                                }
                            }

                        } catch (Exception e) {
                            ErrorHandler.showErrorByCode(userInfo.getCode());
                        }
                    }
                });
    }
}
