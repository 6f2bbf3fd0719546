/*
 * Extends IView with loading, error, content and empty-data states, plus a context accessor.
 */
package com.cyvono.wogogo.BaseStructure.MVP_Framework;

import android.content.Context;

public interface ILoadingView extends IView {

    void showLoading();

    void showError(String errorMessage);

    void showContent();

    void showNotData();

    Context context();
}
