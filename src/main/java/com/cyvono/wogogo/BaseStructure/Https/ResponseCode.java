/*
 * Routes failures from API calls back to a view or a presenter. checkError logs every throwable
 * under the caller's API tag. It passes the message of a SocketTimeoutException to the target's
 * callApiException. For any other throwable it throws IllegalStateException when Pub.isDebug is
 * set, and otherwise does nothing beyond the log.
 */
package com.cyvono.wogogo.BaseStructure.Https;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.BaseStructure.Utils.Pub;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;

import java.net.SocketTimeoutException;

public class ResponseCode {
    /**
     * Log tag shared by every static method here.
     */
    private static String TAG = ResponseCode.class.getSimpleName();
    
    public static void checkReturnCode(String returnCode, String returnMessage, String apiTAG, IView mVu, OnCallApiSuccess callApiSuccess) {
    }
    
    
    public static void checkReturnCode(String returnCode, String returnMessage, String apiTAG, IPresenter mPresenter, OnCallApiSuccess callApiSuccess) {
    }
    
    /**
     * The view overload of the error path: a timeout reaches the user through
     * mView.callApiException, which BaseFragment shows as a toast.
     */
    public static void checkError(Throwable throwable, IView mView, String apiTAG) {
        TLog.e(TAG, " ===== Jordan ===== " + apiTAG + " Throwable = " + throwable);
        
        // Only timeouts are reported to the view, so other network or parsing errors give the user
        // no message.
        if(throwable instanceof SocketTimeoutException) {
            mView.callApiException(throwable.getMessage());   
        }else{
            // In debug builds any other throwable crashes the caller, so it shows up during
            // development instead of being logged and skipped.
            if(Pub.isDebug) {
                throw new IllegalStateException("This should crash the app");
            }    
        }
    }
    
    /**
     * Like the IView overload, every throwable other than a timeout is logged, and throws
     * IllegalStateException when Pub.isDebug is set.
     */
    public static void checkError(Throwable throwable, IPresenter mPresenter, String apiTAG) {
        TLog.e(TAG, " ===== Jordan ===== " + apiTAG + " Throwable = " + throwable);
        
        if(throwable instanceof SocketTimeoutException) {
            mPresenter.callApiException(throwable.getMessage());   
        }else{
            if(Pub.isDebug) {
                throw new IllegalStateException("This should crash the app");
            }
        }
    }
    
    /**
     * Callback for the caller to run when an API call succeeds.
     */
    public interface OnCallApiSuccess{
        public void onCallApiSuccess();
    }
    
}
