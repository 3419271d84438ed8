/*
 * Runs on the UI thread to send the prepared webpage share to WeChat. It initializes the global
 * API and builds a webpage message from the ShareThread's fields, encoding its bitmap as PNG
 * thumbnail data. It then dispatches the message through WeChatShareHelper.wxApi.
 */
package app.share;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ShareUiRunnable implements Runnable {
    public final ShareThread shareThread;

    public ShareUiRunnable(ShareThread shareThread) {
        this.shareThread = shareThread;
    }

    @Override
    public void run() {
        WeChatShareHelper.setUpWeChat(shareThread.activity);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareThread.url;

        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = shareThread.title;
        msg.description = shareThread.description;
        // The bitmap is not recycled here, since isRecyclable is false.
        msg.thumbData = BitmapEncoder.encodePng(shareThread.bitmap, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WeChatShareHelper.buildTransactionId("webpage");
        req.message = msg;

        // A scene equal to the timeline constant targets the timeline; a scene of 2 targets a chat
        // session.
        if (Integer.valueOf(SendMessageToWX.Req.WXSceneTimeline).equals(shareThread.scene)) {
            //分享到 朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (Integer.valueOf(2).equals(shareThread.scene)) {
            //分享到 会话
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        WeChatShareHelper.wxApi.sendReq(req);
    }

}
