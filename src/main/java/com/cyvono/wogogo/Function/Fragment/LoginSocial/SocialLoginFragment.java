/*
 * Shows the social login screen and turns a successful Facebook, Twitter or Google sign-in into a
 * call to the app's own login API through the presenter. Each provider path ends in
 * callAPICommunityLogin with a token, an optional secret, a type code and an email. Facebook and
 * Twitter report through callbacks set up in setListeners. Google reports only through
 * onActivityResult, which also forwards every result to the Twitter button and the Facebook
 * callback manager. When a provider gives a profile picture URL, Img.getBmpFromWebUri is asked for
 * the bitmap, and webUrlRx separately listens on RxBus for WebUriToBitmap events to keep a Base64
 * copy. The presenter answers through socialLoginBack, which hands control to LoginActivity.
 */
package com.cyvono.wogogo.Function.Fragment.LoginSocial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.Img;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.CustomView.FacebookBtn;
import com.cyvono.wogogo.CustomView.TwitterBtn;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.LoginEmailSignIn.EmailSignInFragment;
import com.cyvono.wogogo.R;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class SocialLoginFragment extends BaseFragment<SocialLoginPresenter> implements SocialLoginContract.View, View.OnClickListener {
    /**
     * Set in onCreateView and released in onDestroyView, which clears the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_facebook_login)
    FacebookBtn btnFacebookLogin;
    @BindView(R.id.btn_google_login)
    Button btnGoogleLogin;
    @BindView(R.id.btn_twitter_login)
    TwitterBtn btnTwitterLogin;
    @BindView(R.id.ll_email_login)
    LinearLayout llEmailLogin;
    @BindView(R.id.rl_social_group)
    RelativeLayout rlSocialGroup;

    /**
     * Request code passed to startActivityForResult for Google sign-in and matched in
     * onActivityResult to pick the Google branch.
     */
    private final int Google_SIGN_IN = 10109;
    /**
     * Created in setListeners; onActivityResult feeds it every result, so it relies on
     * setListeners having run first.
     */
    private CallbackManager callbackManager;
    /**
     * Base64 text of the latest bitmap received in webUrlRx; each new event overwrites it.
     */
    private String photoBase64;
    /**
     * Read permissions that onViewCreated hands to the Facebook button.
     */
    private List<String> permissions = Arrays.asList(
            "public_profile", "email", "user_photos", "user_birthday");

    public SocialLoginFragment() {
        // Required empty public constructor
    }


    /**
     * Creates the fragment with an empty argument bundle, so getArguments is non-null in onCreate.
     */
    public static SocialLoginFragment newInstance() {
        SocialLoginFragment fragment = new SocialLoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_social_login, container, false);
        // Binding fills the annotated view fields before anything uses them, and the bitmap
        // listener is started once per created view.
        unbinder = ButterKnife.bind(this, view);
        webUrlRx();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ties the Facebook button to this fragment and gives it the permission list before the
        // user can tap it.
        btnFacebookLogin.setFragment(this);
        btnFacebookLogin.setReadPermissions(permissions);
    }

    @Override
    protected Class<SocialLoginPresenter> getPresenterClass() {
        return SocialLoginPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // Assumes the host is a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(false);//不顯示TitleBar
        activity.setContainerPadding00();//FragmentContainer全屏
        activity.setTitleBarIconShown(false, false, false, false);
    }

    @Override
    protected void initFooterBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowFooterBar(false);//不顯示FooterBar
    }

    @Override
    protected void setListeners() {
        // Google and email taps go to onClick, while Twitter and Facebook use their own button
        // callbacks below.
        btnGoogleLogin.setOnClickListener(this);
        llEmailLogin.setOnClickListener(this);
        btnTwitterLogin.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(com.twitter.sdk.android.core.Result<TwitterSession> result) {
                // After Twitter login, fetches the user profile in a second asynchronous request;
                // the login API is called only when that request also succeeds.
                AccountService ac = Twitter.getApiClient(result.data).getAccountService();
                ac.verifyCredentials(true, true).enqueue(new Callback<User>() {
                    @Override
                    public void success(com.twitter.sdk.android.core.Result<User> result) {
                        String imageUrl = result.data.profileImageUrl;
                        String email = result.data.email;
                        String name = result.data.name;
                        String username = result.data.screenName;
                        long userid = result.data.id;
                        // Token and secret are read from the SDK's active session rather than from
                        // this callback's result, and both are sent to the login API with type
                        // "2".
                        TwitterSession session = (TwitterSession) Twitter.getSessionManager().getActiveSession();
                        TwitterAuthToken authToken = session.getAuthToken();
                        String token = authToken.token;
                        String secret = authToken.secret;
                        // Only a non-empty image URL starts the bitmap download.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            Img.getBmpFromWebUri(SocialLoginFragment.this.getContext(), imageUrl);
                        }
                        TLog.d("ooxx", getClass().getSimpleName() + " -----------------------------------------");
                        TLog.d("ooxx", getClass().getSimpleName() + " btnTwitterLogin");
                        TLog.d("ooxx", getClass().getSimpleName() + " imageUrl : " + imageUrl);
                        TLog.d("ooxx", getClass().getSimpleName() + " email : " + email);
                        TLog.d("ooxx", getClass().getSimpleName() + " name : " + name);
                        TLog.d("ooxx", getClass().getSimpleName() + " username : " + username);
                        TLog.d("ooxx", getClass().getSimpleName() + " userid : " + userid);
                        callAPICommunityLogin(token, secret, "2", email);
                    }

                    @Override
                    public void failure(TwitterException e) {
                        // A failed profile request is only logged, so no login API call is made.
                        TLog.d("ooxx", getClass().getSimpleName() + " failure e : " + e.getMessage());
                    }
                });

            }

            @Override
            public void failure(TwitterException exception) {
                TLog.e("ooxx", "Login with Twitter failure", exception);
            }
        });

        // Logs out any earlier Facebook session right after creating the manager, so the button
        // starts without a cached login.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logOut();
        btnFacebookLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only success continues; cancel and error leave the screen as it is.
                call_facebookProfileApi(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Casts the host to LoginActivity to get its Google client; the sign-in result comes back
        // in onActivityResult under Google_SIGN_IN.
        switch (v.getId()) {
            case R.id.btn_google_login:
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(((LoginActivity) getActivity()).getGoogleClient());
                startActivityForResult(signInIntent, Google_SIGN_IN);
                break;
            case R.id.ll_email_login:
                // The email option swaps in the email sign-in fragment instead of calling the API.
                replaceFragment(EmailSignInFragment.newInstance());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TLog.d("ooxx", getClass().getSimpleName() + " requestCode : " + requestCode);
        TLog.d("ooxx", getClass().getSimpleName() + " resultCode : " + resultCode);

        /** TwitterBtn */
        btnTwitterLogin.onActivityResult(requestCode, resultCode, data);

        /** Facebook */
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // By this point every result, whatever its request code, has already been handed to the
        // Twitter button and the Facebook callback manager; the switch itself handles only the
        // Google request.
        switch (requestCode) {
            /** Google */
            case Google_SIGN_IN:
                // A cancelled or failed Google activity skips everything, including the status
                // log.
                if (resultCode == Activity.RESULT_OK) {
                    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                    // The status log below runs for any successful activity result, even when
                    // sign-in itself failed; a null account skips the API call.
                    if (result.isSuccess()) {
                        GoogleSignInAccount acct = result.getSignInAccount();
                        if (acct != null) {
                            TLog.d("ooxx", getClass().getSimpleName() + " getDisplayName : " + acct.getDisplayName());//名字
                            TLog.d("ooxx", getClass().getSimpleName() + " getId : " + acct.getId());//長數字
                            TLog.d("ooxx", getClass().getSimpleName() + " getEmail : " + acct.getEmail());

                            if (acct.getPhotoUrl() != null && !TextUtils.isEmpty(acct.getPhotoUrl().toString())) {
                                TLog.d("ooxx", getClass().getSimpleName() + " acct getPhotoUrl : " + acct.getPhotoUrl().toString());
                                Img.getBmpFromWebUri(getContext(), acct.getPhotoUrl().toString());
                            }
                            // Google passes the ID token with no secret and type "4", plus the
                            // account email.
                            callAPICommunityLogin(acct.getIdToken(), null, "4", acct.getEmail());
                        }
                    }
                    TLog.d("ooxx", getClass().getName() + " getStatus : " + result.getStatus());
                }
                break;
            default:
                break;
        }
    }

    private void call_facebookProfileApi(AccessToken accessToken) {
        TLog.d("ooxx", getClass().getSimpleName() + " call_facebookProfileApi accessToken : " + accessToken);
        // Requests the signed-in user's own Graph object; the fields parameter set below decides
        // which keys the callback can read.
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        String imageUrl = "";
                        TLog.d("ooxx", getClass().getSimpleName() + " object : " + object);
                        // optString returns an empty string for missing keys, so absent fields log
                        // as empty rather than throwing.
                        String id = object.optString("id");
                        // user_birthday holds the text of the "picture" field, a JSON object whose
                        // data.url is the image address.
                        String user_birthday = object.optString("picture");
                        String name = object.optString("name");
                        String email = object.optString("email");
                        String gender = object.optString("gender");
                        String photo = object.optString("user_photos");


                        try {
                            // Walks picture, then data, then url. If the picture text is missing
                            // or not an object, parsing throws, the exception is only printed, and
                            // imageUrl keeps its initial value so no download starts.
                            JSONObject photozjsonObject = new JSONObject(user_birthday);
                            String access = photozjsonObject.optString("data");
                            JSONObject mdata = new JSONObject(access);
                            String mdataInfo = mdata.optString("url");     //取出url的value
                            imageUrl = mdataInfo;

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        TLog.d("ooxx", getClass().getSimpleName() + " id : " + id);
                        TLog.d("ooxx", getClass().getSimpleName() + " name : " + name);
                        TLog.d("ooxx", getClass().getSimpleName() + " email : " + email);
                        TLog.d("ooxx", getClass().getSimpleName() + " gender : " + gender);
                        TLog.d("ooxx", getClass().getSimpleName() + " photo : " + photo);
                        TLog.d("ooxx", getClass().getSimpleName() + " user_birthday : " + user_birthday);
                        TLog.d("ooxx", getClass().getSimpleName() + " imageUrl : " + imageUrl);


                        if (!TextUtils.isEmpty(imageUrl)) {
                            Img.getBmpFromWebUri(SocialLoginFragment.this.getContext(), imageUrl);
                        }
                        // Facebook sends its access token string with no secret and type "1",
                        // whether or not an email was returned.
                        callAPICommunityLogin(accessToken.getToken(), null, "1", email);
                    }
                });

        Bundle parameters = new Bundle();
        // picture.type(large) requests the large image, which the callback reads from
        // picture.data.url.
        parameters.putString("fields", "email,picture.type(large),albums,id,name,birthday,gender");
        request.setParameters(parameters);
        // Runs asynchronously; the callback above handles the reply.
        request.executeAsync();
    }


    /**
     * 接受事件
     */
    public void webUrlRx() {
        // Receives every WebUriToBitmap event on the bus, not only ones from this screen's
        // downloads, and converts each bitmap to Base64 with the argument 100.
        Subscription rxSub = RxBus.getInstance()
                .toObservable(RxBusEvent.WebUriToBitmap.class)
                .subscribe(webUriToBitmap -> {
                    photoBase64 = Img.setPhotoToBase64(webUriToBitmap.bitmap, 100);
                    TLog.d("ooxx", getClass().getSimpleName() + " " + "photoBase64 : " + photoBase64);
                });
        // Hands the subscription to the base fragment's addSubscription instead of keeping it in a
        // field here.
        addSubscription(rxSub);
    }

    private void callAPICommunityLogin(String token, String secret, String type, String email) {
        // All three providers end here; the presenter shows progress and reports back through
        // socialLoginBack.
        mPresenter.callApiSocialLogin(token, secret, type, email);
    }


    /** ${SocialLoginContract.View} functions */

    @Override
    public void socialLoginBack() {
        ((LoginActivity) getActivity()).goHomePage(3);
    }
}
