/*
 * Declares the chat-list view and presenter interfaces, which add nothing to IView or IPresenter.
 */
package com.cyvono.wogogo.Function.Fragment.SendBirdChatList;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class SendBirdChatListContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
