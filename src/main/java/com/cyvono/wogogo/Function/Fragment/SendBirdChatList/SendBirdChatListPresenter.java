package com.cyvono.wogogo.Function.Fragment.SendBirdChatList;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;

/**
 * Adds nothing beyond what BasePresenter provides.
 */
public class SendBirdChatListPresenter extends BasePresenter<SendBirdChatListContract.View> implements SendBirdChatListContract.Presenter {

}
