// Stand-in for the ixrerex document-scanning SDK BaseScanFragment (not served): a scan screen of overlay and branding on a root layout, with the presenter its @RequiresPresenter names.
package com.ixrerex.sdk.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrerex.core.mvp.presenter.RequiresPresenter;
import com.ixrerex.sdk.presentation.BaseScanPresenter;

public abstract class BaseScanFragment<P extends BaseScanPresenter, C> extends Fragment {
    protected C callback;
    protected RotationManager rotationManager;
    protected ViewGroup mFragmentRootView;
    protected View overlayView;
    private TextView brandingView;
    private P presenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (C) context;
        rotationManager = new RotationManager(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            presenter = (P) getClass().getAnnotation(RequiresPresenter.class).value().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentRootView = new FrameLayout(getActivity());
        overlayView = new View(getActivity());
        mFragmentRootView.addView(overlayView);
        brandingView = new TextView(getActivity());
        brandingView.setText("ixrerex");
        mFragmentRootView.addView(brandingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        return mFragmentRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.takeView(this);
    }

    @Override
    public void onStop() {
        presenter.dropView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    public void setActionbarTitle(String title) {
        getActivity().setTitle(title);
    }

    protected void handleControls(boolean hasMultipleCameras, boolean hasFlash) {
    }

    public void invalidateDrawView() {
        overlayView.invalidate();
    }

    public void updateBranding(boolean visible) {
        brandingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static class RotationManager {
        private final Context context;

        RotationManager(Context context) {
            this.context = context;
        }

        public boolean isScreenPortrait() {
            return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        }

        public boolean isTablet() {
            return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        }
    }
}
