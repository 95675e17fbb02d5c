/*
 * Lists Baidu map POI search results and marks one chosen row. setSelect stores the chosen
 * position and redraws every row. When the chosen row is bound, its icon is set selected and its
 * PoiInfo is posted on the default EventBus. Before that, each bound PoiInfo has the constructor's
 * adCode, here string and joined province, city and district written into its postCode, phoneNum
 * and uid fields, so the posted object carries these values to subscribers.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapPoiSearchAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is selected until setSelect is called.
     */
    private int position = -1;
    private String adCode;
    private String fromHere;
    private String province;
    private String city;
    private String district;


    public MapPoiSearchAdapter(String adCode, String province, String city, String district, String here, List<PoiInfo> data) {
        super(R.layout.item_area_poi, data);

        this.adCode = adCode;
        this.fromHere = here;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiInfo poiInfo) {
        TextView nameView = holder.getView(R.id.tv_name);
        TextView addressView = holder.getView(R.id.tv_address);
        ImageView picView = holder.getView(R.id.iv_pic);

        nameView.setText(poiInfo.getName());
        addressView.setText(poiInfo.getAddress());
        // String concatenation turns a null adCode into the text "null". uid gets the three names
        // run together with no separator.
        poiInfo.setPostCode(adCode + "");
        poiInfo.setPhoneNum(fromHere);
        poiInfo.setUid(province + city + district);

        if (position == holder.getAdapterPosition()) {
            picView.setSelected(true);
            // The post happens on every bind of the selected row, so each redraw after setSelect
            // delivers the event again.
            EventBus.getDefault().post(poiInfo);
        } else {
            picView.setSelected(false);
        }
    }

    public void setSelect(int select) {
        this.position = select;
        notifyDataSetChanged();
    }
}
