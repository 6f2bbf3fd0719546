/*
 * Shows the user's travel plans in a list and routes plan actions such as creating, editing and
 * deleting. When its view is created, it asks PlanningPresenter to load the plans and attaches an
 * empty PlanningAdapter. The presenter later pushes results back through getPlanCallBack, which
 * refills the adapter. Tapping a row opens PlanningEditFragment with that row's mid, long-pressing
 * asks for confirmation and then has the presenter delete by mid, and the title bar's left button
 * opens PlanningCreateFragment.
 */
package com.cyvono.wogogo.Function.Fragment.Planning;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.PlanningCreate.PlanningCreateFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningEdit.PlanningEditFragment;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;
import com.cyvono.wogogo.R;

import java.util.ArrayList;
import java.util.List;

public class PlanningFragment extends BaseFragment<PlanningPresenter> implements
        PlanningContract.View, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private String TAG = getClass().getSimpleName();
    @BindView(R.id.lv_plans)
    ListView lvPlans;
    /**
     * Created in setPlanningList; getPlanCallBack and both item listeners read rows from it by
     * list position.
     */
    PlanningAdapter mPlanningAdapter;

    /**
     * The arguments are an empty Bundle, so getArguments() is non-null but carries no keys.
     */
    public static PlanningFragment newInstance() {
        PlanningFragment fragment = new PlanningFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_planning, container, false);
        ButterKnife.bind(this, inflate);
        updateUnreadCount();
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.callApiUpdateTravelPlans();
        setPlanningList();
    }

    /**
     * Each time the view is created, any previous adapter is replaced by a new empty one, so rows
     * appear only once getPlanCallBack delivers data.
     */
    private void setPlanningList() {
        mPlanningAdapter = new PlanningAdapter(getContext());
        lvPlans.setAdapter(mPlanningAdapter);
    }

    @Override
    protected Class<PlanningPresenter> getPresenterClass() {
        return PlanningPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        final BaseActivity activity = (BaseActivity) getActivity();

        //設定初始需顯示的toolbar種類
        activity.isShowTitleBar(true);
        // Only the first of the four icon flags is true, and only the first icon gets a nonzero
        // resource on the next line.
        activity.setTitleBarIconShown(true, false, false, false);

        activity.setTitleBarIconResource(R.drawable.ic_title_addnewplan, 0, 0, 0);
        activity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
        activity.setContainerPadding56();

        activity.getTvTitle().setText(getString(R.string.planning_title));
        // The title shows the arrow_myinfo_up_p drawable at its right end until tapped; the click
        // handler swaps it to arrow_myinfo_down_p before opening the pop-up window.
        activity.getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_myinfo_up_p), null);

        activity.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_myinfo_down_p), null);
                ((BaseActivity) getActivity()).showPopWindow();
            }
        });

        // Replaces this screen with a new PlanningCreateFragment, passing no arguments.
        activity.getBtnLeft10().setOnClickListener(view -> {
            replaceFragment(PlanningCreateFragment.newInstance());
        });
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(true);
    }

    @Override
    protected void setListeners() {
        lvPlans.setOnItemClickListener(this);
        lvPlans.setOnItemLongClickListener(this);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The mid is read now, while the position still matches the adapter, and is captured by
        // the dialog listener. The delete request runs only if the user picks the delete button,
        // since the cancel listener is null.
        String mid = this.mPlanningAdapter.getItem(position).getMid();
        showNormalDialog(null, getString(R.string.planning_delete_planning),
                getString(R.string.common_delete), getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.callApiDelUsrTravelByIDService(mid);
                    }
                }, null);

        // Returning true consumes the long press, so onItemClick does not also fire for the same
        // touch.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // PlanningEditFragment receives the selected plan's mid under the key "mid".
        bundle.putString("mid", this.mPlanningAdapter.getItem(position).getMid());
        replaceFragment(PlanningEditFragment.newInstance(bundle));
    }

    @Override
    public void getPlanCallBack(List<UsrTravelPlanBean> getTravelBeen) {
        // Copies the received list into a new ArrayList, so the adapter holds its own list rather
        // than the one the presenter's subscriber received.
        this.mPlanningAdapter.setPlanningList(new ArrayList<>(getTravelBeen));
    }
}
