/*
 * Builds share requests for the WX open SDK and sends them through App.api. shareBuniessCicle
 * builds a mini-program path with a fromUserId query and hands it to shareWxMini, which attaches a
 * 375×300 thumbnail. setShareWeiXin checks that the app is installed and, only for WECHAT_KEY,
 * calls shareWeiXin, which builds a webpage, image or text message. isQQInstall scans the
 * installed packages for one package name.
 */
package com.alpha.gather.business.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.List;

public class ShareUtils {


    /**
     * setShareWeiXin acts only on WECHAT_KEY; passing MOMENTS_KEY makes it return without sending
     * anything.
     */
    public static int MOMENTS_KEY = 2;
    public static int WECHAT_KEY = 1;


    /**
     * Mini-program page paths; callers such as shareBuniessCicle append a query string to them.
     */
    protected static final String PATH = "pages/center/sharecps";
    protected static final String MALL_DETAIL = "pages/mall/detail";
    protected static final String MALL_STORE_DETAIL = "pages/mall/store";
    protected static final String SHARE_VTL = "pages/center/sharevtl";
    protected static final String PAY_COUPONS = "pages/pay/payCoupons";
    protected static final String VIRTUAL = "pages/pay/virtual";
    protected static final String BUNIESS_CICLE = "pages/center/circle/circle";





    public static void shareBuniessCicle(String userId, String title, String desc, Bitmap thumbUrl) {

        // userId is appended without URL encoding; for example "42" gives
        // "pages/center/circle/circle?fromUserId=42".
        String url = BUNIESS_CICLE + "?fromUserId=" + userId;
        Log.i("ppp", "shareBuniessCicle: "+url);
        shareWxMini(url, title, desc,  thumbUrl);
    }
    /**
     * Always sends to the chat-session scene, and unlike setShareWeiXin it doesn't check first
     * that the app is installed.
     */
    public static void shareWxMini(String url, String title, String desc, Bitmap thumbUrl) {
        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        wxMiniProgramObject.webpageUrl = "http://www.qq.com";
        wxMiniProgramObject.miniprogramType = 0;
        wxMiniProgramObject.userName = "MINI_PROGRAM_ID";
        wxMiniProgramObject.path = url;
        WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
        msg.title = title;
        msg.description = desc;
        // With no bitmap, the launcher icon is decoded and scaled to 375×300; the decoded source
        // is recycled once the scaled copy has been made.
        if (thumbUrl == null) {
            Bitmap thumb = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.app_launcher);
            Bitmap finalBitmap = Bitmap.createScaledBitmap(thumb, 375, 300, true);
            msg.thumbData = BitmapHelper.bitmapToByteArray(finalBitmap, true);
            thumb.recycle();
        } else {
            int w = thumbUrl.getWidth();
            int h = thumbUrl.getHeight();
            Matrix m = new Matrix();
            int sx = 375;
            int sy = 300;
            // Separate x and y factors stretch any size to exactly 375×300 and ignore aspect
            // ratio; for example a 750×900 bitmap scales by 0.5 across and by 1/3 down.
            m.postScale(sx / (float) w, sy / (float) h);
            Bitmap resizeBmp = Bitmap.createBitmap(thumbUrl, 0, 0, w, h, m, true);
            // The caller's bitmap is recycled here, so callers must not draw or reuse it after
            // this call.
            thumbUrl.recycle();
            msg.thumbData = BitmapHelper.bitmapToByteArray(resizeBmp, true);
        }


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request.
        req.transaction = "" + System.currentTimeMillis();
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        App.api.sendReq(req);
    }


    /**
     * pic is used only as a thumbnail and bitmap as the full image; shareWeiXin chooses the
     * message kind from httpUrl and bitmap.
     */
    public static void setShareWeiXin(int key, String httpUrl, String title, String desc,
                                      Bitmap pic, Bitmap bitmap) {
        boolean wx = App.api.isWXAppInstalled();
        if (!wx) {
            XToastUtil.showToast(App.getContext(), "您还未安装微信客户端");
            return;
        }
        if (key == WECHAT_KEY) {
            shareWeiXin(SendMessageToWX.Req.WXSceneSession, httpUrl, title, desc, pic, bitmap);
        }
    }


    private static void shareWeiXin(int type, String httpUrl, String title, String desc, Bitmap pic,  Bitmap bitmap) {
        WXMediaMessage msg = null;

        // desc must be non-null; a description longer than 500 characters is cut to its first 500.
        if(desc.length() > 500){
            desc = desc.substring(0, 500);
        }

        // A non-blank URL gives a webpage message, otherwise a non-null bitmap gives an image
        // message, otherwise the title is sent as plain text; a URL made only of spaces counts as
        // blank.
        if (httpUrl != null && !"".equals(httpUrl.trim())) {

            WXWebpageObject localWXWebpageObject = new WXWebpageObject();
            localWXWebpageObject.webpageUrl = httpUrl;
            msg = new WXMediaMessage(localWXWebpageObject);

            msg.title = title;
            msg.description = desc;

            if(null != pic) {
                msg.setThumbImage(pic);
            }


        } else if (bitmap != null) {
            WXImageObject imageObject = new WXImageObject(bitmap);

            msg = new WXMediaMessage();

            msg.mediaObject = imageObject;
            msg.title = title;
            msg.description = desc;

            if(null != pic) {
                msg.setThumbImage(pic);
            }


        } else{
            // In the text case the title becomes the message body and msg.title stays unset.
            WXTextObject textObj = new WXTextObject();
            textObj.text = title;

            msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = desc;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        App.api.sendReq(req);


    }


    /**
     * Compares each installed package name exactly; flag 0 asks for no extra package details.
     */
    public static boolean isQQInstall(Context context) {
        PackageInfo packageInfo;

        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                packageInfo = packages.get(i);
                if (packageInfo.packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
