// Stand-in for the ixrerex document-scanning SDK Presenter (not served): a presenter active while its view is taken, between the view's start and stop.
package com.ixrerex.core.mvp.presenter;

public abstract class Presenter<V> {
    private V view;
    private boolean created;

    public void takeView(V view) {
        this.view = view;
        if (!created) {
            created = true;
            onCreate();
        }
        onStart();
    }

    public void dropView() {
        onStop();
        view = null;
    }

    public void destroy() {
        onDestroy();
    }

    public V getView() {
        return view;
    }

    public boolean isActive() {
        return view != null;
    }

    protected void onCreate() {
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }
}
