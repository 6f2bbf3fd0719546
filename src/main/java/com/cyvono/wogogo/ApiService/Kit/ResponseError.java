/*
 * Turns failures from API calls into feedback for the user: handle reports an HTTP status code to
 * the IView and logs anything else, while handleErrorMessage shows the server's rtnMsg from an
 * HttpResult_obj as a short toast.
 */
package com.cyvono.wogogo.ApiService.Kit;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;

import retrofit2.HttpException;

public class ResponseError {
    public static void handle(Throwable throwable, IView iView) {
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            TLog.e("ooxx", "ResponseError http code : " + exception.code());
            // Any exception from the view's callback is swallowed, so handle itself never throws
            // for HTTP errors.
            try {
                iView.callApiError(exception.code());
            } catch (Exception e) {
            }


        } else {
            // Other throwables are only logged; the view is not notified.
            TLog.e("ooxx", "ResponseError throwable : " + throwable.getMessage());
        }
    }


    public static void handleErrorMessage(Context context,HttpResult_obj httpResult_obj){

        if(context != null){
            if(!TextUtils.isEmpty(httpResult_obj.getRtnMsg())){
                // rtnMsg may hold several parts separated by "/"; show the second if present
                String[] msgList = httpResult_obj.getRtnMsg().split("/");
                String msg = "";
                // For example, 'a/b/c' shows 'b' and 'a/' splits to ['a'] and shows 'a'. '/'
                // splits to an empty array, leaving msg empty, so no toast appears.
                if (msgList.length > 1) {
                    msg = msgList[1];
                }else if (msgList.length == 1) {
                    msg = msgList[0];
                }
                if (!TextUtils.isEmpty(msg)) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
