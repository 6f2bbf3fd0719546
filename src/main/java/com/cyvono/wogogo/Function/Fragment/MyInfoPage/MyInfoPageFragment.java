/*
 * Builds the signed-in user's "my info" screen from the MyInfo singleton: name, avatar, three
 * verification badges and the app version are filled in once when the view is created.
 * setListeners wires each tappable row to a throttled click stream that swaps in another fragment,
 * opens a web page, shows a language picker or logs out. Picking a language stores the codes in
 * SettingSP and asks the presenter for the user setup in that language. The presenter then answers
 * through initUserSetupData, which finishes and restarts MainActivity.
 */
package com.cyvono.wogogo.Function.Fragment.MyInfoPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.GeneralTools;
import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.SettingSP;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.CollectionFragment.CollectionFragment;
import com.cyvono.wogogo.Function.Fragment.CreditCardList.CreditCardListFragment;
import com.cyvono.wogogo.Function.Fragment.DrawerProFile.ProfileFragment;
import com.cyvono.wogogo.Function.Fragment.DrawerVerifyPage.VerifyPageFragment;
import com.cyvono.wogogo.Function.Fragment.WebView.WebViewFragment;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link MyInfoPageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyInfoPageFragment extends BaseFragment<MyInfoPagePresenter> implements MyInfoPageContract.View {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments Bundle. They stay null when the fragment was built
     * with the empty constructor and no arguments.
     */
    private String mParam1;
    private String mParam2;

    Unbinder unbinder;

    @BindView(R.id.iv_my_photo)
    CircleImageView ivMyPhoto;
    @BindView(R.id.tv_name)
    WogogoTextView tvName;
    @BindView(R.id.tv_view_my_profile)
    WogogoTextView tvViewMyProfile;

    @BindView(R.id.iv_email_verify)
    ImageView ivEmailVerify;
    @BindView(R.id.iv_phone_verify)
    ImageView ivPhoneVerify;
    @BindView(R.id.iv_passport_verify)
    ImageView ivPassportVerify;

    @BindView(R.id.rl_basic_data)
    RelativeLayout rlBasicData;
    @BindView(R.id.btn_credit_card)
    RelativeLayout btnCreditCard;
    @BindView(R.id.btn_lang)
    RelativeLayout btnLang;
    @BindView(R.id.btn_help)
    RelativeLayout btnHelp;
    @BindView(R.id.btn_terms)
    RelativeLayout btnTerms;
    @BindView(R.id.btn_collection)
    RelativeLayout btnCollection;
    @BindView(R.id.btn_logout)
    RelativeLayout btnLogout;
    @BindView(R.id.btn_version)
    RelativeLayout btnVersion;
    @BindView(R.id.tv_version)
    WogogoTextView tvVersion;

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();

    public MyInfoPageFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyInfoPageFragment.
     */
    public static MyInfoPageFragment newInstance(String param1, String param2) {
        MyInfoPageFragment fragment = new MyInfoPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<MyInfoPagePresenter> getPresenterClass() {
        return MyInfoPagePresenter.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless setArguments was called, for example via newInstance, so
        // the read is guarded.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_info_page, container, false);
        // Binding must happen before the set* calls below, because they write straight into the
        // bound views.
        unbinder = ButterKnife.bind(this, view);

        // The display is filled once per view creation from the current MyInfo values. Later
        // changes to MyInfo appear only when the view is created again.
        updateUnreadCount();
        setUserPhoto();
        setVerifyStatus();
        setVersionNumber();

        return view;
    }

    @Override
    protected void initTitleBar() {
        ((BaseActivity) getActivity()).isShowTitleBar(false);
        ((BaseActivity) getActivity()).setContainerPadding00();
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(true);
    }

    @Override
    protected void setListeners() {
        // Each click stream keeps only the first click in any one-second window, so a double tap
        // opens a single page. The name, the "view my profile" text and the photo all lead to the
        // same profile page.
        Subscription nameClickSub = RxView.clicks(tvName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    replaceToProfilePage();
                });
        // Each Subscription is passed to addSubscription so it is held by BaseFragment rather than
        // dropped here.
        addSubscription(nameClickSub);

        Subscription viewMyProfileClickSub = RxView.clicks(tvViewMyProfile)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    replaceToProfilePage();
                });
        addSubscription(viewMyProfileClickSub);

        Subscription ivPhotoClickSub = RxView.clicks(ivMyPhoto)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    replaceToProfilePage();
                });
        addSubscription(ivPhotoClickSub);

        // All three verification badges open the same verify page whatever their current state.
        Subscription btnEmailClickSub = RxView.clicks(ivEmailVerify)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {

                    replaceToVerifyPage();
                });
        addSubscription(btnEmailClickSub);

        Subscription btnPhoneClickSub = RxView.clicks(ivPhoneVerify)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {

                    replaceToVerifyPage();
                });
        addSubscription(btnPhoneClickSub);

        Subscription btnPassportClickSub = RxView.clicks(ivPassportVerify)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    replaceToVerifyPage();
                });
        addSubscription(btnPassportClickSub);

        Subscription collectionClickSub = RxView.clicks(btnCollection)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Empty strings fill both newInstance parameters.
                    replaceFragment(CollectionFragment.newInstance("", ""));
                });
        addSubscription(collectionClickSub);

        Subscription creditClickSub = RxView.clicks(btnCreditCard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Both flags are passed as false to the card list.
                    replaceFragment(CreditCardListFragment.newInstance(false, false));
                });
        addSubscription(creditClickSub);

        Subscription appLangClickSub = RxView.clicks(btnLang)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The picker entries come from the select_app_lang array. The tapped position
                    // is handed to changeLang, so the array order must match its switch cases.
                    showListDialog("", 0,
                            new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.select_app_lang))),
                            null,
                            (parent, view, position, id) -> {
                                changeLang(position);
                            });
                });
        addSubscription(appLangClickSub);

        Subscription helpClickSub = RxView.clicks(btnHelp)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    showQAPage();
                });
        addSubscription(helpClickSub);

        Subscription termsClickSub = RxView.clicks(btnTerms)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    showRulePage();
                });
        addSubscription(termsClickSub);

        // The logout row is handled by the hosting BaseActivity, which this fragment casts
        // getActivity() to, as the title and footer bar methods also do.
        Subscription logoutClickSub = RxView.clicks(btnLogout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    ((BaseActivity) getActivity()).logoutApp();
                });
        addSubscription(logoutClickSub);
    }

    private void setUserPhoto() {
        tvName.setText(MyInfo.getInstance().getUsrName());
        // The avatar URL is the picture domain name with the user's picture path appended. If
        // loading fails, the default avatar drawable is shown instead.
        Glide.with(getContext())
                .load(
                        MyInfo.getInstance().getPicDomainName() + MyInfo.getInstance().getUsrPic()
                )
                .error(R.drawable.defaultimg_myinfo_avatar)
                .centerCrop()
                .fitCenter()
                .crossFade()
                .into(ivMyPhoto);
        TLog.e(TAG, "JJJ ____pic____ = " + MyInfo.getInstance().getPicDomainName() + MyInfo.getInstance().getUsrPic());
    }

    private void setVerifyStatus() {
        // Each badge independently shows an active or normal drawable from its own MyInfo flag.
        if (MyInfo.getInstance().isEmailVerified()) {
            ivEmailVerify.setImageResource(R.drawable.img_verify_mail_active);
        } else {
            ivEmailVerify.setImageResource(R.drawable.img_verify_mail_normal);
        }

        if (MyInfo.getInstance().isPhoneVerified()) {
            ivPhoneVerify.setImageResource(R.drawable.img_verify_cellphone_active);
        } else {
            ivPhoneVerify.setImageResource(R.drawable.img_verify_cellphone_normal);
        }

        if (MyInfo.getInstance().isPassportVerified()) {
            ivPassportVerify.setImageResource(R.drawable.img_verify_passport_active);
        } else {
            ivPassportVerify.setImageResource(R.drawable.img_verify_passport_normal);
        }
    }

    private void setVersionNumber() {
        // The version text comes from GeneralTools.getVersionName for this fragment's context.
        tvVersion.setText(GeneralTools.getVersionName(getContext()));
    }

    private void replaceToProfilePage() {
        replaceFragment(ProfileFragment.newInstance());
    }

    private void replaceToVerifyPage() {
        replaceFragment(VerifyPageFragment.newInstance("", ""));
    }

    private void showRulePage() {
        Bundle bundle = new Bundle();
        // The terms page file name ends with the language code from LangConvert. The title and
        // page style travel to WebViewFragment in the same Bundle.
        bundle.putString("url", "http://docs.example/terms/terms_" + LangConvert.getWogogoWebLang() + ".html");
        bundle.putString("title_text", getString(R.string.drawer_item_service));
        bundle.putInt("page_style", 300);

        replaceFragment(WebViewFragment.newInstance(bundle));
    }

    private void showQAPage() {
        String language = "zh";
        // Locale.TAIWAN's language is "zh", so any Chinese default locale, not only Taiwan, gets
        // the zh help page. Every other language falls back to en.
        if (!Locale.getDefault().getLanguage().equals(Locale.TAIWAN.getLanguage())) {
            language = "en";
        }

        Bundle bundle = new Bundle();
        bundle.putString("url", "http://docs.example/qa/qa_" + language + ".html");
        bundle.putString("title_text", getString(R.string.drawer_item_help));
        bundle.putInt("page_style", 300);

        replaceFragment(WebViewFragment.newInstance(bundle));
    }

    private void changeLang(int langPos) {
        // A position outside 0 to 7 matches no case, so lang stays "" and that empty code is
        // stored and sent to the presenter.
        String lang = "";
        // Positions map to app codes in picker order: 0 en, 1 zh, 2 ja, 3 ko, 4 fr, 5 de, 6 it, 7
        // es.
        switch (langPos) {
            case 0:
                lang = "en";
                // 對應WOGOGO Web Server 語言代碼
                SettingSP.getInstances().setString("app_lang_id", "2");
                break;
            case 1:
                lang = "zh";
                // 對應WOGOGO Web Server語言代碼
                SettingSP.getInstances().setString("app_lang_id", "1");
                break;
            case 2:
                lang = "ja";
                // 對應WOGOGO Web Server語言代碼
                SettingSP.getInstances().setString("app_lang_id", "3");
                break;
            // Positions 3 to 7 set only the app code and leave any earlier app_lang_id as it was.
            // For example, choosing ja and then ko keeps the id stored for ja.
            case 3:
                lang = "ko";
                break;
            case 4:
                lang = "fr";
                break;
            case 5:
                lang = "de";
                break;
            case 6:
                lang = "it";
                break;
            case 7:
                lang = "es";
                break;
        }

        // 對應APP使用的語言代碼
        SettingSP.getInstances().setString("app_lang", lang);
        // The preference is written before the API call, so the stored language has already
        // changed even if the presenter's request then fails.
        mPresenter.callApiGetUsrSetup(lang);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here, after the base class teardown, releases the views bound in onCreateView.
        // unbinder is null if onDestroyView ever runs without onCreateView.
        unbinder.unbind();
    }

    @Override
    public void initUserSetupData() {
        // The presenter's callback for finished user setup: it rebuilds the main screen so the new
        // language and setup take effect.
        Intent intent = new Intent();
        intent.setClass(getActivity(), MainActivity.class);
        // The searching flag in MyInfo is cleared before the activity is rebuilt.
        MyInfo.getInstance().setIsSearching(false);
        // finish() runs before startActivity on a fresh intent, which is built from getActivity()
        // before the activity is finished.
        getActivity().finish();
        startActivity(intent);
    }

}
