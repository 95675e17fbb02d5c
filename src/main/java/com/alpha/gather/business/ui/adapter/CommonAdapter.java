/*
 * Binds a mixed RecyclerView list of MultipleItem rows, such as orders, clerks, merchants,
 * products, revenue and lucky-code records, customers and dine-in tables, each to its own row
 * layout. The constructor maps each numeric item type to a layout. The base adapter inflates that
 * layout for each view type and calls convert on every bind. convert switches on getItemType, and
 * the chosen render method casts the item to the concrete entity for that type and fills the
 * views. An item that reports a type must be an instance of the class its renderer casts to, or
 * binding throws ClassCastException. Button clicks are registered with addOnClickListener and
 * reach the hosting screen through the adapter's child-click listener; customer rows open their
 * detail screen themselves.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.BenefitItem;
import com.alpha.gather.business.entity.MultipleItem;
import com.alpha.gather.business.entity.OrderItem;
import com.alpha.gather.business.entity.clerk.ClerkItem;
import com.alpha.gather.business.entity.index.AreaMerchantItemNewEntity;
import com.alpha.gather.business.entity.index.BenefitDetailListItem;
import com.alpha.gather.business.entity.index.ClassifiesInfoListChildEntity;
import com.alpha.gather.business.entity.index.CustomerIndexEntity;
import com.alpha.gather.business.entity.index.CustomerPayRecodeEntitiy;
import com.alpha.gather.business.entity.index.DianCanMagEntity;
import com.alpha.gather.business.entity.index.LuckCodeEntity;
import com.alpha.gather.business.entity.index.MemberListItem;
import com.alpha.gather.business.entity.index.MerchantCommitApplying;
import com.alpha.gather.business.entity.index.MerchantCommitOnline;
import com.alpha.gather.business.entity.index.MerchantEntity;
import com.alpha.gather.business.entity.index.OrderListEntity;
import com.alpha.gather.business.entity.index.RevenueRecodeListEntity;
import com.alpha.gather.business.entity.index.YiYeInfoEntity;
import com.alpha.gather.business.entity.index.YiYeInfoTwoEntity;
import com.alpha.gather.business.ui.activity.home.cornucopia.CustomerInfoActivity;
import com.alpha.gather.business.ui.view.XListViewForScrollView;
import com.alpha.gather.business.utils.DisplayUtils;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

public class CommonAdapter extends BaseMultiItemQuickAdapter<MultipleItem,BaseViewHolder> {
    /**
     * The list goes straight to the base adapter, which owns it from here on. Every type an item
     * can report must be registered here, because the base adapter uses this mapping to choose
     * which layout to inflate for a view type.
     */
    public CommonAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_order_list);
        addItemType(10,R.layout.item_clerk_list);
        addItemType(41, R.layout.header_list_commit_online);
        addItemType(42, R.layout.header_list_commit_applying);
        addItemType(23, R.layout.item_common_member_list);
        addItemType(24, R.layout.item_common_integral);
        addItemType(30,R.layout.item_benefit_detail_lit);
        addItemType(4369, R.layout.item_classfity_info_list);
        addItemType(8738, R.layout.item_revenue_recode_list);

        // 预定订单列表
        addItemType(13107, R.layout.item_order_tab);
        // 消费记录列表
        addItemType(17476, R.layout.item_cuntomer_consup);
        // 充值记录列表
        addItemType(21845, R.layout.item_cuntomer_consup);
        // 义乐联
        addItemType(30583, R.layout.item_yiye_union_edit_list);
        // 入驻的商户信息
        addItemType(26214, R.layout.item_yiye_union_info_list);
        // 顾客列表
        addItemType(34952, R.layout.item_cuntomer_mag_list);
        // 幸运码列表
        addItemType(4112, R.layout.item_luck_code_list);
        // 商家管家
        addItemType(4113, R.layout.item_business_manger);
        // Merchant cards with rating, labels, functions and activities; bound by renderLeague.
        addItemType(4115, R.layout.item_you_shang);
        // 点餐
        addItemType(4116, R.layout.item_diancan_mag);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultipleItem entity) {
        // Runs for each bound position and dispatches on the item's type. 17476 and 21845 share
        // one layout and one renderer, so consumption and recharge rows look the same. A type that
        // is registered above but has no case here would show its layout with nothing filled in.
        switch (entity.getItemType()) {
            case 1:
                renderOrder(holder,entity);
                break;
            case 10:
                renderClerk(holder,entity);
                break;
            case 41:
                renderCommitOnline(holder,entity);
                break;
            case 42:
                renderCommitApply(holder,entity);
                break;
            case 23:
                renderMemeberList(holder,entity);
                break;
            case 24:
                renderBenefitList(holder,entity);
                break;
            case 30:
                renderBenefitDetailList(holder,entity);
                break;
            case 4369:
                renderGoodsServiceClssfityList(holder,entity);
                break;
            case 8738:
                renderRevenueRecodeList(holder,entity);
                break;
            case 13107:
                renderYuDingOrderList(holder,entity);
                break;
            case 17476:
            case 21845:
                renderReacherRecode(holder,entity);
                break;
            case 30583:
                renderYiYe(holder,entity);
                break;
            case 26214:
                renderYiYeInfo(holder,entity);
                break;
            case 34952:
                renderCustomerList(holder,entity);
                break;
            case 4112:
                renderLuckList(holder,entity);
                break;
            case 4113:
                renderSqfwList(holder,entity);
                break;
            case 4115:
                renderLeague(holder,entity);
                break;
            case 4116:
                renderDianCanMag(holder,entity);
                break;

        }
    }

    /**
     * Order row. Both amounts get a "¥" prefix, so a total of 88 shows as "¥88".
     */
    protected void renderOrder(BaseViewHolder holder, MultipleItem multipleItem) {
        OrderItem item = (OrderItem) multipleItem;
        holder.setText(R.id.nameView, item.getUserName());
        holder.setText(R.id.orderMoneyView, "¥" + item.getTotalMoney());
        holder.setText(R.id.actualEntryView, "¥" + item.getPayMoney());
        holder.setText(R.id.timeView, item.getTime());
        ImageView  payTypeImageView = holder.getView(R.id.payTypeImageView);
        // The isEmpty check keeps a null pay type from reaching equals. Any value other than
        // "ALI", including null or empty, falls to the WeChat icon.
        if (!TextUtils.isEmpty(item.getPayType())&&item.getPayType().equals("ALI")){
            payTypeImageView.setImageResource(R.mipmap.img_alipay_ic);
        }else {
            payTypeImageView.setImageResource(R.mipmap.img_wechat_pay_2);
        }

    }

    /**
     * Clerk row with a phone number, an enable/disable toggle and a delete action.
     */
    protected void renderClerk(BaseViewHolder holder, MultipleItem multipleItem) {
        ClerkItem item = (ClerkItem) multipleItem;
        holder.setText(R.id.phoneView, item.getPhoneNum());
        TextView tyView = holder.getView(R.id.tyView);
        // The button offers the action opposite to the current state: an "ENABLE" clerk is offered
        // 停用 (disable), and any other status is offered 启用 (enable).
        if (item.getClerkStatus().equals("ENABLE")){
            tyView.setText("停用");
        }else {
            tyView.setText("启用");
        }


        View llTyView = holder.getView(R.id.llTyView);
        View llDelView = holder.getView(R.id.llDelView);
        // Registers the toggle and delete areas as child views. Their taps go to the adapter's
        // item-child-click listener together with the position, and the hosting screen decides
        // what to do.
        holder.addOnClickListener(R.id.llTyView);
        holder.addOnClickListener(R.id.llDelView);
    }

    /**
     * Online merchant header: yesterday's turnover and member change, each with a trend icon, a
     * color and a rate.
     */
    public void renderCommitOnline(BaseViewHolder holder, MultipleItem multipleItem){
        MerchantCommitOnline item = (MerchantCommitOnline) multipleItem;
        holder.setText(R.id. merchantNameView,item.getMerchantName());
        holder.setText(R.id.dateView,item.getTime());
        TextView yMoneyView = holder.getView(R.id.yesterdayAmount);
        TextView yPointView = holder.getView(R.id.yesterdayAmountPoint);
        TextView yUserNumView = holder.getView(R.id.yesterdayUserNumView);
        TextView yUserNumPointNumView = holder.getView(R.id.yesterdayUserNumViewPoint);
        // 经营额
        ImageView  amountStateImageView = holder.getView(R.id.amountStateView);
        // 会员
        ImageView memStateImageView = holder.getView(R.id.memStateView);
        // "+" shows the up icon in the color_F49E09 color. "-" shows the down icon in the ff0000
        // color. Any other symbol hides the icon and keeps the ff0000 color.
        if (item.getYamountSymbol().equals("+")){
            amountStateImageView.setImageResource(R.mipmap.ic_s_org_up);
            amountStateImageView.setVisibility(View.VISIBLE);

            yMoneyView.setTextColor(amountStateImageView.getResources().getColor(R.color.color_F49E09));
        }else if (item.getYamountSymbol().equals("-")){
            amountStateImageView.setImageResource(R.mipmap.ic_xia_red_down);
            amountStateImageView.setVisibility(View.VISIBLE);

            yMoneyView.setTextColor(amountStateImageView.getResources().getColor(R.color.ff0000));
        }else {
            yMoneyView.setTextColor(amountStateImageView.getResources().getColor(R.color.ff0000));
            amountStateImageView.setVisibility(View.GONE);
        }

        // Same three-way rule for the member figure. amountStateImageView is used here only to
        // reach the Resources for the color.
        if (item.getYmemberSymbol().equals("+")){
            memStateImageView.setImageResource(R.mipmap.ic_s_org_up);
            memStateImageView.setVisibility(View.VISIBLE);
            yUserNumView.setTextColor(amountStateImageView.getResources().getColor(R.color.color_F49E09));
        }else if (item.getYmemberSymbol().equals("-")){
            memStateImageView.setImageResource(R.mipmap.ic_xia_red_down);
            memStateImageView.setVisibility(View.VISIBLE);
            yUserNumView.setTextColor(amountStateImageView.getResources().getColor(R.color.ff0000));
        }else {
            memStateImageView.setVisibility(View.GONE);
            yUserNumView.setTextColor(amountStateImageView.getResources().getColor(R.color.ff0000));
        }


        // 经营额
        String rateStr = "0";
        // A null or empty rate falls back to "0". For example, amount "1200" with rate "5.3" is
        // rendered as "￥1200(5.3%".
        if (!TextUtils.isEmpty(item.getYamountRate())){
            rateStr = item.getYamountRate();
        }else {
            rateStr = "0";
        }
        // An empty or null amount is shown as 0, so the text becomes "￥0(0%" when both values are
        // missing.
        holder.setText(R.id.yesterdayAmount,"￥"+(TextUtils.isEmpty(item.getYamount())?"0":item.getYamount()) +"("+rateStr +"%");

        // 会员
        String rateStr2 = "0";
        if (!TextUtils.isEmpty(item.getYmemberRate())){
            rateStr2 = "" + item.getYmemberRate();
        }else {
            rateStr2 = "0";
        }
        // The member count is concatenated without a default, so a null count is rendered as the
        // text null.
        holder.setText(R.id.yesterdayUserNumView,"￥"+item.getYmember() +"("+rateStr2 +"%");
    }

    /**
     * Applying-merchant header: name, submit time, and an audit status whose color depends on its
     * code.
     */
    public void renderCommitApply(BaseViewHolder holder, MultipleItem multipleItem){
        MerchantCommitApplying item = (MerchantCommitApplying) multipleItem;
        holder.setText(R.id. merchantNameView,item.getMerchantName());
        holder.setText(R.id.dateView,item.getSubmitTime());
        TextView statusView = holder.getView(R.id.statusView);
        // NO_CREATE and NO_SUBMIT each get their own color, and the other four known codes share
        // one. An unknown or empty code leaves the text color as the view already had it.
        if (!TextUtils.isEmpty(item.getAuditStatus())) {
            switch (item.getAuditStatus()){
                case "NO_CREATE":
                    statusView.setTextColor(Color.parseColor("#9e9ea0"));
                    break;
                case "IN_AUDIT":
                    statusView.setTextColor(Color.parseColor("#D30202"));
                    break;
                case "AUDIT_SUCCESS":
                    statusView.setTextColor(Color.parseColor("#D30202"));
                    break;
                case "AUDIT_FAIL":
                    statusView.setTextColor(Color.parseColor("#D30202"));
                    break;
                case "NO_SUBMIT":
                    statusView.setTextColor(Color.parseColor("#333333"));
                    break;
                case "CREATE":
                    statusView.setTextColor(Color.parseColor("#D30202"));
                    break;

            }

        }
        // The visible label is the server-supplied display string, set apart from the color
        // choice. A status code therefore controls only color, never wording.
        holder.setText(R.id.statusView,item.getAuditStatusShow());
    }

    public void renderMemeberList(BaseViewHolder holder, MultipleItem multipleItem){
        MemberListItem item = (MemberListItem) multipleItem;
        holder.setText(R.id. phoneView, item.getPhoneNum());
        holder.setText(R.id.userNameView, item.getUsername());
        holder.setText(R.id.registerDateView, item.getRegistTime());
        // The count is appended directly after the fixed label, e.g. an indirect count of 7 gives
        // "间推总人数(人)7".
        holder.setText(R.id.numView,"间推总人数(人)"+item.getIndirect());
    }

    /**
     * Points/benefit record row: type name, time and value, copied as given.
     */
    protected void renderBenefitList(BaseViewHolder holder, MultipleItem multipleItem) {
        BenefitItem item = (BenefitItem) multipleItem;
        holder.setText(R.id.nameView, item.getPointTypeName());
        holder.setText(R.id.timeView, item.getTime());
        holder.setText(R.id.moneyView, item.getValue());

    }

    /**
     * Key/value pair row for a benefit detail screen.
     */
    protected void renderBenefitDetailList(BaseViewHolder holder, MultipleItem multipleItem){
        BenefitDetailListItem item = (BenefitDetailListItem) multipleItem;
        holder.setText(R.id.keyView,item.getKey());
        holder.setText(R.id.valueView,item.getValue());
    }

    /**
     * Product or service card with image, shelf status, price split across two views, and an
     * optional grid of discounts.
     */
    protected void renderGoodsServiceClssfityList(BaseViewHolder holder, MultipleItem multipleItem){
        ClassifiesInfoListChildEntity item = (ClassifiesInfoListChildEntity) multipleItem;

        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvState = holder.getView(R.id.tv_state);
        ImageView ivPhotoIcon = holder.getView(R.id.iv_picture);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView bt_edit = holder.getView(R.id.bt_edit);

        TextView tv_info = holder.getView(R.id.tv_info);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_unity = holder.getView(R.id.tv_unity);
        RecyclerView mGridView = holder.getView(R.id.mGridView);
        // A new two-column GridLayoutManager is created on every bind. Nested scrolling is turned
        // off so the inner grid does not take scroll gestures from the outer list.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        mGridView.setLayoutManager(layoutManager);
        mGridView.setNestedScrollingEnabled(false);

        // The edit button is reported through the adapter's child-click listener.
        holder.addOnClickListener(R.id.bt_edit);

        tvTime.setText(item.getCreateAt());
        tvState.setText(item.getShelfStatusName());
        GlideUtil.showLegueItemImage(item.getPic(),ivPhotoIcon);
        tvTitle.setText(item.getProductName());
        tv_info.setText(item.getIntroduction());
        // The formatted price is split on its decimal point; split takes a regex, so the dot is
        // escaped. If douToString returns "12.50" and the unit is "份", tv_price gets "12" and
        // tv_unity gets ".50/份".
        String priceStr = StringUtils.douToString(item.getPrice());
        if (!TextUtils.isEmpty(priceStr)){
            String [] priceStrArr = priceStr.split("\\.");
            if (priceStrArr.length >0){
                tv_price.setText(priceStrArr[0]);
                tv_unity.setText("."+priceStrArr[1]+"/"+item.getUnit());
            }
        }
        // A child adapter is attached only when discounts exist. Otherwise the grid is hidden, and
        // any adapter from an earlier binding stays attached behind it.
        if (item.getDiscountList() != null && item.getDiscountList().size() >0){
            mGridView.setVisibility(View.VISIBLE);
            ClassfityInfoChildListAdapter adapter = new ClassfityInfoChildListAdapter(item.getDiscountList());
            mGridView.setAdapter(adapter);
        }else {
            mGridView.setVisibility(View.GONE);
        }




    }

    /**
     * 营收记录
     * @param holder
     * @param multipleItem
     */
    protected void renderRevenueRecodeList(BaseViewHolder holder, MultipleItem multipleItem){
        // Each revenue row shows order number, pay time, total, and the amount the merchant
        // receives.
        RevenueRecodeListEntity.RecodeDataEntity item = (RevenueRecodeListEntity.RecodeDataEntity) multipleItem;

        TextView tv_mobile = holder.getView(R.id.tv_mobile);
        TextView timeView = holder.getView(R.id.tv_time);
        TextView moneyView = holder.getView(R.id.tv_money);
        TextView tv_in_money = holder.getView(R.id.tv_in_money);
        ImageView ivPicture = holder.getView(R.id.iv_picture);

        tv_mobile.setText(item.getOrderNum());
        timeView.setText(item.getPayTime());
        moneyView.setText(item.getTotalMoney());
        tv_in_money.setText(item.getMerchantReceiveMoney());
        // Only "WX" and "ALI" change the icon. Any other or empty pay type leaves the image the
        // view already had.
        if (!TextUtils.isEmpty(item.getPayType())) {
            switch (item.getPayType()) {
                case "WX":
                    ivPicture.setImageResource(R.mipmap.img_pay_wechat);
                    break;
                case "ALI":
                    ivPicture.setImageResource(R.mipmap.img_pay_alipay);
                    break;
            }
        }
    }

    /**
     * 预定订单
     * @param holder
     * @param multipleItem
     */
    protected void renderYuDingOrderList(BaseViewHolder holder,MultipleItem multipleItem){
        // Reservation order row: user, amount, time, a status badge and a delivery marker.
        OrderListEntity.DataBean item = (OrderListEntity.DataBean) multipleItem;
        TextView nameView = holder.getView(R.id.tv_name);
        TextView moneyView = holder.getView(R.id.tv_money);
        TextView stateView = holder.getView(R.id.tv_state);
        TextView timeView = holder.getView(R.id.tv_time);
        TextView sendView = holder.getView(R.id.tv_send);

        nameView.setText(item.getUsername());
        moneyView.setText("¥"+item.getTotalMoney());
        timeView.setText(item.getUpdateAt());
        stateView.setText(item.getTypeName());
        // PAY_SUCCESS and PAID get the solid background with white text. Every other non-empty
        // type gets the hollow background and the color_384967 text color.
        if (!TextUtils.isEmpty(item.getType())) {
            switch (item.getType()) {
                case "PAY_SUCCESS":
                    stateView.setBackgroundResource(R.drawable.bg_gray_soild_big);
                    stateView.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case "PAID":
                    stateView.setBackgroundResource(R.drawable.bg_gray_soild_big);
                    stateView.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                default:
                    stateView.setBackgroundResource(R.drawable.bg_gray_hollow_big);
                    stateView.setTextColor(mContext.getResources().getColor(R.color.color_384967));
                    break;
            }
        } else {

            // With no type, the server's type name set above is overwritten by a review state: 已评价
            // when isComment is true, 待评价 otherwise. The badge is then styled as hollow.
            if (item.isComment()) {
                stateView.setText("已评价");
            } else {
                stateView.setText("待评价");
            }

            stateView.setBackgroundResource(R.drawable.bg_gray_hollow_big);
            stateView.setTextColor(mContext.getResources().getColor(R.color.color_384967));
        }

        // The delivery marker is shown only for orders where isDeliver is true; the following
        // block applies the same rule again.
        if (item.isDeliver()) {
            sendView.setVisibility(View.VISIBLE);
        } else {
            sendView.setVisibility(View.GONE);
        }

        if (item.isDeliver()){
            sendView.setVisibility(View.VISIBLE);
        }else{
            sendView.setVisibility(View.GONE);
        }
    }

    /**
     * 充值
     * @param holder
     * @param multipleItem
     */
    protected void renderReacherRecode(BaseViewHolder holder,MultipleItem multipleItem){
        // Shared by the consumption and recharge lists. The amount always carries a leading minus,
        // so a total of 50 shows as "-¥50".
        CustomerPayRecodeEntitiy.DataBean item = (CustomerPayRecodeEntitiy.DataBean) multipleItem;
        TextView nameView = holder.getView(R.id.tv_name);
        TextView timeView = holder.getView(R.id.tv_time);
        TextView moneyView = holder.getView(R.id.tv_money);
        nameView.setText(item.getPayTypeName());
        moneyView.setText("-¥"+item.getTotalMoney());
        timeView.setText(item.getOrderAt());
    }

    /**
     * 义乐联
     * @param holder
     * @param multipleItem
     */
    protected void renderYiYe(BaseViewHolder holder,MultipleItem multipleItem){
        // Union merchant row with join and delete buttons, both reported through the child-click
        // listener.
        YiYeInfoEntity.DataBean item = (YiYeInfoEntity.DataBean) multipleItem;
        ImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvNum = holder.getView(R.id.tv_num);
        View viewLine = holder.getView(R.id.view_line);
        TextView btJoin = holder.getView(R.id.bt_join);
        TextView btDel = holder.getView(R.id.bt_del);
        holder.addOnClickListener(R.id.bt_del);
        holder.addOnClickListener(R.id.bt_join);

        GlideUtil.showLegueItemImage(item.getPic(),ivPic);
        tvName.setText(item.getMerchantName());
        // The two industry names are joined with a slash, so "A" and "B" give "A/B". A null name
        // is rendered as the text null.
        tvType.setText(item.getIndustryName()+"/"+item.getIndustryNameTwo());
        tvNum.setText("共"+item.getProductNum()+"件商品　"+item.getVipNum()+"个会员");

        // AVAILABLE shows 已加入 and UNAVAILABLE shows 未加入. Other or empty values leave the button
        // text unchanged.
        if (!TextUtils.isEmpty(item.getShelfStatusType())) {
            switch (item.getShelfStatusType()) {
                case "AVAILABLE":
                    btJoin.setText("已加入");
                    break;
                case "UNAVAILABLE":
                    btJoin.setText("未加入");
                    break;
            }
        }
    }
    /**
     * 入驻的商户信息
     * @param holder
     * @param multipleItem
     */
    protected void renderYiYeInfo(BaseViewHolder holder,MultipleItem multipleItem){
        // Read-only version of the union merchant row: the same text rules, but the join state is
        // a plain label and no clicks are registered.
        YiYeInfoTwoEntity.DataBean item = (YiYeInfoTwoEntity.DataBean) multipleItem;
        ImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvJoin = holder.getView(R.id.tv_join);

        GlideUtil.showLegueItemImage(item.getPic(),ivPic);
        tvName.setText(item.getMerchantName());
        tvType.setText(item.getIndustryName()+"/"+item.getIndustryNameTwo());
        tvNum.setText("共"+item.getProductNum()+"件商品　"+item.getVipNum()+"个会员");
        if (!TextUtils.isEmpty(item.getShelfStatusType())) {
            switch (item.getShelfStatusType()) {
                case "AVAILABLE":
                    tvJoin.setText("已加入");
                    break;
                case "UNAVAILABLE":
                    tvJoin.setText("未加入");
                    break;
            }
        }
    }

    /**
     * 顾客列表
     * @param holder
     * @param multipleItem
     */
    protected void renderCustomerList(BaseViewHolder holder, MultipleItem multipleItem){
        // Customer row. Each text view is written only when its value is non-empty; an empty value
        // leaves that view's existing text as it is.
        CustomerIndexEntity.DataMemberBean.DataChildEntity item = (CustomerIndexEntity.DataMemberBean.DataChildEntity) multipleItem;

        TextView nameView = holder.getView(R.id.tv_name);
        TextView memberView = holder.getView(R.id.tv_member);
        TextView moneyView = holder.getView(R.id.tv_money);
        TextView timeView = holder.getView(R.id.tv_time);

        if (item != null) {
            if (!TextUtils.isEmpty(item.getUsername())) {
                nameView.setText(item.getUsername());
            }
            // Members get a "(会员)" suffix. Non-members get an empty string, which clears any
            // suffix left from an earlier binding.
            if (item.isVip()) {
                memberView.setText("(会员)");
            } else {
                memberView.setText("");
            }
            if (!TextUtils.isEmpty(item.getOrderTotalMoney())) {
                moneyView.setText("¥ " + item.getOrderTotalMoney());
            }
            if (!TextUtils.isEmpty(item.getLastPayAt())) {
                timeView.setText(item.getLastPayAt());
            }

            // The listener is replaced on every bind, so it always holds the item currently shown.
            // It passes the customer id under the "id" key to CustomerInfoActivity.
            holder.itemView.setOnClickListener(v -> {

                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                IntentUtil.redirectToNextActivity(mContext, CustomerInfoActivity.class, bundle);
            });
        }
    }

    protected void renderLuckList(BaseViewHolder holder,MultipleItem multipleItem){


        // Lucky-code record. tv_mobile shows the username and tv_in_money shows the phone number.
        // The value gets a "¥ " prefix, so 5 shows as "¥ 5".
        LuckCodeEntity.DataBean item = (LuckCodeEntity.DataBean) multipleItem;

        TextView tvMobile = holder.getView(R.id.tv_mobile);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView tv_business = holder.getView(R.id.tv_business);
        TextView tv_in_money = holder.getView(R.id.tv_in_money);

        tvMobile.setText(item.getUsername());
        tv_time.setText(item.getLotteryAt());
        tv_money.setText("¥ " +item.getValue());
        tv_business.setText(item.getMerchantName());
        tv_in_money.setText(item.getPhoneNum());
    }

    protected void renderSqfwList(BaseViewHolder holder,MultipleItem multipleItem){
        // Area merchant statistics row.
        AreaMerchantItemNewEntity.DataBean item = (AreaMerchantItemNewEntity.DataBean) multipleItem;

        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_jyl_num = holder.getView(R.id.tv_jyl_num);
        TextView tv_yonghu_num = holder.getView(R.id.tv_yonghu_num);
        TextView tv_totla_num = holder.getView(R.id.tv_totla_num);

        tv_name.setText(item.getMerchantName());
        // Appending "" turns the numbers into Strings. TextView.setText(int) would treat a bare
        // int as a string resource id.
        tv_jyl_num.setText(item.getOrderCount()+"");
        tv_yonghu_num.setText(item.getOrderCount()+"");
        tv_totla_num.setText(item.getAmount()+"");




    }
    /**
     * Merchant card: rating, sales count, address, industry, feature labels, supported functions,
     * activity list, distance and image.
     */
    protected void renderLeague(BaseViewHolder holder,MultipleItem multipleItem){

        MerchantEntity item = (MerchantEntity) multipleItem;

        holder.setText(R.id.nameView, item.getName());

        String score = item.getScore();
        // The score string is parsed to drive the rating bar, and the raw string is shown with a 分
        // suffix, so "4.5" gives 4.5 stars and "4.5分". A null or non-numeric score makes
        // parseDouble throw.
        double scoreDouble = Double.parseDouble(score);
        SimpleRatingBar ratingBar = holder.getView(R.id.ratingBar);
        //设置当前的等级rating
        ratingBar.setRating((float) scoreDouble);
        holder.setText(R.id.scoreView,score+"分");
        holder.setText(R.id.tradeNumView,"已售" + item.getTradeNum() + "单");
        holder.setText(R.id.addressView,item.getAddressDetail());

        // Builds "first|second" from the two industry names. If only the second exists, the result
        // is "|second"; if neither exists, it is empty.
        String industryNameStr = "";
        String industryName = item.getIndustryName();
        String industryNameTwo = item.getIndustryNameTwo();
        if (!TextUtils.isEmpty(industryName)) {
            industryNameStr += industryName;
        }
        if (!TextUtils.isEmpty(industryNameTwo)) {
            industryNameStr += "|";
            industryNameStr += industryNameTwo;
        }

        holder.setText(R.id.industryNameView,industryNameStr);


        LinearLayout linearLayout = holder.getView(R.id.featureContainerView);
        // Row views are recycled, so old labels are removed first; otherwise one merchant's labels
        // would be added on top of another's.
        linearLayout.removeAllViews();
        List<String> featureLabels = item.getFeatureLabels();
        Resources resources = linearLayout.getContext().getResources();
        if (null != featureLabels && featureLabels.size() > 0) {
            for (int i = 0; i < featureLabels.size(); i++) {
                // Each label is a new TextView: 11sp text, centered, on a small gray background,
                // with a 5dp right margin that spaces it from the next label.
                TextView textView = new TextView(linearLayout.getContext());

                textView.setText(featureLabels.get(i));
                textView.setTextSize(11);
                textView.setTextColor(linearLayout.getContext().getResources().getColor(R.color.c6e6e72));
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(resources.getDrawable(R.drawable.bg_gray_c2_soild_small));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, DisplayUtils.dp2px(5), 0);
                textView.setLayoutParams(layoutParams);
                linearLayout.addView(textView);
            }
        }

        LinearLayout mGridFunctionView = holder.getView(R.id.mGridFunction);
        // Cleared for the same recycling reason. The function entries are rebuilt from
        // item_buniess_support, and the container is hidden when the list is null or empty.
        mGridFunctionView.removeAllViews();
        if (item.getFunctionList() != null && item.getFunctionList().size() >0){
            for (int i = 0;i<item.getFunctionList().size();i++){
                // Inflating with a null parent means the root attributes of the item layout are
                // not applied, so the container supplies default layout params for each entry.
                View mView = LayoutInflater.from(mGridFunctionView.getContext()).inflate(R.layout.item_buniess_support,null);
                TextView mTextView = mView.findViewById(R.id.tv_title);
                mTextView.setText(item.getFunctionList().get(i));
                mGridFunctionView.addView(mView);
            }
            mGridFunctionView.setVisibility(View.VISIBLE);
        }else {
            mGridFunctionView.setVisibility(View.GONE);
        }
        XListViewForScrollView mGridView = holder.getView(R.id.mGrid);
        // The list adapter is replaced when activities exist. When the list is empty or null,
        // the adapter is removed so no earlier merchant's activities remain.
        if (item.getActivityListList() != null && item.getActivityListList().size() >0){

            BuniessListAdapter adapter = new BuniessListAdapter(mContext,item.getActivityListList());
            mGridView.setAdapter(adapter);
        }else {
            mGridView.setAdapter(null);
        }

        // Distance is shown as the entity's already formatted string.
        holder.setText(R.id.distanceView,item.getDistanceStr());

        ImageView mImageView = holder.getView(R.id.imageView);
        // The merchant image is loaded through the same GlideUtil helper used by the product and
        // union rows.
        GlideUtil.showLegueItemImage(item.getPic(),mImageView);

    }

    /**
     * Dine-in table order row. A null item returns early and leaves the row as it was.
     */
    protected void renderDianCanMag(BaseViewHolder holder,MultipleItem multipleItem){
        DianCanMagEntity.DataBean item = (DianCanMagEntity.DataBean) multipleItem;
        if (item == null){
            return;
        }
        TextView tv_zhuozi = holder.getView(R.id.tv_zhuozi);
        TextView tv_state = holder.getView(R.id.tv_state);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView bt_cancel = holder.getView(R.id.bt_cancel);
        TextView bt_add_cai = holder.getView(R.id.bt_add_cai);
        TextView bt_pay = holder.getView(R.id.bt_pay);
        View view_li = holder.getView(R.id.view_li);
        LinearLayout lin_data = holder.getView(R.id.lin_data);

        // Cancel, add dishes, pay and print are all reported through the child-click listener.
        // bt_dayin is registered even though this method sets nothing else on it.
        holder.addOnClickListener(R.id.bt_cancel);
        holder.addOnClickListener(R.id.bt_add_cai);
        holder.addOnClickListener(R.id.bt_pay);
        holder.addOnClickListener(R.id.bt_dayin);

        // Table number and serial number are joined by two spaces.
        tv_zhuozi.setText(item.getDeskNoShow()+"  "+item.getSerialNoShow());
        tv_state.setText(item.getOfflineDeskTypeShow());
        tv_time.setText(item.getOrderTime());
        tv_money.setText("￥"+item.getTotalMoney());
        // Each action button is shown only when its server flag allows that action; the three
        // flags are independent.
        if (item.isCanAdd()){
            bt_add_cai.setVisibility(View.VISIBLE);
        }else {
            bt_add_cai.setVisibility(View.GONE);
        }
        if (item.isCanCancel()){
            bt_cancel.setVisibility(View.VISIBLE);
        }else {
            bt_cancel.setVisibility(View.GONE);
        }
        if (item.isCanPay()){
            bt_pay.setVisibility(View.VISIBLE);
        }else {
            bt_pay.setVisibility(View.GONE);
        }
        // NO_PAID uses its own status color and shows the divider and data block. PAID hides both
        // and uses the gray color. Any other non-empty status shows both in gray. An empty status
        // leaves colors and visibility as they were.
        if (!TextUtils.isEmpty(item.getOfflineDeskStatus())){
            switch (item.getOfflineDeskStatus()) {
                case "NO_PAID":
                    tv_state.setTextColor(Color.parseColor("#f9bd2d"));
                    view_li.setVisibility(View.VISIBLE);
                    lin_data.setVisibility(View.VISIBLE);
                    break;
                case "PAID":
                    view_li.setVisibility(View.GONE);
                    lin_data.setVisibility(View.GONE);
                    tv_state.setTextColor(Color.parseColor("#9e9ea0"));
                    break;
                default:
                    tv_state.setTextColor(Color.parseColor("#9e9ea0"));
                    view_li.setVisibility(View.VISIBLE);
                    lin_data.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

}
