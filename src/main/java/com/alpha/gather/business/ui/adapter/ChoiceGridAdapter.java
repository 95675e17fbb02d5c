/*
 * Single-choice grid of key/value options that reports each pick on the default EventBus.
 * lastPosition holds the chosen index, and getView draws every row from it. The click listeners
 * toggle it, post an event and call notifyDataSetChanged, so all rows redraw. A typeFrom of "2"
 * selects the icon-and-title layout, whose icon is keyed by "WX" or "ALI"; any other typeFrom
 * selects the plain-text view. setClean sets a flag that clears the selection on each redraw.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.ui.view.XBaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoiceGridAdapter extends BaseAdapter {
    private Context context;
    private List<KeyValusEntity> entityList;
    /**
     * -1 means nothing is chosen; any other value is an index into entityList.
     */
    private int lastPosition = -1;
    private String typeFrom;
    /**
     * Set through setClean; while true, every getView call unselects the plain text and resets
     * lastPosition to -1.
     */
    private boolean isCean;

    public ChoiceGridAdapter(Context context, List<KeyValusEntity> entityList, String typeFrom) {
        this.context = context;
        this.entityList = entityList;
        this.typeFrom = typeFrom;
    }

    @Override
    public int getCount() {
        return entityList == null ? 0 : entityList.size();
    }

    @Override
    public KeyValusEntity getItem(int i) {
        return entityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_text_choice, null);
        }
        KeyValusEntity entity = entityList.get(i);
        TextView tvInfo = XBaseViewHolder.get(view, R.id.tv_info);
        LinearLayout linPay = XBaseViewHolder.get(view, R.id.lin_pay);
        ImageView ivPic = XBaseViewHolder.get(view, R.id.iv_pic);
        TextView tvTitle = XBaseViewHolder.get(view, R.id.tv_title);
        tvInfo.setText(entity.getValue());
        // typeFrom "2" shows the payment layout with an icon instead of plain text
        if (typeFrom.equals("2")) {
            tvInfo.setVisibility(View.GONE);
            linPay.setVisibility(View.VISIBLE);
            tvTitle.setText(entity.getValue());
            // The full value is set first, so the title still shows when the value is empty; a
            // value containing the marker text is cut down to its first three characters.
            if (!TextUtils.isEmpty(entity.getValue())) {
                if (entity.getValue().contains("支付宝")) {
                    tvTitle.setText(entity.getValue().substring(0, 3));
                } else {
                    tvTitle.setText(entity.getValue());
                }
            }
            // Only the "WX" and "ALI" keys get an icon here; the gray version is the unselected
            // look, and it is replaced below when this row is the chosen one.
            if (!TextUtils.isEmpty(entity.getKey())) {
                if (entity.getKey().equals("WX")) {
                    ivPic.setImageResource(R.mipmap.ic_wx_gray);
                } else if (entity.getKey().equals("ALI")) {
                    ivPic.setImageResource(R.mipmap.ic_ail_gray);
                }
            }
        } else {
            linPay.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
        }
        // Selection is drawn from lastPosition rather than from the views' own state, so after a
        // redraw only the row at lastPosition looks selected, with a blue icon; every other row
        // gets gray.
        if (lastPosition == i) {
            tvInfo.setSelected(true);
            tvTitle.setSelected(true);
            linPay.setSelected(true);
            if (!TextUtils.isEmpty(entity.getKey())) {
                if (entity.getKey().equals("WX")) {
                    ivPic.setImageResource(R.mipmap.ic_wx_blue);
                } else if (entity.getKey().equals("ALI")) {
                    ivPic.setImageResource(R.mipmap.ic_ail_blue);
                }
            }
        } else {
            tvInfo.setSelected(false);
            tvTitle.setSelected(false);
            linPay.setSelected(false);
            if (!TextUtils.isEmpty(entity.getKey())) {
                if (entity.getKey().equals("WX")) {
                    ivPic.setImageResource(R.mipmap.ic_wx_gray);
                } else if (entity.getKey().equals("ALI")) {
                    ivPic.setImageResource(R.mipmap.ic_ail_gray);
                }
            }
        }
        // Runs after the selection styling, so it overrides it; once lastPosition is reset, rows
        // drawn later in the same pass also compare against -1.
        if (isCean) {
            tvInfo.setSelected(false);
            lastPosition = -1;
        }
        // Tapping the selected title clears the choice and posts a new entity carrying only
        // typeFrom, which signals that nothing is chosen. Tapping another row tags that row's own
        // entity with typeFrom and posts it. For example, choosing row 2 sets lastPosition to 2
        // and posts entityList[2], and the redraw then unselects the previously chosen row.
        linPay.setOnClickListener(v -> {
            if (tvTitle.isSelected()) {
                tvTitle.setSelected(false);
                lastPosition = -1;
                KeyValusEntity valusEntity = new KeyValusEntity();
                valusEntity.setType(typeFrom);
                EventBus.getDefault().post(valusEntity);
            } else {
                tvTitle.setSelected(true);
                lastPosition = i;
                entity.setType(typeFrom);
                EventBus.getDefault().post(entity);
            }
            notifyDataSetChanged();
        });
        // Same toggle for the plain-text view, keyed on tvInfo's selected state instead of the
        // title's.
        tvInfo.setOnClickListener(v -> {
            if (tvInfo.isSelected()) {
                tvInfo.setSelected(false);
                lastPosition = -1;
                KeyValusEntity valusEntity = new KeyValusEntity();
                valusEntity.setType(typeFrom);
                EventBus.getDefault().post(valusEntity);
            } else {
                tvInfo.setSelected(true);
                lastPosition = i;
                entity.setType(typeFrom);
                EventBus.getDefault().post(entity);
            }
            notifyDataSetChanged();
        });
        return view;
    }

    /**
     * Passing true makes every later redraw clear the selection; passing false lets taps stick
     * again.
     */
    public void setClean(boolean cean) {
        isCean = cean;
        notifyDataSetChanged();
    }
}
