/*
 * Builds the form for creating a travel plan: a name field, a day row that toggles a sliding
 * picker of 1 to 30 days, and a create button. onCreate fills npValues before onCreateView binds
 * the views and hands those labels to the picker. setListeners then wires the clicks through
 * RxView subscriptions, which are registered with addSubscription. selectedValue is the picker
 * index shared by the toggle, the picker listener and the create button, with -1 meaning no day
 * chosen yet. A valid submit passes the name and the day label to the presenter, and its success
 * callback leaves the screen.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningCreate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.cyvono.wogogo.Animation.SlideAnimation;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.CustomView.CustomNumberPicker;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.GsonBean.AddUsrTravelPlanBean;
import com.cyvono.wogogo.R;

import rx.Subscription;

public class PlanningCreateFragment extends BaseFragment<PlanningCreatePresenter> implements PlanningCreateContract.View {

    @BindView(R.id.et_planning_name) EditText etPlanningName;
    @BindView(R.id.rl_select_days) RelativeLayout rlSelectDays;
    @BindView(R.id.ll_np) LinearLayout llNp;
    @BindView(R.id.btn_create) Button btnCreate;
    @BindView(R.id.tv_days) TextView tvDays;
    @BindView(R.id.np_day) CustomNumberPicker npDay;
    @BindView(R.id.sv_layout) ScrollView svLayout;

    private String TAG = this.getClass().getSimpleName();
    /**
     * Picker labels where index i holds i+1, so index 0 sends "1" and index 29 sends "30".
     */
    private String[] npValues;
    /**
     * True while the picker is expanded; only the day row's click handler flips it after the first
     * layout.
     */
    private boolean isNpShown;
    /**
     * Either -1 (no day ever chosen) or a picker index from 0 to 29 into npValues.
     */
    private int selectedValue = -1;

    public PlanningCreateFragment() {
        // Required empty public constructor
    }

    public static PlanningCreateFragment newInstance() {
        PlanningCreateFragment fragment = new PlanningCreateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be filled here, before onCreateView, because initNumberPickerLayout passes this
        // array to setDisplayedValues.
        npValues = new String[30];
        for (int i = 0; i < npValues.length; i++) {
            npValues[i] = String.valueOf(i + 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_planning_create, container, false);
        // Binding has to come before initNumberPickerLayout, which uses llNp and npDay.
        ButterKnife.bind(this, inflate);
        initNumberPickerLayout();
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected Class<PlanningCreatePresenter> getPresenterClass() {
        return PlanningCreatePresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity activity = (BaseActivity)getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarIconResource(R.drawable.icon_back, 0, 0 ,0);
        activity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
        activity.setContainerPadding56();
        activity.getTvTitle().setText(getString(R.string.planning_create_title));
        activity.getBtnLeft10().setOnClickListener(view -> getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity)getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        //選擇天數
        Subscription buttonSub = RxView.clicks(rlSelectDays).subscribe(aVoid->{
            if(isNpShown){
                closeNumberPicker();
                isNpShown = false;
            }else {
                // The first opening defaults to index 0, so the label shows "1", matching the
                // picker's minimum, even if the user never scrolls it.
                if(selectedValue == -1) {
                    selectedValue = 0;
                    tvDays.setText(String.format(getString(R.string.planning_create_days), String.valueOf(npValues[selectedValue])));
                }
                showNumberPicker();
                isNpShown = true;
            }
        });
        addSubscription(buttonSub);
        //新增行程
        Subscription btnCreateSub = RxView.clicks(btnCreate).subscribe(aVoid->{
            // The name is checked before the day, so with both missing only the no-name toast
            // appears; the API call runs only when both are set.
            if(TextUtils.isEmpty(etPlanningName.getText())) {
                toastShow(R.string.planning_create_no_name);
            } else if (selectedValue == -1) {
                toastShow(R.string.planning_create_no_day);
            } else {
                /*Call Api*/
                mPresenter.callApiAddUsrTravelPlan(etPlanningName.getText().toString(), npValues[selectedValue]);
            }
        });
        addSubscription(btnCreateSub);
        //numerPickerValueChange
        npDay.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Because the range is 0 to 29, newVal is always a valid index into npValues, e.g.
            // newVal 4 shows and later sends "5".
            selectedValue = newVal;
            tvDays.setText(String.format(getString(R.string.planning_create_days), String.valueOf(npValues[selectedValue])));
        });
    }

    private void initNumberPickerLayout(){
        isNpShown = false;
        // Runs the closing slide at startup so the picker begins collapsed, consistent with
        // isNpShown being false.
        closeNumberPicker();
        // Min 0 and max 29 give 30 positions, one for each of the 30 entries passed to
        // setDisplayedValues.
        npDay.setMinValue(0);
        npDay.setMaxValue(29);
        npDay.setDisplayedValues(npValues);
    }

    public void showNumberPicker() {
        // Builds the slide with 1 and 180 dp converted to pixels, the reverse order of
        // closeNumberPicker, over 100 ms.
        SlideAnimation slideAnimation = new SlideAnimation(llNp, 1, (int) tool.dp2px(getActivity(), 180));
        slideAnimation.setDuration(100);
        slideAnimation.setRepeatMode(Animation.INFINITE);
        // Keeps the animation's end state applied after it finishes.
        slideAnimation.setFillAfter(true);
        llNp.setAnimation(slideAnimation);
        llNp.startAnimation(slideAnimation);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the expansion ends, scrolls so the top of the picker area comes into view.
                svLayout.smoothScrollTo(0, (int) llNp.getY());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void closeNumberPicker(){
        // Uses the same two values as showNumberPicker, swapped, and half the duration.
        SlideAnimation slideAnimation = new SlideAnimation(llNp, (int) tool.dp2px(getActivity(), 180), 1);
        slideAnimation.setDuration(50);
        slideAnimation.setRepeatMode(Animation.INFINITE);
        slideAnimation.setFillAfter(true);
        llNp.setAnimation(slideAnimation);
        llNp.startAnimation(slideAnimation);
    }

    @Override
    public void addUsrTravelPlanCallBack(AddUsrTravelPlanBean getTravelBeen) {
        // On success the screen closes through back navigation; the returned bean is not read.
        getActivity().onBackPressed();
    }

}
