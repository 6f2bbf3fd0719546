/*
 * Shows a contract page in a WebView and makes the user tick a checkbox before the confirm button
 * is styled as active. The URL comes from the "contract_url" argument, read in onCreate and loaded
 * in onViewCreated after ButterKnife has bound the views in onCreateView. On confirm, the checkbox
 * state is posted through RxBus as a ContractFragmentBack event and the host activity goes back.
 * The host must be a BaseActivity, because the title and footer bar setup casts to it.
 */
package com.cyvono.wogogo.Function.Fragment.ContractFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.R;

public class ContractFragment extends BaseFragment<ContractPresenter>
		implements ContractContract.View {
	@BindView(R.id.wv_contract)
	WebView wvContract;
	@BindView(R.id.cb_accept)
	CheckBox cbAccept;
	@BindView(R.id.btn_confirm)
	Button btnConfirm;

	private String mUrl;
	/**
	 * Returning true after loading the URL here keeps links opened inside this WebView rather than
	 * handing them to another app.
	 */
	WebViewClient mWebViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	};

	public ContractFragment() {
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 * @return A new instance of fragment ContractFragment.
	 */
	public static ContractFragment newInstance(Bundle args) {
		// Arguments are read later in onCreate, so they must contain "contract_url" for a page to
		// load.
		ContractFragment fragment = new ContractFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// mUrl stays null if there are no arguments or the key is absent.
			mUrl = getArguments().getString("contract_url");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_contract, container, false);
		// Binding must happen before onViewCreated and setListeners use the annotated fields,
		// which are null until then.
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		wvContract.setWebViewClient(mWebViewClient);
		wvContract.loadUrl(mUrl);
		// The checkbox starts unticked and the button starts inactive, so acceptance has to be
		// given again each time the view is created.
		cbAccept.setChecked(false);
		setButtonClickable(false);
	}

	@Override
	protected Class<ContractPresenter> getPresenterClass() {
		return ContractPresenter.class;
	}

	@Override
	protected void initTitleBar() {
		// This cast throws ClassCastException if the hosting activity is not a BaseActivity.
		BaseActivity activity = (BaseActivity) getActivity();
		activity.isShowTitleBar(true);
		activity.setTitleBarIconShown(true, false, false, false);
		activity.setTitleBarIconResource(R.drawable.ic_previous, 0, 0, 0);
		activity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
		activity.setContainerPadding56();
		activity.getTvTitle().setText(getString(R.string.contract_title));
		// The left title bar button does the same as the system back action.
		activity.getBtnLeft10().setOnClickListener(view -> getActivity().onBackPressed());
	}

	@Override
	protected void initFooterBar() {
		BaseActivity activity = (BaseActivity) getActivity();
		activity.isShowFooterBar(false);
	}

	@Override
	protected void setListeners() {
		cbAccept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The button state follows the checkbox: ticking it enables confirm, and unticking
				// it disables confirm again.
				setButtonClickable(isChecked);
			}
		});

		btnConfirm.setOnClickListener(new View.OnClickListener() {
			// Tell the previous page whether the contract was accepted, then go back
			@Override
			public void onClick(View v) {
				RxBus.getInstance().postSticky(new RxBusEvent.ContractFragmentBack(cbAccept.isChecked()));
				getActivity().onBackPressed();
			}
		});
	}


	/**
	 * Both states keep white text. The enabled state uses the gradient drawable background, and
	 * the disabled state uses a flat dark gray color and turns off clickability.
	 */
	private void setButtonClickable(boolean isEnable) {
		if (isEnable) {
			btnConfirm.setTextColor(getResources().getColor(R.color.aa_text_white_FFFFFF));
			btnConfirm.setBackgroundResource(R.drawable.btnbg_goldtopur);
			btnConfirm.setClickable(true);
		}
		else {
			btnConfirm.setTextColor(getResources().getColor(R.color.aa_text_white_FFFFFF));
			btnConfirm.setBackgroundColor(getResources().getColor(R.color.aa_text_dark_gray_666666));
			btnConfirm.setClickable(false);
		}
	}
}
