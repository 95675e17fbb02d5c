/*
 * Bottom-anchored, screen-wide dialog that lets the user pick one ClerkListBean on a
 * WheelCleckView and reports a confirm or cancel press to one listener. The constructor inflates
 * the layout, binds the views and button handlers, sets the content, then fills the wheel and
 * title. show() widens the window only after the base show has run. Callers read the pick through
 * getWork and getIndex, usually inside onSuccess. setOnClickDataListener must be called before
 * either button is pressed, since both handlers call the listener directly.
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
import com.alpha.gather.business.entity.index.ClerkListBean;

import java.util.ArrayList;

public class BaseCleckDialog extends Dialog {

    private Context mContext;
    private View rootView;

    private TextView btSure;
    private TextView btCancel;
    private WheelCleckView mWheelView;
    private TextView tvTitle;

    private OnClickDataListener onClickDataListener;

    public interface OnClickDataListener {
        void onSuccess();
        void onDismiss();
    }

    /**
     * The context must be an Activity, because show() casts it to one to reach the window manager.
     */
    public BaseCleckDialog(Context context,String title, ArrayList<ClerkListBean> data) {
        super(context, R.style.DialogThemeNoTitle);
        mContext=context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_cleck_view, null);
        initView();
        setContentView(rootView);
        setData(title,data);
    }

    @Override
    public void show() {
        super.show();
        //设置宽度为屏宽、靠近屏幕底部。
        final Window window = getWindow();
        // Gravity and width are applied after super.show(), once the window exists, so the dialog
        // spans the full display width along the bottom edge.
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
                // The dialog is dismissed before the listener runs, but the wheel keeps its
                // selection, so getWork still returns the chosen bean from inside onSuccess.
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

    private void setData(String title,ArrayList<ClerkListBean> data) {
        // With a null or empty list the wheel is left untouched; the title is set in every case.
        if(data!=null&&data.size()>0){
            mWheelView.setData(data);
        }
        tvTitle.setText(title);
    }

    public ClerkListBean getWork(){
        // Never returns null: when the wheel has no current item, a new empty ClerkListBean is
        // returned.
        if(mWheelView.getWork()==null){
            return new ClerkListBean();
        }else {
            return mWheelView.getWork();
        }
    }

    /**
     * Position reported by the wheel, read separately from the bean returned by getWork.
     */
    public int getIndex(){
        return mWheelView.getSelected();
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }
}
