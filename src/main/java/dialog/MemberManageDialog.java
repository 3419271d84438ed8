package dialog;

import android.app.Activity;

import com.dornevia.duanju.http.api.UserinformationApi;

/**
 * Confirms that auto-renewal was cancelled and shows until when the membership stays valid.
 */
public class MemberManageDialog extends TextDialog {

    public MemberManageDialog(Activity activity) {
        super(activity, "已取消自动续费", "");
        addButton("我知道了", true, null);
    }

    public void bindUserInfo(UserinformationApi.Bean userInfo) {
        if (userInfo != null) {
            messageView.setText("会员有效期至 " + userInfo.getMemberValidTimeFormat() + "，到期后将不再自动续费");
        }
    }
}
