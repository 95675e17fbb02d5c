/*
 * Builds and shows the app's modal dialogs and one drop-down popup: network prompts, text and
 * price entry, confirmations, a reason picker, a cascading region picker, a date picker, share,
 * dial and contact sheets, and a product-spec quantity editor. Each method inflates a layout,
 * wires its click handlers and returns input to the caller only through one of the callback
 * interfaces declared at the bottom. Most dialogs use the DialogThemeNoTitle style with a
 * transparent window background, so the inflated layout draws its own rounded or framed shape.
 * Bottom sheets are widened to the full screen width, and centered pickers to 80% of it. The date
 * picker keeps its chosen value in two static fields, so only one such dialog should be open at a
 * time.
 */
package com.alpha.gather.business.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ProductItemsBean;
import com.alpha.gather.business.entity.TabListBean;
import com.alpha.gather.business.entity.index.AreaEntity;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.ui.adapter.AreaAdapter;
import com.alpha.gather.business.ui.adapter.AreaThreeAdapter;
import com.alpha.gather.business.ui.adapter.AreaTwoAdapter;
import com.alpha.gather.business.ui.adapter.ChoiceSpacAdapter;
import com.alpha.gather.business.ui.adapter.DianProductListAdapter;
import com.alpha.gather.business.ui.adapter.IndexMerchAdapter;
import com.alpha.gather.business.ui.adapter.OrderInfoRefucesAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds only static methods and callback interfaces; the two date fields further down are the only
 * state kept between calls.
 */
public class DialogUtils {


    /**
     * 网络设置提示
     *
     * @param context
     * @return
     */
    public static Dialog showNetWorkDialog(Context context) {
        // The dialog is shown before the buttons are wired and is returned already visible, so the
        // caller can dismiss it or test isShowing later.
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_net, null);
        Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
        Button bt_sure = (Button) view.findViewById(R.id.bt_sure);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // A dialog built a moment ago is never showing yet, so this call always shows it.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        bt_cancel.setOnClickListener(v ->

                dialog.dismiss());
        // Confirm closes the prompt first and then leaves the app for the system network settings
        // screen.
        bt_sure.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent;
            // Above API 10 the public wireless-settings action is used; older releases get an
            // explicit component for the Settings app's wireless screen with a VIEW action.
            if (Build.VERSION.SDK_INT > 10) {
                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            } else {
                intent = new Intent();
                ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                intent.setComponent(component);
                intent.setAction("android.intent.action.VIEW");
            }
            context.startActivity(intent);
        });
        dialog.setOnDismissListener(dialog1 -> {
            dialog1.dismiss();
        });
        return dialog;
    }

    /**
     * Shows a list of merchants as a popup hanging under parentView and reports the tapped
     * merchant's name and id through listener. The popup is built fresh on each call and dismisses
     * itself on an item tap, on a backdrop tap or on an outside touch.
     */
    public static void showIndexChoiceBuniess(Context context, View parentView, List<TabListBean> datas, final OnChoiceListener listener) {
        View menuView = LayoutInflater.from(context).inflate(R.layout.dialog_mearch_list, null);
        RecyclerView mRecyclerView = menuView.findViewById(R.id.mRecyclerView);
        View mView = menuView.findViewById(R.id.mView);
        // Both dimensions are MATCH_PARENT, so on API 24 and later the height must be corrected
        // below, or the popup would cover the anchor view too.
        final PopupWindow mPopupWindow = new PopupWindow(menuView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setContentView(menuView);
        mPopupWindow.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // A popup built a moment ago is not showing, so the else branch is the one that runs.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();// 关闭
        } else {
            // On API 24 and later the popup is placed by absolute screen coordinates instead of
            // showAsDropDown.
            if (Build.VERSION.SDK_INT >= 24) {
                // 获取parentView左下角的坐标信息
                int[] location = new int[2];
                parentView.getLocationOnScreen(location);

                // 获取popupWindow的高度
                int popupViewHeight = mPopupWindow.getHeight();
                // getHeight returns -1 while the height is MATCH_PARENT. The height then becomes
                // the screen height minus the anchor's top and height: a 1920 px screen with a 100
                // px anchor at y 200 gives 1920 - 200 - 100 = 1620 px.
                if (popupViewHeight == -1
                        || ScreenUtils.getScreenHeight(context) <= popupViewHeight) {// 如果使用了MATCH_PARENT，自己设置为剩余的高度
                    popupViewHeight = ScreenUtils.getScreenHeight(context) - location[1] - parentView.getHeight();
                    mPopupWindow.setHeight(popupViewHeight);// 更新高度
                }

                // The popup's top-left corner goes at the anchor's left edge, just below its
                // bottom edge.
                mPopupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, location[0], location[1] + parentView.getHeight());
                mPopupWindow.update();
            } else {
                // Older releases rely on showAsDropDown with no offset, which already places the
                // popup under the anchor.
                mPopupWindow.showAsDropDown(parentView, 0, 0);
                mPopupWindow.update();
            }
        }

        // The list is filled after the popup is shown; the RecyclerView lays out once it has an
        // adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        IndexMerchAdapter adapter = new IndexMerchAdapter(datas);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean gives the merchant name as the first callback argument and
                // the merchant id as the second, and the popup then closes.
                TabListBean typeListBean = (TabListBean) adapter.getData().get(position);
                listener.onShareChoice(typeListBean.getMerchantName(), typeListBean.getMerchantId());
                mPopupWindow.dismiss();
            }
        });
        // mView is the backdrop area of the layout; tapping it closes the popup without a
        // callback.
        mView.setOnClickListener(v -> mPopupWindow.dismiss());
        mPopupWindow.setOnDismissListener(() -> {
            mPopupWindow.dismiss();
        });
    }

    /**
     * Shows a one-field text dialog (dialog_add_class layout) and returns the typed text through
     * listener.onResult. Empty title, info or hint strings keep the layout's defaults, and the
     * dialog only closes on confirm when the field is non-empty.
     */
    public static void showAddEditClassDialog(Context context, String title, String info, String editHintInfo, int length, String decima, OnResultListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_class, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        EditText et_info = view.findViewById(R.id.et_info);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);

        // decima is only checked for emptiness; any non-empty value switches the field to decimal
        // input with DecimalInputTextWatcher built with argument 2.
        if (!TextUtils.isEmpty(decima)) {
            DecimalInputTextWatcher watcher = new DecimalInputTextWatcher(et_info, 2);
            et_info.addTextChangedListener(watcher);
            et_info.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        }

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(info)) {
            et_info.setText(info);
        }
        if (!TextUtils.isEmpty(editHintInfo)) {
            et_info.setHint(editHintInfo);
        }
        // A positive length replaces the field's filters with one LengthFilter, so with length 10
        // an 11th character is refused; zero or a negative value leaves the length open.
        if (length > 0) {
            et_info.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(length)
            });
        }
        // An empty field shows editHintInfo as a toast and keeps the dialog open, so the hint
        // should read as a prompt.
        bt_sure.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_info.getText().toString())) {
                XToastUtil.showToast(context, editHintInfo);
                return;
            }

            // The listener runs before dismiss, so it still sees the dialog on screen if it opens
            // another one.
            listener.onResult(et_info.getText().toString());
            dialog.dismiss();
        });

        bt_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {
            dialog1.dismiss();
        });
    }

    /**
     * Same flow and rules as showAddEditClassDialog, only inflating the dialog_edit layout
     * instead.
     */
    public static void showEditDialog(Context context, String title, String info, String editHintInfo, int length, String decima, OnResultListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        EditText et_info = view.findViewById(R.id.et_info);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);

        // Any non-empty decima turns on decimal input with DecimalInputTextWatcher built with
        // argument 2.
        if (!TextUtils.isEmpty(decima)) {
            DecimalInputTextWatcher watcher = new DecimalInputTextWatcher(et_info, 2);
            et_info.addTextChangedListener(watcher);
            et_info.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        }

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(info)) {
            et_info.setText(info);
        }
        if (!TextUtils.isEmpty(editHintInfo)) {
            et_info.setHint(editHintInfo);
        }
        // A positive length caps the input with one LengthFilter; zero or less keeps it open.
        if (length > 0) {
            et_info.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(length)
            });
        }
        // Empty input shows the hint as a toast and leaves the dialog open; otherwise the text
        // goes to the listener and the dialog closes.
        bt_sure.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_info.getText().toString())) {
                XToastUtil.showToast(context, editHintInfo);
                return;
            }

            listener.onResult(et_info.getText().toString());
            dialog.dismiss();
        });

        bt_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {
            dialog1.dismiss();
        });
    }

    /**
     * Asks for a specification name and a price, and returns both through listener only when both
     * are filled.
     */
    public static void showGuiDialog(Context context, OnChoiceListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_guige, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        EditText et_info = view.findViewById(R.id.et_info);
        EditText et_price = view.findViewById(R.id.et_price);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);


        // Only the price field gets DecimalInputTextWatcher; the name field takes any text.
        DecimalInputTextWatcher watcher = new DecimalInputTextWatcher(et_price, 2);
        et_price.addTextChangedListener(watcher);


        // The name is checked first, so with both fields empty only the name prompt is shown.
        bt_sure.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_info.getText().toString())) {
                XToastUtil.showToast(context, "请输入规格名称");
                return;
            }
            if (TextUtils.isEmpty(et_price.getText().toString())) {
                XToastUtil.showToast(context, "请输入价格");
                return;
            }
            // The specification name arrives as the first argument and the price text as the
            // second.
            listener.onShareChoice(et_info.getText().toString(), et_price.getText().toString());
            dialog.dismiss();
        });

        bt_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {
            dialog1.dismiss();
        });
    }

    /**
     * 通用确认对话框
     *
     * @param context
     */
    public static void showBaseDelDialog(Context context, String title, String info, String suText, String cancelText, OnResultDataCallback callBack) {
        // Generic two-button confirmation: confirm calls onSuccess, cancel calls onDismiss, and
        // each button closes the dialog after its callback.
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_del, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        // An empty title hides the title view entirely instead of leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info)) {
            tv_info.setText(info);
        }
        // Empty button labels keep the texts set in the layout.
        if (!TextUtils.isEmpty(suText)) {
            bt_sure.setText(suText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            bt_cancel.setText(cancelText);
        }
        bt_sure.setOnClickListener(v -> {
            callBack.onSuccess();
            dialog.dismiss();

        });

        bt_cancel.setOnClickListener(v -> {
            callBack.onDismiss();
            dialog.dismiss();
        });

        // This runs on every close, whether from a button, an outside touch or the back key, so
        // setFirst(false) is always written. An outside touch or the back key calls neither
        // callback method.
        dialog.setOnDismissListener(dialog1 -> {
            SharedPreferenceManager.setFirst(false);

            dialog.dismiss();
        });
    }

    /**
     * 通用确认对话框，可设置内容字号
     *
     * @param context
     */
    public static void showBaseDelTwoDialog(Context context, String title, String info, String suText, String cancelText, int textSize, OnResultDataCallback callBack) {
        // Same confirmation flow as showBaseDelDialog, using the dialog_del_two layout and an
        // optional size for the message text.
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_del_two, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info)) {
            tv_info.setText(info);
        }
        // TextView.setTextSize(float) reads the number as sp, so 16 gives 16 sp text; zero or a
        // negative value keeps the layout's size.
        if (textSize > 0) {
            tv_info.setTextSize(textSize);
        }
        if (!TextUtils.isEmpty(suText)) {
            bt_sure.setText(suText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            bt_cancel.setText(cancelText);
        }
        bt_sure.setOnClickListener(v -> {
            callBack.onSuccess();
            dialog.dismiss();

        });

        bt_cancel.setOnClickListener(v -> {
            callBack.onDismiss();
            dialog.dismiss();
        });

        // Runs on every close path and writes setFirst(false), as in showBaseDelDialog.
        dialog.setOnDismissListener(dialog1 -> {
            SharedPreferenceManager.setFirst(false);

            dialog.dismiss();
        });
    }


    /**
     * Offers preset reasons from data plus a free-text reason, and returns one string through
     * listener.onResult.
     */
    public static void showRefuseDialog(Context context, List<String> data, OnResultListener listener) {


        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_refuses, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        EditText et_info = view.findViewById(R.id.et_info);
        TextView tv_num = view.findViewById(R.id.tv_num);

        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);

        TextView bt_sure = view.findViewById(R.id.bt_sure);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        OrderInfoRefucesAdapter adapter = new OrderInfoRefucesAdapter(data);
        mRecyclerView.setAdapter(adapter);
        // Tapping a preset reason returns it at once and closes the dialog; anything typed in the
        // text field is ignored then.
        adapter.setOnItemClickListener((adapter1, view1, i) -> {
            String record = (String) adapter1.getItem(i);
            listener.onResult(record);
            dialog.dismiss();

        });


        // The text limit comes from MyLengthFilter built with 30, and the counter below divides by
        // the same 30.
        et_info.setFilters(new InputFilter[]{new MyLengthFilter(30, context)});
        et_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reads the field's whole length rather than the change count, so
                // pasting 5 characters into 3 shows "8/30".
                int num = et_info.getText().length();
                tv_num.setText(num + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Confirm sends whatever is in the field, including an empty string, and closes the
        // dialog.
        bt_sure.setOnClickListener(v -> {

            listener.onResult(et_info.getText().toString());
            dialog.dismiss();

        });

        bt_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {


            dialog1.dismiss();
        });
    }

    /**
     * 城市选择
     *
     * @param activity
     */
    public static void showCityDialog(Activity activity, List<AreaEntity> datas, OnCityChoiceListener listener) {
        // Full-width bottom sheet for picking province, then city, then county. Each level
        // replaces the visible list and reports the selection so far through listener, so the
        // caller's last callback holds the deepest level chosen.
        final Dialog dialog = new Dialog(activity, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_city, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The sheet width is set to the display's width in pixels, so the layout spans edge to
        // edge.
        int dialogWith = dm.widthPixels; // dialog的宽度为屏幕宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = dialogWith;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        TextView tv_province = view.findViewById(R.id.tv_province);
        TextView tv_city = view.findViewById(R.id.tv_city);
        TextView tv_area = view.findViewById(R.id.tv_area);
        View mView = view.findViewById(R.id.view);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        RecyclerView mRecyclerView_city = view.findViewById(R.id.mRecyclerView_city);
        RecyclerView mRecyclerView_adra = view.findViewById(R.id.mRecyclerView_adra);

        TextView bt_sure = view.findViewById(R.id.bt_sure);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView_city.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView_adra.setLayoutManager(new LinearLayoutManager(activity));
        AreaAdapter adapter_province = new AreaAdapter(datas);
        mRecyclerView.setAdapter(adapter_province);
        // A province tap fills the province tab, reports it with empty city and county names and
        // the province code, and switches to the city list.
        adapter_province.setOnItemClickListener((adapter, view1, position) -> {
            AreaEntity areaEntity = (AreaEntity) adapter.getItem(position);
            List<AreaEntity.CityListBean> cityList = areaEntity.getCityList();
            tv_province.setText(areaEntity.getProvinceName());
            tv_province.setBackgroundResource(R.drawable.bg_orange);

            listener.onShareChoice(areaEntity.getProvinceName(), "", "", areaEntity.getProvinceCode());


            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView_city.setVisibility(View.VISIBLE);
            mRecyclerView_adra.setVisibility(View.GONE);

            // After the first pick the bottom button turns into a colored confirm button.
            bt_sure.setBackgroundColor(activity.getResources().getColor(R.color.color_384967));
            bt_sure.setText("确认");
            bt_sure.setTextColor(activity.getResources().getColor(R.color.white));
            // A new city adapter is built only when the province has cities; otherwise the city
            // list keeps whatever adapter it had.
            if (cityList != null && cityList.size() > 0) {
                AreaTwoAdapter areaTwoAdapter = new AreaTwoAdapter(cityList);
                mRecyclerView_city.setAdapter(areaTwoAdapter);
                areaTwoAdapter.setOnItemClickListener((adapter2, view2, position2) -> {
                    AreaEntity.CityListBean cityListBean = (AreaEntity.CityListBean) adapter2.getItem(position2);
                    List<AreaEntity.CityListBean.CountyListBean> listBeans = cityListBean.getCountyList();
                    tv_city.setText(cityListBean.getCityName());
                    tv_city.setBackgroundResource(R.drawable.bg_orange);

                    // The province name is read back from its tab label, so the tab text must stay
                    // in sync with the last province tap.
                    listener.onShareChoice(tv_province.getText().toString(), tv_city.getText().toString(), "", cityListBean.getCityCode());


                    mRecyclerView.setVisibility(View.GONE);
                    mRecyclerView_city.setVisibility(View.GONE);
                    mRecyclerView_adra.setVisibility(View.VISIBLE);
                    // The county adapter is replaced only when the city has counties.
                    if (listBeans != null && listBeans.size() > 0) {
                        AreaThreeAdapter areaThreeAdapter = new AreaThreeAdapter(listBeans);
                        mRecyclerView_adra.setAdapter(areaThreeAdapter);
                        areaThreeAdapter.setOnItemClickListener((adapter1, view3, position3) -> {
                            AreaEntity.CityListBean.CountyListBean countyListBean = (AreaEntity.CityListBean.CountyListBean) adapter1.getItem(position3);
                            // A null row is skipped, so no county callback is sent for it.
                            if (countyListBean != null) {
                                tv_area.setText(countyListBean.getCountyName());
                                tv_area.setBackgroundResource(R.drawable.bg_orange);

                                // The deepest callback carries all three names and the county
                                // code.
                                listener.onShareChoice(tv_province.getText().toString(), tv_city.getText().toString(), tv_area.getText().toString(), countyListBean.getCountyCode());
                            }
                        });
                    }
                });
            }
        });
        // Going back to the province tab clears the city and county labels and resets their
        // backgrounds; no callback is sent, so the caller keeps the last reported choice until a
        // new tap.
        tv_province.setOnClickListener(v -> {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView_city.setVisibility(View.GONE);
            mRecyclerView_adra.setVisibility(View.GONE);

            tv_city.setBackgroundResource(R.drawable.bg_gray_hui_big);
            tv_area.setBackgroundResource(R.drawable.bg_gray_hui_big);

            tv_city.setText("");
            tv_area.setText("");
        });
        // Going back to the city tab clears only the county label.
        tv_city.setOnClickListener(v -> {
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView_city.setVisibility(View.VISIBLE);
            mRecyclerView_adra.setVisibility(View.GONE);
            tv_area.setBackgroundResource(R.drawable.bg_gray_hui_big);
            tv_area.setText("");
        });
        tv_area.setOnClickListener(v -> {
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView_city.setVisibility(View.GONE);
            mRecyclerView_adra.setVisibility(View.VISIBLE);
        });
        // Confirm only closes the sheet; the result has already been delivered by the list taps.
        bt_sure.setOnClickListener(v -> {


            dialog.dismiss();

        });
        // mView is the backdrop above the sheet; tapping it closes the sheet as well.
        mView.setOnClickListener(v -> {
            dialog.dismiss();
        });


        dialog.setOnDismissListener(dialog1 -> {


            dialog1.dismiss();
        });
    }


    /**
     * Unix time in seconds, as a string, for the date last chosen in showDatePickDialog; shared by
     * every call.
     */
    private static String dateLong;
    /**
     * Display label sent with dateLong: empty, a fixed "yesterday" label, or "year-month-day" once
     * the user taps a day.
     */
    private static String dateString;

    /**
     * Shows a month calendar and on confirm returns the chosen day through listener as
     * seconds-since-epoch text plus a label. timeSelected, when given, must be a decimal number of
     * seconds, since Long.parseLong throws on anything else.
     */
    public static void showDatePickDialog(Activity activity, String timeSelected, OnChoiceListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_date_pick, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogWith = dm.widthPixels; // 屏幕宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 80% of the screen, truncated: a 1080 px screen gives 864 px.
        layoutParams.width = (int) (dialogWith * 0.8);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        MaterialCalendarView mCalendarView = view.findViewById(R.id.mCalendarView);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);


        //一周从星期日开始
        mCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .commit();


        Calendar calendar = Calendar.getInstance();
        // The default selection is this time yesterday; the callback then gets its epoch seconds
        // and the "yesterday" label.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        if (!TextUtils.isEmpty(timeSelected)) {
            // timeSelected is in seconds and Date wants milliseconds, hence the factor 1000; the
            // month shown jumps to that date as well.
            mCalendarView.setSelectedDate(new Date(Long.parseLong(timeSelected) * 1000));
            mCalendarView.setCurrentDate(new Date(Long.parseLong(timeSelected) * 1000));
            // A preset date is returned with an empty label until the user taps another day.
            dateLong = "" + timeSelected;
            dateString = "";
        } else {
            mCalendarView.setSelectedDate(calendar);
            dateLong = "" + calendar.getTime().getTime() / 1000;
            dateString = "昨天";
        }
        Log.i("ppp", "昨天: " + dateLong + dateString);
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Any tap overwrites both static fields, replacing the preset or default value.
                dateLong = "" + date.getDate().getTime() / 1000;
                // The code adds one to getMonth, treating it as zero-based, and does not zero-pad:
                // month index 2 and day 5 give "year-3-5".
                dateString = date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay();

                Log.i("ppp", "timeSelected: " + dateLong + dateString);
            }
        });




        // Confirm sends the values held in the static fields at that moment, seconds first and
        // label second.
        bt_sure.setOnClickListener(v -> {

            listener.onShareChoice(dateLong,dateString);
            dialog.dismiss();

        });

        // Cancel closes without a callback; the static fields keep their last values until the
        // next showDatePickDialog call resets them.
        bt_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });



    }

    /**
     * 分享弹窗
     *
     * @param activity
     */
    public static void showShareDialog(Activity activity, OnResultListener listener) {
        // Full-width bottom sheet with one share action; picking it sends an empty string to
        // listener and closes the sheet.
        final Dialog dialog = new Dialog(activity, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_bus, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogWith = dm.widthPixels; // dialog的宽度为屏幕宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = dialogWith;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        TextView mWheelView = view.findViewById(R.id.mWheelView);


        mWheelView.setOnClickListener(v -> {

            // The result string carries no data; the call itself is the signal.
            listener.onResult("");
            dialog.dismiss();

        });
        bt_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {


            dialog1.dismiss();
        });
    }

    /**
     *  拨打电话dialog
     *
     * @param context
     * @param phoneNum
     */
    public static void showPhoneDialog(final Activity context, final String phoneNum) {



        // Bottom sheet that offers to dial phoneNum; an empty number keeps the layout's default
        // label.
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone,null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogWith = dm.widthPixels; // dialog的宽度为屏幕宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = dialogWith;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);

        if (!TextUtils.isEmpty(phoneNum)) {
            tv_phone.setText("呼叫" + phoneNum);
        }
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so it places no
                // call and needs no call permission.
                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNum));
                //启动
                context.startActivity(phoneIntent);

                dialog.dismiss();
            }
        });

        // Cancel closes the sheet with nothing else done.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     *  联系我们
     *
     * @param activity
     */
    public static void showContactDialog(Activity activity) {
        // Bottom sheet with two contact rows; each copies a fixed account id to the clipboard and
        // then tries to open the matching messaging app.
        final Dialog dialog = new Dialog(activity, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_contact, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogWith = dm.widthPixels; // dialog的宽度为屏幕宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = dialogWith;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        LinearLayout bt_copy_wx = view.findViewById(R.id.bt_copy_wx);
        TextView iv_copy_wx = view.findViewById(R.id.iv_copy_wx);

        LinearLayout bt_copy_qq = view.findViewById(R.id.bt_copy_qq);
        TextView iv_copy_qq = view.findViewById(R.id.iv_copy_qq);

        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        View mView = view.findViewById(R.id.view);

        // The first row copies the id, shows a success toast and then launches the app by explicit
        // component.
        bt_copy_wx.setOnClickListener(v -> {
            try {  //工程师的微信号
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label","10000000000");
                clipboardManager.setPrimaryClip(clipData);
                XToastUtil.showToast(activity,"账号复制成功");
                //1.启动Intent(启动Activity)
                Intent intent = new Intent(Intent.ACTION_MAIN);
                //2.设置Intent要启动的包名和类名
                ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                // The launcher category and an explicit component open the app's main screen;
                // FLAG_ACTIVITY_NEW_TASK starts it as its own task.
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(componentName);
                //3.启动系统Activity
                activity.startActivity(intent);
            } catch (Exception e) {
                // Any failure, such as the app not being installed, lands here after the id was
                // already copied, so the clipboard still holds it.
                XToastUtil.showToast(activity,"无法跳转到微信，请检查您是否安装了微信?");
            }
        });

        // The second row checks installation first, so nothing is copied when the app is missing.
        bt_copy_qq.setOnClickListener(v -> {

            //工程师的QQ号
            if(ShareUtils.isQQInstall(activity)) {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label","10001");
                clipboardManager.setPrimaryClip(clipData);
                XToastUtil.showToast(activity, "账号复制成功");


                // The app's own URI scheme opens a chat with the same fixed id that was copied.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10001")));
            }else{
                XToastUtil.showToast(activity,"请安装QQ客户端");
            }
        });

        bt_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {


            dialog1.dismiss();
        });
        // mView is the backdrop above the sheet; tapping it closes the sheet.
        mView.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    /**
     *  规格dialog
     *
     * @param activity
     */
    public static void showSpecDialog(Context activity,String index,String cartKey, ProductItemsBean productItemsBean, OnResultNumCallback callback) {
        // Product-spec picker: shows each specification in a grid, its price and its count in the
        // cart, and changes that count with plus and minus buttons. Every change is sent to
        // DianProductListAdapter.editReserveCart and reported through callback.onNum.
        final Dialog dialog = new Dialog(activity, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_spec, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The context passed in must be an Activity, because it is cast to one to read the display
        // metrics.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogWith = dm.widthPixels; // 屏幕宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 80% of the screen, as in the date picker.
        layoutParams.width = (int) (dialogWith * 0.8);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        TextView tv_title = view.findViewById(R.id.tv_title);
        GridView mGrid = view.findViewById(R.id.mGrid);

        TextView tv_money = view.findViewById(R.id.tv_money);
        ImageView iv_reduce = view.findViewById(R.id.iv_reduce);
        TextView tv_num = view.findViewById(R.id.tv_num);
        ImageView iv_add = view.findViewById(R.id.iv_add);
        // One-element arrays act as mutable holders that the lambdas below can change while the
        // variables stay effectively final; they hold the selected spec's count, its key and its
        // grid position.
        int[] checkedNum = {0};
        String[] checkedSpecKey = new String[1];
        tv_title.setText(productItemsBean.getProductName());
        int[] lastClickedIndex = {0};
        // With no specifications, only the title is filled and no buttons are wired.
        if (productItemsBean.getSpecifications()!=null && productItemsBean.getSpecifications().size()>0) {
            ChoiceSpacAdapter choiceSpacAdapter = new ChoiceSpacAdapter(activity, productItemsBean.getSpecifications());
            mGrid.setAdapter(choiceSpacAdapter);
            // The first specification starts selected, and the holders are filled from it so plus
            // and minus work before any grid tap.
            choiceSpacAdapter.setSelect(0);
            checkedNum[0] = productItemsBean.getSpecifications().get(0).getNum();
            checkedSpecKey[0] = productItemsBean.getSpecifications().get(0).getKey();
            tv_money.setText(productItemsBean.getSpecifications().get(0).getValue());
            // A positive count shows the minus button and the number; zero hides the minus button
            // and blanks the number.
            if(productItemsBean.getSpecifications().get(0).getNum()>0){
                iv_reduce.setVisibility(View.VISIBLE);
                tv_num.setText(""+productItemsBean.getSpecifications().get(0).getNum());
            }else{
                iv_reduce.setVisibility(View.GONE);
                tv_num.setText("");
            }
            // A grid tap switches the selection and loads that spec's count, key and price into
            // the holders.
            mGrid.setOnItemClickListener((adapterView, view1, position, l) -> {
                choiceSpacAdapter.setSelect(position);
                KeyValusEntity bean = (KeyValusEntity) adapterView.getAdapter().getItem(position);
                checkedNum[0] = bean.getNum();
                checkedSpecKey[0] = bean.getKey();
                tv_money.setText(bean.getValue());
                lastClickedIndex[0] = position;
                if(bean.getNum()>0){
                    iv_reduce.setVisibility(View.VISIBLE);
                    tv_num.setText(""+bean.getNum());
                }else{
                    iv_reduce.setVisibility(View.GONE);
                    tv_num.setText("");
                }
            });
            //加
            iv_add.setOnClickListener(v -> {
                // Plus raises the count by one, shows the minus button and syncs the cart.
                checkedNum[0] ++;
                tv_num.setText("" + checkedNum[0]);
                iv_reduce.setVisibility(View.VISIBLE);
                // Arguments are the caller's index, the product id, the selected spec key, the new
                // count as text, the constant "1" and the cart key.
                DianProductListAdapter.editReserveCart(index, productItemsBean.getProductId(), checkedSpecKey[0], checkedNum[0] + "", "1", cartKey);
                // operateType "2" marks an increase; the minus path below sends "1".
                callback.onNum(checkedNum[0], "2");
                // The new count is written back into the grid item, so tapping this spec again
                // later shows the updated count.
                choiceSpacAdapter.getItem(lastClickedIndex[0]).setNum(checkedNum[0]);
            });
            //减
            iv_reduce.setOnClickListener(v -> {
                // From a positive count, minus lowers it by one and syncs the cart; for example 1
                // becomes 0, sending "0" to the cart.
                if (checkedNum[0] > 0) {
                    checkedNum[0]--;
                    tv_num.setText("" + checkedNum[0]);
                    iv_reduce.setVisibility(View.VISIBLE);
                    DianProductListAdapter.editReserveCart(index, productItemsBean.getProductId(), checkedSpecKey[0], checkedNum[0] + "", "1", cartKey);
                    // Reaching zero blanks the number, sets the product's own count to 0 and hides
                    // the minus button.
                    if (checkedNum[0] == 0) {
                        tv_num.setText("");
                        productItemsBean.setNum(0);
                        iv_reduce.setVisibility(View.GONE);
                    }
                    callback.onNum(checkedNum[0], "1");
                    choiceSpacAdapter.getItem(lastClickedIndex[0]).setNum(checkedNum[0]);
                } else {
                    // The minus button is hidden at zero, so this branch only runs if it is tapped
                    // at zero; it still sends "0" to the cart and reports zero.
                    if (checkedNum[0] == 0) {
                        tv_num.setText("");
                        productItemsBean.setNum(0);
                        DianProductListAdapter.editReserveCart(index, productItemsBean.getProductId(), checkedSpecKey[0], "0", "1", cartKey);
                        iv_reduce.setVisibility(View.GONE);
                        callback.onNum(checkedNum[0], "1");
                        choiceSpacAdapter.getItem(lastClickedIndex[0]).setNum(checkedNum[0]);
                    }
                }

            });
        }


        dialog.setOnDismissListener(dialog1 -> {


            dialog1.dismiss();
        });
    }

    /**
     * Shows an info message and one button; the button reports onNum(0, "") and closes the dialog.
     */
    public static void showDeskNumDialog(Context context, String info, OnResultNumCallback callback){
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_desk_num, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        TextView tv_info = view.findViewById(R.id.tv_info);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);

        tv_info.setText(info);
        // Only this button calls back; an outside touch closes the dialog without calling
        // callback.
        bt_cancel.setOnClickListener(v -> {
            callback.onNum(0,"");
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {


            dialog1.dismiss();
        });
    }
    /**
     * Receives the single string result of a text dialog, a chosen reason, or an empty string from
     * the share sheet.
     */
    public interface OnResultListener {
        void onResult(String result);

    }

    /**
     * Receives the region chosen so far; names of levels not yet picked are empty strings, and
     * code belongs to the deepest level picked.
     */
    public interface OnCityChoiceListener {
        void onShareChoice(String province, String city, String adra, String code);
    }

    /**
     * Two-string result whose meaning depends on the caller: merchant name and id, spec name and
     * price, or date seconds and label.
     */
    public interface OnChoiceListener {
        void onShareChoice(String content, String name);
    }

    /**
     * onSuccess is called by the confirm button and onDismiss by the cancel button, each before
     * the dialog closes.
     */
    public interface OnResultDataCallback {
        void onSuccess();
        void onDismiss();

    }

    /**
     * Receives the new count and an operation code: "2" for an increase, "1" for a decrease, and
     * "" from the desk-number dialog.
     */
    public interface OnResultNumCallback {
        void onNum(int num, String operateType);
    }
}
