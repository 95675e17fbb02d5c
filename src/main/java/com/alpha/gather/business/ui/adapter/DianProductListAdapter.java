/*
 * Draws the products of one group for desk ordering and lets the user change each cart quantity in
 * place. Products without specifications get a minus/count/plus stepper. Products with
 * specifications get a button that opens the spec dialog and a dot showing the chosen count. Each
 * stepper change writes the new count into the ProductItemsBean and sends it to the server through
 * editReserveCart, whose result is broadcast on EventBus rather than returned.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ProductItemsBean;
import com.alpha.gather.business.entity.ValueBean;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;
import com.alpha.gather.business.ui.view.XBaseViewHolder;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.GlideUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class DianProductListAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProductItemsBean> mCommonData;

    private String deskId;
    private String orderNum;

    /**
     * The list is held as given, and the handlers write counts into its beans, so the caller's
     * list sees the changes too.
     */
    public DianProductListAdapter(List<ProductItemsBean> commonData, Context context, String deskId, String orderNum) {
        this.mCommonData = commonData;
        this.mContext = context;
        this.deskId = deskId;
        this.orderNum = orderNum;
    }

    @Override
    public int getCount() {
        return mCommonData == null ? 0 : mCommonData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView , ViewGroup parent) {
        View view;
        // Inflates only when no recycled view is offered; otherwise the old row is rebound.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dian_can_product, parent, false);
        } else {
            view = convertView;
        }

        ImageView img = XBaseViewHolder.get(view, R.id.imageView); // 图片
        TextView tvName = XBaseViewHolder.get(view, R.id.nameView); // 名称
        TextView tvOne = XBaseViewHolder.get(view, R.id.tv_one); // 已售几单
        TextView tvMoney = XBaseViewHolder.get(view, R.id.tv_money); //价格
        ImageView ivReduce = XBaseViewHolder.get(view, R.id.iv_reduce); // 减一
        TextView tvNum = XBaseViewHolder.get(view, R.id.tv_nume); // 数量
        ImageView ivAdd = XBaseViewHolder.get(view, R.id.iv_add); // 加一
        TextView tvZhekou = XBaseViewHolder.get(view, R.id.tv_zhekou); // 折扣
        TextView tvUnit = XBaseViewHolder.get(view, R.id.tv_unit); // 单位
        FrameLayout btSpec = XBaseViewHolder.get(view, R.id.bt_space); // 选择规格
        LinearLayout linZj = XBaseViewHolder.get(view, R.id.lin_zj); // 增减
        TextView tvDot = XBaseViewHolder.get(view, R.id.tv_dot); // 规格已选数量

        ProductItemsBean item = mCommonData.get(position);

        // Image, name, sales count and price are set on every bind, overwriting a recycled view's
        // values.
        GlideUtil.showLegueItemImage(item.getPic(), img);
        tvName.setText(item.getProductName());
        tvOne.setText("已售" + item.getSalesVolume() + "单");

        tvMoney.setText(item.getOriginPrice());

        if (!TextUtils.isEmpty(item.getUnit())) {
            tvUnit.setText(item.getUnit());
        }

        // A product with at least one specification is ordered through the dialog. Its stepper is
        // hidden, and the badge shows its count when that is above zero.
        if (item.getSpecifications() != null && item.getSpecifications().size() > 0) {
            btSpec.setVisibility(View.VISIBLE);
            linZj.setVisibility(View.GONE);

            if (item.getNum() > 0) {
                tvDot.setText(item.getNum() + "");
                tvDot.setVisibility(View.VISIBLE);
            } else {
                tvDot.setVisibility(View.GONE);
                tvDot.setText("");
            }

        } else {
            btSpec.setVisibility(View.GONE);
            linZj.setVisibility(View.VISIBLE);
            tvDot.setVisibility(View.GONE);
        }


        // A one-element array lets the click lambdas share and change the count; it starts from
        // the bean's count at bind time.
        int[] num = {item.getNum()};

        // A zero count hides the minus button and blanks the count, so the row reads as not
        // ordered.
        if (item.getNum() == 0) {
            ivReduce.setVisibility(View.GONE);
            tvNum.setText("");
        } else {
            ivReduce.setVisibility(View.VISIBLE);
            tvNum.setText(item.getNum() + "");
        }


        // Plus sends the new total, not a step. From 2 it shows and stores 3 and sends "3" with an
        // empty event, so a 200 reply posts a ValueBean.
        ivAdd.setOnClickListener((v -> {
            num[0]++;
            tvNum.setText(num[0] + "");
            item.setNum(num[0]);
            ivReduce.setVisibility(View.VISIBLE);
            editReserveCart(deskId, item.getProductId(), item.getSpecification(), num[0] + "", "", orderNum);
        }));

        // Minus from 1 drops to 0, blanks the count, hides itself and sends "0". Minus from 3
        // sends "2" and stays visible.
        ivReduce.setOnClickListener((v -> {
            if (num[0] > 0) {
                num[0]--;
                tvNum.setText(num[0] + "");
                item.setNum(num[0]);
                ivReduce.setVisibility(View.VISIBLE);

                if (num[0] == 0) {
                    tvNum.setText("");
                    item.setNum(0);
                    ivReduce.setVisibility(View.GONE);
                }

                editReserveCart(deskId, item.getProductId(), item.getSpecification(), num[0] + "", "", orderNum);
            } else {
                if (num[0] == 0) {
                    tvNum.setText("");
                    item.setNum(0);
                    ivReduce.setVisibility(View.GONE);

                    editReserveCart(deskId, item.getProductId(), item.getSpecification(), "0", "", orderNum);
                }
            }

        }));

        int[] number = {0};
        btSpec.setOnClickListener((v -> {

            // The dialog reports the product's new total as num1, which updates the badge; at 0 or
            // below the badge is hidden and cleared.
            DialogUtils.showSpecDialog(mContext, deskId, orderNum, item, (num1, y) -> {
                if (TextUtils.equals("1", y)) {
                    number[0] = (item.getNum() + number[0] - 1);
                } else {
                    number[0] = (item.getNum() + number[0] + 1);
                }

                if (num1 > 0) {
                    tvDot.setVisibility(View.VISIBLE);
                    tvDot.setText(num1 + "");
                } else {
                    tvDot.setVisibility(View.GONE);
                    tvDot.setText("");
                }
            });

        }));



        return view;
    }

    /**
     * An empty event posts a ValueBean and any other value a KeyValusEntity, so callers pick which
     * subscribers refresh; a failure posts a KeyValusEntity, so the cart and the counts reload.
     */
    public static void editReserveCart(String deskId, String productId, String specification, String num, String event, String orderNum) {
        MerchantTwoModel twoModel = new MerchantTwoModel();
        // num is passed as the full new quantity in text form, as the handlers above build it from
        // the count after the change.
        twoModel.editDeskCart(deskId, productId, specification ,num, orderNum , new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post(new KeyValusEntity());
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {

                if (response.getStatus() == 200) {
                    if (TextUtils.isEmpty(event)) {
                        EventBus.getDefault().post(new ValueBean());
                    } else {
                        EventBus.getDefault().post(new KeyValusEntity());
                    }

                } else {
                    EventBus.getDefault().post(new KeyValusEntity());
                }
            }
        });
    }
}
