/*
 * A LinearLayout that inflates a search bar layout holding an EditText and a clear icon, and
 * exposes text, hint and editor-action access to the host screen. Tapping the clear icon hides
 * itself, empties the text and then calls an optional ClearBtnClick listener. The icon's
 * visibility is not tied to typing internally; the host must call setIvClearVisibility with the
 * current text.
 */
package com.cyvono.wogogo.wogogoUtils.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvono.wogogo.R;

public class CustomSearchGeneralBar extends LinearLayout {
    private EditText mEtSearch;
    private ImageView mIvClear;

    private ClearBtnClick mClearBtnClick;
    private String TAG = getClass().getSimpleName();

    public CustomSearchGeneralBar(Context context) {
        super(context);
        // All four constructors funnel into initLayout, so the child views exist before any public
        // method can touch them.
        initLayout();
    }

    public CustomSearchGeneralBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public CustomSearchGeneralBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @TargetApi(21)
    public CustomSearchGeneralBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Inflating with a null root drops any layout params from the XML, which is why addView
        // below supplies MATCH_PARENT width and WRAP_CONTENT height explicitly.
        View tempView = inflater.inflate(R.layout.search_general_bar, null, false);
        mEtSearch = (EditText) tempView.findViewById(R.id.et_search_place);
        mIvClear = (ImageView) tempView.findViewById(R.id.iv_search_clear);
        addView(tempView, params);

        // Runs after findViewById so mIvClear is set before the listener is attached.
        setIvClearListener();
    }

    private void setIvClearListener() {
        mIvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is cleared before the callback, so a listener calling getText sees an
                // empty string.
                mIvClear.setVisibility(GONE);
                mEtSearch.setText("");

                if (mClearBtnClick != null) {
                    mClearBtnClick.onClearBtnClick();
                }
            }
        });
    }

    public void setClearBtnClick(ClearBtnClick clearBtnClick) {
        mClearBtnClick = clearBtnClick;
    }

    /**
     * Checks the raw text, so whitespace such as " " shows the icon even though getText would
     * return "".
     */
    public void setIvClearVisibility(CharSequence s) {
        mIvClear.setVisibility(s.toString().equals("") ? GONE : VISIBLE);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        mEtSearch.setOnEditorActionListener(onEditorActionListener);
    }

    public EditText getEtSearch() {
        return mEtSearch;
    }

    public void setHint(String hint) {
        mEtSearch.setHint(hint);
    }

    /**
     * Trims surrounding whitespace, so "  cafe " returns "cafe" and a blank field returns "".
     */
    public String getText() {
        return mEtSearch.getText().toString().trim();
    }

    public void setText(String text) {
        mEtSearch.setText(text);
    }

    public interface ClearBtnClick {
        void onClearBtnClick();
    }
}
