/*
 * Bottom dialog, stretched to screen width, for picking one string on a WheelStringView and
 * reporting confirm or cancel to one listener. The constructor builds the views, wires both
 * buttons, sets the content and loads the title and strings; show() fixes gravity and width once
 * the window is up. getWork and getIndex return the current pick. setOnClickDataListener must be
 * called before any button press, because both handlers invoke the listener directly.
 */
package com.alpha.gather.business.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alpha.gather.business.R;

import java.util.ArrayList;

public class BaseStringDialog extends Dialog {
    private Context mContext;
    private View rootView;

    private TextView btSure;
    private TextView btCancel;
    private WheelStringView mWheelView;
    private TextView tvTitle;

    private OnClickDataListener onClickDataListener;

    public interface OnClickDataListener {
        void onSuccess();
        void onDismiss();
    }

    /**
     * show() casts this context to Activity, so only an Activity works here.
     */
    public BaseStringDialog(Context context,String title, ArrayList<String> data) {
        super(context, R.style.DialogThemeNoTitle);
        mContext=context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_string_view, null);
        initView();
        setContentView(rootView);
        setData(title,data);
    }

    @Override
    public void show() {
        super.show();
        //设置宽度为屏宽、靠近屏幕底部。
        final Window window = getWindow();
        // Runs after super.show(), when the window is available, to place the dialog at the bottom
        // at full display width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); //宽度
        window.setAttributes(p);
    }

    private void initView() {
        mWheelView=rootView.findViewById(R.id.mWheelView);
        btSure=rootView.findViewById(R.id.bt_sure);
        btCancel=rootView.findViewById(R.id.bt_cancel);
        tvTitle=rootView.findViewById(R.id.tv_title);
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wheel keeps its selection after dismissal, so getWork can be called from
                // onSuccess.
                dismiss();
                onClickDataListener.onSuccess();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onClickDataListener.onDismiss();
            }
        });
    }

    private void setData(String title,ArrayList<String> data) {
        // A null or empty list leaves the wheel unchanged; the title is set regardless.
        if(data!=null&&data.size()>0){
            mWheelView.setData(data);
        }
        tvTitle.setText(title);
    }

    public String getWork(){
        // Returns an empty string instead of null when the wheel has no current item.
        if(mWheelView.getWork()==null){
            return new String();
        }else {
            return mWheelView.getWork();
        }
    }

    public int getIndex(){
        // Position of the selected string as reported by the wheel.
        return mWheelView.getSelected();
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }
}
