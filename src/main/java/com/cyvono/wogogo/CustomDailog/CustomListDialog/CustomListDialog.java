/*
 * Dialog that shows a list of plain strings or of image-and-text rows and closes after any tap on
 * a row. The caller configures mode, title, lists and click listener through setters, then shows
 * the dialog. onCreateView uses those values to fill the title and to build a CustomListAdapter.
 * After the first layout pass it limits the list height to a 200dp cap.
 */
package com.cyvono.wogogo.CustomDailog.CustomListDialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvono.wogogo.BaseStructure.Utils.GeneralTools;
import com.cyvono.wogogo.R;

import java.util.ArrayList;

/**
 * List dialog configured through setters. Those values are read only in onCreateView, so set them
 * before the dialog is shown; they are not kept when the system recreates the dialog.
 */
public class CustomListDialog extends DialogFragment {

    /**
     * Mode values shared with CustomListAdapter, which switches on them.
     */
    public static final int MODE_SIGNAL_TEXT = 0;
    public static final int MODE_IMAGE_TEXT = 1;

    /**
     * Defaults to 0, which is MODE_SIGNAL_TEXT, when setListMode is never called.
     */
    private int mode;
    private String title;
    /**
     * Both lists start empty, so a dialog that is shown without data shows zero rows instead of
     * failing.
     */
    private ArrayList<String> signalTextList = new ArrayList<>();
    private ArrayList<ImageTextModel> imageTextList = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;

    public static CustomListDialog newInstance() {

        CustomListDialog customListDialog = new CustomListDialog();
        Bundle args = new Bundle();
        customListDialog.setArguments(args);
        return customListDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppCompatAlertDialogStyle);
        // Recreated by the system (a turn of the device, a restored process), the dialog has lost
        // what the setters gave it, so it closes instead of showing an empty list.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass's return value is discarded; the layout inflated below is the one used.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.custom_list_dialog, container);

        final LinearLayout llTitleFrame = (LinearLayout) v.findViewById(R.id.ll_custom_list_dialog_title_frame);
        final ListView lvListView = (ListView) v.findViewById(R.id.lv_custom_list_dialog_list);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_custom_list_dialog_title);


        //---- 將資料放上View ----
        llTitleFrame.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(TextUtils.isEmpty(title) ? null : title);

        //---- 判斷ListView高度 -----
        lvListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removing the listener first makes the check run once, and the height change
                // below does not trigger it again.
                lvListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = lvListView.getHeight();
                //---- 大於200dp 就等於200dp -----
                float maxHeight = GeneralTools.dp2px(getContext(), 200f);
                // For example, with a cap of 400 px and a list laid out at 600 px, the height
                // becomes 400 and the list scrolls. A list at or under the cap keeps its height.
                if (height > maxHeight) {
                    ViewGroup.LayoutParams params = lvListView.getLayoutParams();
                    params.height = (int) maxHeight;
                    lvListView.setLayoutParams(params);
                }
            }
        });

        // The adapter captures the lists and mode that are current at this moment, so setters
        // called after the view is built do not change the shown rows.
        lvListView.setAdapter(new CustomListAdapter(mode, signalTextList, imageTextList));
        lvListView.setOnItemClickListener(((parent, view, position, id) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, position, id);
            }
            // The dialog closes on every tap, whether or not a click listener was set.
            dismiss();
        }));

        return v;
    }

    /**
     * A value other than the two MODE constants produces an empty list, because the adapter then
     * reports zero rows.
     */
    public void setListMode(int listMode) {
        this.mode = listMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSignalTextList(ArrayList<String> signalTextList) {
        this.signalTextList = signalTextList;
    }

    public void setImageTextList(ArrayList<ImageTextModel> imageTextList) {
        this.imageTextList = imageTextList;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
