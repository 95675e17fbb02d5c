/*
 * Lets the user fill in and submit a product, either new or, when a "pid" extra is given, an
 * existing one loaded for editing. Text fields, the shelf switch, a main image, up to five grid
 * images and key/value specifications are gathered; bt_save copies them into one
 * AddGoodsPostEntity and sends it to AddGoodsPresent as an add or an edit. Picked images upload
 * one file at a time through FileOnePresenter, and each reply is routed to the main image or the
 * grid through a queue of image types. Save is enabled only while name, price, unit, shelf status
 * and main image are all set.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.index.AddGoodsPostEntity;
import com.alpha.gather.business.entity.index.FrindBussEntity;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.entity.index.ProductEditEntity;
import com.alpha.gather.business.entity.index.UploadEntity;
import com.alpha.gather.business.mvp.contract.FileOneContract;
import com.alpha.gather.business.mvp.contract.GoodsServiceAddGoodsContract;
import com.alpha.gather.business.mvp.presenter.AddGoodsPresent;
import com.alpha.gather.business.mvp.presenter.FileOnePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.AddSpaceListAdapter;
import com.alpha.gather.business.ui.adapter.UploadFileAdapter;
import com.alpha.gather.business.ui.view.XGridViewForScrollView;
import com.alpha.gather.business.utils.DecimalInputTextWatcher;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.MyLengthFilter;
import com.alpha.gather.business.utils.XToastUtil;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddGoodsActivity extends BaseToolBarActivity implements GoodsServiceAddGoodsContract.View, TextWatcher, FileOneContract.View {

    protected SwitchButton mSwitchButton;
    protected EditText etProduct;
    protected EditText etMoney;
    protected ImageView ivAdd;
    protected EditText tvUnity;
    protected EditText etOneLevel;
    protected EditText etTwoLevel;
    protected EditText etThreeLevel;
    protected EditText etFourLevel;
    protected EditText etInfo;
    protected TextView tvNum;
    protected TextView btSave;
    protected LinearLayout linZheKou;
    protected XGridViewForScrollView mGrid;
    protected TextView btAddDec;
    protected RecyclerView mRecycel;
    /**
     * Sent as the product's shelf status; starts as "AVAILABLE", follows the switch, and is
     * replaced by the loaded product's status when editing.
     */
    private String shelfStatus = "AVAILABLE";
    /**
     * imgUrl holds the main image's file value from an upload reply or the loaded product, not its
     * display URL, and while it is empty save stays disabled.
     */
    private String categoryId, imgUrl;
    private AddGoodsPostEntity addGoodsPostEntity;
    private AddGoodsPresent addGoodsPresent;
    /**
     * Any non-empty value makes bt_save call the edit request instead of the add request.
     */
    private String editState;//编辑状态为1
    private String unit;
    //上传图片
    private FileOnePresenter fileOnePresenter;
    /**
     * Picks where the uploads of the next pick land. "1" replaces the main image and "2" appends
     * to the grid. Each upload queues the value it started with in uploadTypes, and each reply
     * takes the oldest.
     */
    private String typeImg = "1";//1商品图 2介绍图
    private final Queue<String> uploadTypes = new LinkedList<>();
    private UploadFileAdapter uploadFileAdapter;
    /**
     * Specs shown in mRecycel; dialog entries are inserted at index 0, so the newest shows first.
     */
    private List<KeyValusEntity> specList = new ArrayList<>();
    private AddSpaceListAdapter addSpaceListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_goods;
    }
    
    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("添加商品");
        // categoryId comes from the "id" extra and is only copied into the entity on save.
        this.categoryId = getIntent().getStringExtra("id");
        addGoodsPostEntity = new AddGoodsPostEntity();
        addGoodsPresent = new AddGoodsPresent(this);
        fileOnePresenter = new FileOnePresenter(this);
        uploadFileAdapter = new UploadFileAdapter(AddGoodsActivity.this);
        mGrid.setAdapter(uploadFileAdapter);

        editData();
        initListener();
    }

    private void initListener() {
        etProduct.addTextChangedListener(this);
        etMoney.addTextChangedListener(this);
        tvUnity.addTextChangedListener(this);
        etInfo.addTextChangedListener(this);
        // The 20 given to the filter matches the "/20" counter that onTextChanged writes into
        // tvNum.
        etInfo.setFilters(new InputFilter[]{new MyLengthFilter(20, this)});
        mRecycel.setLayoutManager(new LinearLayoutManager(this));
        mSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                shelfStatus = "AVAILABLE";
            } else {
                shelfStatus = "UNAVAILABLE";
            }
        });
        DecimalInputTextWatcher decimalInputTextWatcher = new DecimalInputTextWatcher(etMoney, 2);
        etMoney.addTextChangedListener(decimalInputTextWatcher);
        mGrid.setOnItemClickListener((parent, view, position, id) -> {
            // At five grid images any tap only shows a toast, so no picker can add a sixth.
            if (uploadFileAdapter.getPath() != null && uploadFileAdapter.getPath().size() >= 5) {
                XToastUtil.showToast(AddGoodsActivity.this, "最多上传5张图片");
            } else {
                typeImg = "2";
                // Only the last cell opens the picker, and its limit is 6 minus the cell count, so
                // with three cells the user may pick up to three images.
                if (position == uploadFileAdapter.getCount() - 1) {
                    PictureSelector.create(AddGoodsActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .isCamera(true) // 是否显示拍照按钮
                            .maxSelectNum(6 - uploadFileAdapter.getCount())// 最大图片选择数量
                            .minSelectNum(1)
                            .selectionMode(2)
                            .imageSpanCount(4)// 每行显示个数
                            .previewImage(false)// 是否可预览图片
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .forResult(188);
                }
            }

        });
    }

    /**
     * 编辑情况
     */
    private void editData() {
        // A non-empty "pid" switches to edit mode, sets the title and product id and loads that
        // product; without one the info request is still made, with an empty id.
        String pid = getIntent().getStringExtra("pid");
        if (!TextUtils.isEmpty(pid)) {
            editState = "1";
            setTitle("编辑商品");
            addGoodsPresent.getOfflineProductEditInfo(pid);
            addGoodsPostEntity.setProductId(pid);
        } else {
            addGoodsPresent.getOfflineProductEditInfo("");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // The same entity object is filled on every tap and also carries the product id
                // set in editData.
                addGoodsPostEntity.setCategoryId(categoryId);
                addGoodsPostEntity.setShelfStatus(shelfStatus);
                addGoodsPostEntity.setProductName(etProduct.getText().toString());
                addGoodsPostEntity.setPrice(etMoney.getText().toString());
                addGoodsPostEntity.setPic(imgUrl);
                addGoodsPostEntity.setIntroduction(etInfo.getText().toString());
                addGoodsPostEntity.setUnit(tvUnity.getText().toString());
                addGoodsPostEntity.setOneRate(etOneLevel.getText().toString());
                addGoodsPostEntity.setTwoRate(etTwoLevel.getText().toString());
                addGoodsPostEntity.setThreeRate(etThreeLevel.getText().toString());
                addGoodsPostEntity.setLeagueRate(etFourLevel.getText().toString());
                // Grid images are sent by their prefix, the file value from an upload reply or the
                // loaded product; with no grid images setPics is not called here.
                if (uploadFileAdapter.getPath() != null && uploadFileAdapter.getPath().size() > 0) {
                    List<String> listPath = new ArrayList<>();
                    for (int i = 0; i < uploadFileAdapter.getPath().size(); i++) {
                        listPath.add(uploadFileAdapter.getPath().get(i).prefix);
                    }
                    addGoodsPostEntity.setPics(listPath);
                }
                if (addSpaceListAdapter != null && addSpaceListAdapter.getData() != null && addSpaceListAdapter.getData().size() > 0) {
                    // Specs become one JSON object keyed by spec key; a repeated key keeps the
                    // value of the entry later in the list, and a put that throws JSONException is
                    // logged and that spec skipped.
                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0; i < addSpaceListAdapter.getData().size(); i++) {
                        try {
                            jsonObject.put(addSpaceListAdapter.getData().get(i).getKey(), addSpaceListAdapter.getData().get(i).getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    addGoodsPostEntity.setSpecifications(jsonObject.toString());
                }
                if (TextUtils.isEmpty(editState)) {
                    addGoodsPresent.addOfflineProduct(addGoodsPostEntity);
                } else {
                    addGoodsPresent.editOfflineProduct(addGoodsPostEntity);

                }
                Log.i("ppp", "onClick: " + new Gson().toJson(addGoodsPostEntity));
                break;
            case R.id.bt_add_class:
                // Each confirmed dialog entry goes to the front of specList, and a new adapter
                // over the whole list is set on mRecycel.
                DialogUtils.showGuiDialog(this, (title, content) -> {
                    KeyValusEntity keyValusEntity = new KeyValusEntity();
                    keyValusEntity.setKey(title);
                    keyValusEntity.setValue(content);
                    specList.add(0, keyValusEntity);
                    addSpaceListAdapter = new AddSpaceListAdapter(specList);
                    mRecycel.setAdapter(addSpaceListAdapter);
                });
                break;
            case R.id.iv_add:
                // The main image picker allows a single image and marks the pick as "1", so its
                // reply replaces imgUrl and the image in ivAdd.
                typeImg = "1";
                PictureSelector.create(AddGoodsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .isCamera(true) // 是否显示拍照按钮
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)
                        .selectionMode(2)
                        .imageSpanCount(4)// 每行显示个数
                        .previewImage(false)// 是否可预览图片
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(188);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers use request code 188; typeImg, set just before each picker opens, tells the
        // picks apart.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null) {
                for (LocalMedia l : selectList) {
                    // The type is queued before the upload starts, one entry per file, so three
                    // grid picks queue "2", "2", "2" and the three replies take them in turn.
                    uploadTypes.add(typeImg);
                    // Compressed images upload their compressed file. Picks that were not
                    // compressed (under the 100 KB threshold) upload the original file.
                    if (l.isCompressed()) {
                        fileOnePresenter.uploadFileOne(new File(l.getCompressPath()));
                    } else {
                        fileOnePresenter.uploadFileOne(new File(l.getPath()));
                    }
                }
            }
        }
    }


    @Override
    public void getNearMerchantList(FrindBussEntity listMerchantBean) {

    }

    @Override
    public void addOfflineProduct() {
        XToastUtil.showToast(AddGoodsActivity.this, "添加成功");
        EventBus.getDefault().post(addGoodsPostEntity);
        finish();
    }

    @Override
    public void editOfflineProduct() {
        XToastUtil.showToast(AddGoodsActivity.this, "编辑成功");
        EventBus.getDefault().post(addGoodsPostEntity);
        finish();
    }

    @Override
    public void onFail() {

    }

    @Override
    public void getOfflineProductEditInfo(ProductEditEntity productEditEntity) {
        // The loaded status is copied even when empty; the switch only moves for "AVAILABLE" or
        // "UNAVAILABLE", and an empty status keeps jumpValus from enabling save.
        shelfStatus = productEditEntity.getShelfStatus();
        if (!TextUtils.isEmpty(productEditEntity.getShelfStatus())) {
            switch (productEditEntity.getShelfStatus()) {
                case "AVAILABLE":
                    mSwitchButton.setChecked(true);
                    break;
                case "UNAVAILABLE":
                    mSwitchButton.setChecked(false);
                    break;

            }

        }
        etProduct.setText(productEditEntity.getProductName());
        etMoney.setText(productEditEntity.getPrice());
        // imgUrl takes the stored file value while ivAdd shows the URL, the same split an upload
        // reply produces.
        imgUrl = productEditEntity.getPic().getFile();
        GlideUtil.showLegueItemImage(productEditEntity.getPic().getUrl(), ivAdd);
        etInfo.setText(productEditEntity.getIntroduction());
        tvUnity.setText(productEditEntity.getUnit());
        unit = productEditEntity.getUnit();
        etOneLevel.setText(productEditEntity.getOneRate());
        etTwoLevel.setText(productEditEntity.getTwoRate());
        etThreeLevel.setText(productEditEntity.getThreeRate());
        etFourLevel.setText(productEditEntity.getLeagueRate());
        // Loaded grid images become UploadEntity items with the URL as path and the file value as
        // prefix, the same shape uploads produce.
        if (productEditEntity.getPics() != null && productEditEntity.getPics().size() > 0) {
            for (int i = 0; i < productEditEntity.getPics().size(); i++) {
                UploadEntity uploadEntity = new UploadEntity();
                uploadEntity.path = productEditEntity.getPics().get(i).getUrl();
                uploadEntity.prefix = productEditEntity.getPics().get(i).getFile();
                uploadFileAdapter.addPath(uploadEntity);
                uploadFileAdapter.notifyDataSetChanged();
            }
        }
        if (productEditEntity.getSpecifications() != null && productEditEntity.getSpecifications().size() > 0) {
            // specList and the new adapter share the loaded list, so specs added later through the
            // dialog are inserted into it.
            specList = productEditEntity.getSpecifications();
            addSpaceListAdapter = new AddSpaceListAdapter(productEditEntity.getSpecifications());
            mRecycel.setAdapter(addSpaceListAdapter);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every watched field triggers this, but it always shows etInfo's length; seven characters
        // give "7/20".
        int num = etInfo.getText().length();
        tvNum.setText(num + "/20");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each text change in the four watched fields rechecks the save button.
        jumpValus();
    }

    private void jumpValus() {
        // Save is enabled only when name, price, unit, shelf status and main image file are all
        // non-empty; clearing the price, for example, disables it until a price is typed again.
        if (!TextUtils.isEmpty(etProduct.getText().toString()) && !TextUtils.isEmpty(etMoney.getText().toString()) && !TextUtils.isEmpty(tvUnity.getText().toString()) && !TextUtils.isEmpty(shelfStatus) && !TextUtils.isEmpty(imgUrl)) {
            btSave.setEnabled(true);
        } else {
            btSave.setEnabled(false);
        }

    }


    @Override
    public void uploadFileOneSuccess(FileResponse fileResponse) {
        // poll takes the type queued for the oldest pending upload; "1" replaces the main image,
        // "2" appends a grid cell.
        switch (uploadTypes.poll()) {
            case "1":
                GlideUtil.showLegueItemImage(fileResponse.getUrl(), ivAdd);
                imgUrl = fileResponse.getFile();
                break;
            case "2":
                UploadEntity entity = new UploadEntity();
                entity.path = fileResponse.getUrl();
                entity.prefix = fileResponse.getFile();
                uploadFileAdapter.addPath(entity);
                uploadFileAdapter.notifyDataSetChanged();
                break;
        }
        // Rechecks the save button, since a main image upload may supply the last missing field.
        jumpValus();
    }

    @Override
    public void uploadFileOneFail() {
        // Failed uploads still remove their queued type so later replies stay matched to their own
        // picks.
        uploadTypes.poll();
    }

    @Override
    public void uploadFileOneIntercept() {
        // Handled like a failure: the oldest queued type is dropped.
        uploadTypes.poll();
    }
}
