/*
 * Bottom dialog with two wheels for choosing an hour and a minute as two-digit strings, with
 * confirm and cancel reported to one listener. The constructor inflates the shared time layout,
 * wires the buttons, sets the content and fills both wheels with fixed lists. show() stretches the
 * window to display width once it is shown. The picks come back through getWork for the first
 * wheel and getWorkTwo for the second. setOnClickDataListener must be called before any button is
 * pressed.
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

public class BaseTimeDialog extends Dialog {
    private Context mContext;
    private View rootView;

    private TextView btSure;
    private TextView btCancel;
    private WheelStringView mWheelView;
    private WheelStringView mWheelViewTwo;

    private OnClickDataListener onClickDataListener;

    public interface OnClickDataListener {
        void onSuccess();
        void onDismiss();
    }

    /**
     * The context has to be an Activity, since show() casts it to one.
     */
    public BaseTimeDialog(Context context) {
        super(context, R.style.DialogThemeNoTitle);
        mContext=context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_time_view, null);
        initView();
        setContentView(rootView);
        setData();
    }

    @Override
    public void show() {
        super.show();
        //设置宽度为屏宽、靠近屏幕底部。
        final Window window = getWindow();
        // Changed after super.show(), when the window exists, to dock the dialog at the bottom at
        // full width.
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
        mWheelViewTwo=rootView.findViewById(R.id.mWheelView_two);
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal does not clear the wheels, so getWork and getWorkTwo still return the
                // picks inside onSuccess.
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

    private void setData() {
        final ArrayList<String> hbList = new ArrayList<>();
        // 25 entries, "00" through "24", each zero-padded to two digits; for example i=7 gives
        // "07" and i=12 gives "12".
        for (int i=0;i<25;i++){
            if(i<10){
                hbList.add("0"+i);
            }else {
                hbList.add(""+i);
            }
        }
        final ArrayList<String> hbList2 = new ArrayList<>();
        // 60 entries, "00" through "59", padded the same way.
        for (int i=0;i<60;i++){
            if(i<10){
                hbList2.add("0"+i);
            }else {
                hbList2.add(""+i);
            }
        }
        mWheelView.setData(hbList);
        mWheelViewTwo.setData(hbList2);
    }

    public String getWork(){
        // Returns the first wheel's string, such as "09", or an empty string when nothing is
        // selected.
        if(mWheelView.getWork()==null){
            return new String();
        }else {
            return mWheelView.getWork();
        }
    }

    public String getWorkTwo(){
        // Same as getWork but for the second wheel, such as "30".
        if(mWheelViewTwo.getWork()==null){
            return new String();
        }else {
            return mWheelViewTwo.getWork();
        }
    }

    /**
     * Position on the first wheel; with the list above, index equals the hour value, so "09" is
     * index 9.
     */
    public int getIndex(){
        return mWheelView.getSelected();
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }
}
