/*
 * Backs the membership management screen with the shared MemberCenterModel. loadUserInfo caches
 * the latest user info, and cancelRenewal chains two requests: once the server accepts the
 * cancellation it reloads user info, stores it, and only then opens MemberManageDialog bound to
 * that fresh data. A failure in either step is shown as a short toast with the server or exception
 * message.
 */
package com.dornevia.duanju.view.member.viewmodel;

import dialog.MemberManageDialog;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.http.api.MemberCancelRenewalApi;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.member.MemberManageActivity;
import com.dornevia.duanju.view.member.mode.MemberCenterModel;

public class MemberManageVM extends BaseViewModel<MemberCenterModel> {

  public UserinformationApi.Bean userInfo;

  public MemberManageVM(@NonNull Application application) {
    super(application);
  }

  @Override
  public MemberCenterModel createModel() {
    return new MemberCenterModel();
  }

  public void loadUserInfo() {
    model.loadUserInfo(
        new Callback<UserinformationApi.Bean>() {
          @Override
          public void onSuccess(UserinformationApi.Bean data) {
            // Failures are ignored, so userInfo keeps whatever it held before, possibly null.
            userInfo = data;
          }

          @Override
          public void onFailure(int code, String msg) {}
        });
  }

  public UserinformationApi.Bean getUserInfo() {
    return userInfo;
  }

  public void cancelRenewal(MemberManageActivity activity) {
    model.cancelRenewal(
        new Callback<MemberCancelRenewalApi.Bean>() {


          @Override
          public void onSuccess(MemberCancelRenewalApi.Bean data) {
            model.loadUserInfo(
                new Callback<UserinformationApi.Bean>() {
                  @Override
                  public void onSuccess(UserinformationApi.Bean data) {
                    // The field is assigned before bindUserInfo(getUserInfo()), so the dialog
                    // receives this response rather than an older value.
                    userInfo = data;
                    MemberManageDialog memberManageDialog = new MemberManageDialog(activity);
                    memberManageDialog.show();
                    memberManageDialog.bindUserInfo(getUserInfo());
                  }

                  @Override
                  public void onFailure(int code, String msg) {
                    ToastUtils2.showShortToast(msg);
                  }
                });

          }

          @Override
          public void onFailure(int code, String msg) {
            // Runs the Callback interface's own default onFailure before showing the toast.
            Callback.super.onFailure(code, msg);
            ToastUtils2.showShortToast(msg);
          }
        });
  }
}
