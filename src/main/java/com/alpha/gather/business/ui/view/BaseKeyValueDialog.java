/*
 * Full-width bottom dialog for choosing one KeyValusEntity on a WheelKeyValueView, with confirm
 * and cancel buttons that both close it and notify a single listener. Construction inflates the
 * layout, wires the buttons, sets the content and then loads title and data; show() resizes the
 * window after the base show. The selection is read back through getWork and getIndex. A listener
 * has to be registered with setOnClickDataListener before a button press, as the handlers call it
 * directly.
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
import com.alpha.gather.business.entity.index.KeyValusEntity;

import java.util.ArrayList;

public class BaseKeyValueDialog extends Dialog {

    private Context mContext;
    private View rootView;

    private TextView btSure;
    private TextView btCancel;
    private WheelKeyValueView mWheelView;
    private TextView tvTitle;

    private OnClickDataListener onClickDataListener;

    public interface OnClickDataListener {
        void onSuccess();
        void onDismiss();
    }

    /**
     * The context is later cast to Activity in show(), so it has to be an Activity.
     */
    public BaseKeyValueDialog(Context context, String title, ArrayList<KeyValusEntity> data) {
        super(context, R.style.DialogThemeNoTitle);
        mContext=context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_key_values_view, null);
        initView();
        setContentView(rootView);
        setData(title,data);
    }

    @Override
    public void show() {
        super.show();
        //设置宽度为屏宽、靠近屏幕底部。
        final Window window = getWindow();
        // Window attributes are changed only after super.show(), so the dialog sits at the bottom
        // at the display's full width.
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
                // Closing first and then notifying still leaves the wheel selection available to
                // getWork inside the callback.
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

    private void setData(String title,ArrayList<KeyValusEntity> data) {
        // An empty or null list skips the wheel update; the title is still shown.
        if(data!=null&&data.size()>0){
            mWheelView.setData(data);
        }
        tvTitle.setText(title);
    }

    public KeyValusEntity getWork(){
        // Returns a fresh empty KeyValusEntity rather than null when the wheel has no item.
        if(mWheelView.getWork()==null){
            return new KeyValusEntity();
        }else {
            return mWheelView.getWork();
        }
    }

    /**
     * Index comes straight from the wheel and is not checked against the list size.
     */
    public int getIndex(){
        return mWheelView.getSelected();
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }
}
