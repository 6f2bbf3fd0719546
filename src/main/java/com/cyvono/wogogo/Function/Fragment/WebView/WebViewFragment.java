/*
 * Shows one web page in a WebView with a progress bar, configured by three arguments. newInstance
 * stores the Bundle, onCreate copies url, title_text and page_style into fields, onCreateView
 * inflates and binds the views, and onViewCreated wires the two clients and starts the load.
 * initTitleBar uses the page style and title to style the host activity's title bar, and
 * initFooterBar hides the footer. Clicked links are loaded back into the same WebView, and load
 * progress drives the progress bar.
 */
package com.cyvono.wogogo.Function.Fragment.WebView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.R;

public class WebViewFragment extends BaseFragment implements WebViewContract.View {
    final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.wv_webView)
    WebView wvWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Read once in onCreate; they stay null and 0 when the fragment was created without arguments.
     */
    private String mUrl;
    private String mTitleText;
    private int mPageStyle;


    public WebViewFragment() {
    }

    /**
     * The Bundle should carry "url", "title_text" and "page_style"; onCreate reads only these
     * three keys.
     */
    public static WebViewFragment newInstance(Bundle b) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
            mTitleText = getArguments().getString("title_text");
            // getInt gives 0 when "page_style" is absent, and initTitleBar treats 0 like any
            // unknown style.
            mPageStyle = getArguments().getInt("page_style");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        // Binding must finish here, because onViewCreated uses wvWebView and progressBar, which
        // stay null until bound.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wvWebView.setWebViewClient(mWebViewClient);
        wvWebView.setWebChromeClient(new MyWebChromeClient());
        wvWebView.loadUrl(mUrl);
        wvWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected Class<WebViewPresenter> getPresenterClass() {
        // Names the presenter type that pairs with this view through WebViewContract.
        return WebViewPresenter.class;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initTitleBar() {
        // The host activity must be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, false);

        // 300: dark back icon and black title, 301: white back icon and white title
        switch (mPageStyle) {
            case 300:
                activity.setTitleBarIconResource(R.drawable.icon_back, 0, 0, 0);
                activity.getTvTitle().setTextColor(getResources().getColor(R.color.aa_text_black_000000));
                break;
            case 301:
                activity.setTitleBarIconResource(R.drawable.ic_tab_previous_wh, 0, 0, 0);
                activity.getTvTitle().setTextColor(getResources().getColor(R.color.aa_text_white_FFFFFF));
                break;
            // Any other value, 0 included, leaves the back icon and title colour as the activity
            // already has them.
            default:
                break;
        }

        activity.getTvTitle().setText(mTitleText);
        // The left title-bar button acts as the system back action for the host activity.
        activity.getBtnLeft10().setOnClickListener(v -> {
            TLog.e(TAG, "JJJ ____back____ = ");
            getActivity().onBackPressed();
        });
    }

    @Override
    protected void initFooterBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowFooterBar(false);
    }


    /**
     * Loads each clicked link in this same WebView and returns true, so the navigation is handled
     * here instead of being handed to another app.
     */
    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    /**
     * Inner rather than static so it can reach this fragment's progressBar.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // A finished load of 100 is written as 0, so the bar shows empty once the page is
            // done; values 0 to 99 pass through unchanged.
            if (newProgress == 100) {
                //加载完毕的时候  ，设置进度条消失
                newProgress = 0;
            }
            progressBar.setProgress(newProgress);
        }
    }

}
