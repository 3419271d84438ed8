package share;

import android.content.Context;

import com.dornevia.duanju.view.mine.order.OrderFragment;

import dialog.TextDialog;

/**
 * Confirms deleting the order picked in the order list; confirming deletes it.
 */
public class SharePopup extends TextDialog {

    public SharePopup(Context context, boolean cancelable, OrderFragment fragment) {
        super(context, "删除订单", "确定删除该订单吗？删除后无法恢复");
        setCancelable(cancelable);
        addButton("取消", true, null);
        addButton("删除", true, v -> fragment.requestOrderById(fragment.pendingOrderId));
    }
}
