/*
 * Two-wheel bottom dialog for picking a date and then one of the times listed for that date, with
 * confirm and cancel going to one listener. dateLimit fills the first wheel and timeLimit holds
 * one list of times per date, matched by index. Scrolling the first wheel looks up the matching
 * date and reloads the second wheel with that date's times. getWork and getWorkTwo read the two
 * picks, and setOnClickDataListener must be called before any button press.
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
import java.util.List;

public class BaseTimeDataDialog extends Dialog {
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
     * The context must be an Activity for show(), and both list arguments must be ArrayList
     * instances because setData casts them.
     */
    public BaseTimeDataDialog(Context context,List<String> dateLimit, List<List<String>> timeLimit) {
        super(context, R.style.DialogThemeNoTitle);
        mContext=context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_time_view, null);
        initView();
        setContentView(rootView);
        setData(dateLimit,timeLimit);
    }

    @Override
    public void show() {
        super.show();
        //设置宽度为屏宽、靠近屏幕底部。
        final Window window = getWindow();
        // Applied after super.show() so the window exists; the dialog spans the display width at
        // the bottom.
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
        // Sets the confirm button's text color from a color resource.
        btSure.setTextColor(mContext.getResources().getColor(R.color.color_33));
        btCancel=rootView.findViewById(R.id.bt_cancel);
        mWheelViewTwo=rootView.findViewById(R.id.mWheelView_two);
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the listener runs; both wheel selections stay readable
                // from the callback.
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

    private void setData(List<String> dateLimitList,List<List<String>> timeLimitList) {
        // With no dates nothing is loaded and no select listener is attached, so the second wheel
        // stays empty.
        if(dateLimitList!=null&&dateLimitList.size()>0){
            // The cast throws ClassCastException if the caller passed a List that is not an
            // ArrayList.
            mWheelView.setData((ArrayList<String>) dateLimitList);
            if(timeLimitList!=null&&timeLimitList.size()>0){
                // The second wheel starts with the times for the first date, index 0.
                mWheelViewTwo.setData((ArrayList<String>) timeLimitList.get(0));
            }
            mWheelView.setOnSelectListener(new WheelStringView.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {
                    // n keeps the last date index whose entry contains the selected text, and
                    // stays 0 if none does. Example: dates ["05-01", "06-05"] with text "05" match
                    // at 0 and 1, so n ends at 1.
                    int n=0;
                    for (int i=0;i<dateLimitList.size();i++){
                        if(dateLimitList.get(i).contains(text)){
                            n=i;
                        }
                    }
                    // Needs timeLimitList non-null with at least n+1 entries; an empty time list
                    // for the date leaves the second wheel showing its previous times.
                    if (timeLimitList.get(n)!=null&&timeLimitList.get(n).size()>0){
                        mWheelViewTwo.refreshData((ArrayList<String>) timeLimitList.get(n));
                    }
                }
                @Override
                public void selecting(int id, String text) {
                }
            });
        }
    }

    public String getWork(){
        if(mWheelView.getWork()==null){
            return new String();
        }else {
            return mWheelView.getWork();
        }
    }

    public String getWorkTwo(){
        // Returns the time picked on the second wheel, or an empty string if it has none.
        if(mWheelViewTwo.getWork()==null){
            return new String();
        }else {
            return mWheelViewTwo.getWork();
        }
    }

    /**
     * Index of the date wheel only; the time wheel's position is not exposed.
     */
    public int getIndex(){
        return mWheelView.getSelected();
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }
}
