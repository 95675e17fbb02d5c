/*
 * Shows the kitchen-prep order list and prints newly pushed order items on a Bluetooth receipt
 * printer. Data comes from DianCanPresenter, whose getMerchantDeskOrderList callback fills the
 * list and syncs the print switch with the server's print flag. A PushClient callback reloads the
 * list and, when printing is on, the printer is flagged as linked and its command set is ESC,
 * sends a receipt for the pushed item ids. The printer is picked in BluetoothListActivity and
 * opened on device slot 0. EventBus ItemEvents then update the connection status views, and the
 * flags stored in SharedPreferenceManager gate both print paths.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.bluetooth.DeviceConnFactoryManager;
import com.alpha.gather.business.bluetooth.PrintContent;
import com.alpha.gather.business.bluetooth.PrinterCommand;
import com.alpha.gather.business.bluetooth.ThreadPool;
import com.alpha.gather.business.entity.index.DeskBeaCaiEntity;
import com.alpha.gather.business.entity.index.DeskOrderInfoEntity;
import com.alpha.gather.business.entity.index.DeskPayInfoEntity;
import com.alpha.gather.business.entity.index.DeskQrCodeEntity;
import com.alpha.gather.business.entity.index.DeskSetEntity;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.mvp.contract.DianCanContract;
import com.alpha.gather.business.mvp.presenter.DianCanPresenter;
import com.alpha.gather.business.ui.activity.home.scanorder.BluetoothListActivity;
import com.alpha.gather.business.ui.adapter.BeiCaiAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseLazyFragment;
import com.alpha.gather.business.utils.PushClient;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 备菜Fragment
 */
@ContentView(R.layout.fragment_beicai)
public class BeiCaiFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        DianCanContract.View,CompoundButton.OnCheckedChangeListener{
    @ViewInject(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.mSwitchButton)
    SwitchButton mSwitchButton;
    @ViewInject(R.id.tv_lj)
    TextView tvLj;
    @ViewInject(R.id.tv_lj_false)
    TextView tvLjFalse;
    @ViewInject(R.id.iv_dayinji)
    ImageView ivDaYinJi;
    @ViewInject(R.id.bt_bluetooth)
    LinearLayout btBluetooth;

    /**
     * A new adapter is created on every successful load rather than updating the old one.
     */
    BeiCaiAdapter beiCaiAdapter;
    /**
     * Assigned only inside onData, so onCheckedChanged relies on at least one load having started
     * before the switch fires.
     */
    private DianCanPresenter dianCanPresenter;

    /**
     * what-codes for mHandler messages; any code not listed, other than 9, falls to the default
     * case, which opens a WiFi printer connection.
     */
    private static final int CONN_STATE_DISCONN = 7;//连接状态断开
    private static final int PRINTER_COMMAND_ERROR = 8;//使用打印机指令错误
    private static final int CONN_PRINTER = 18;
    /**
     * Index into the DeviceConnFactoryManager array; every build, open, print and close in this
     * fragment uses this one slot, so a new connection replaces the old one in place.
     */
    private int id = 0;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_STATE_DISCONN:
                    // The slot may still be empty, so it is checked for null and a live connection
                    // before closing; nothing happens if the printer is already down.
                    DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
                    if ((deviceConnFactoryManager != null) && deviceConnFactoryManager.getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                        XToastUtil.showToast(getActivity(), getString(R.string.str_disconnect_success));
                        // Clearing the stored link flag stops later pushes from printing, and the
                        // posted event "2" is handled by onEventRe below to show the failed state.
                        SharedPreferenceManager.setBlueLink(false);
                        EventBus.getDefault().post(new ItemEvent("2"));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    XToastUtil.showToast(getActivity(), getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    XToastUtil.showToast(getActivity(), getString(R.string.str_cann_printer));
                    break;
                default:
                    // Builds a WiFi connection from the manager's default host and port constants,
                    // then opens it through the thread pool.
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp(DeviceConnFactoryManager.PRINTER_HOST)
                            .setId(id)
                            .setPort(DeviceConnFactoryManager.PRINTER_PORT)
                            .build();
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
                // Expects a Bundle with "Ip" and "Port" strings; Integer.parseInt throws if the
                // port text is not a whole number, before any connection is built.
                case 9:
                    String ip = msg.getData().getString("Ip");
                    String port = msg.getData().getString("Port");
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp(ip)
                            .setId(id)
                            .setPort(Integer.parseInt(port))
                            .build();
                    // Re-reads the ThreadPool singleton before queuing the openPort task.
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // re-created fragment from registering twice; removal happens in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager must be set before an adapter arrives from getMerchantDeskOrderList,
        // or the RecyclerView lays out nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_384967);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwitchButton.setOnCheckedChangeListener(this);
        initRecycler();
    }

    protected void initRecycler() {
        // Each push triggers a list reload first, then an optional print of the pushed item ids.
        new PushClient().start(entity -> {
            // Locking on the class object means two push callbacks cannot run this block at the
            // same time, so their reloads and prints do not interleave.
            synchronized (BeiCaiFragment.class) {
                //点餐界面刷新数据
                onData();
                // Printing needs both the server print flag and the stored Bluetooth link flag;
                // with printing on but no link the push is silently skipped.
                if(SharedPreferenceManager.getIsOpenDaYin()){
                    if(SharedPreferenceManager.getBlueLink()){
                        // A missing data object or an empty id list skips printing, so a push
                        // carrying no items only refreshes the list.
                        if (entity.getData() != null && entity.getData().getOrderItemIdList()!= null &&
                                entity.getData().getOrderItemIdList().size()>0) {

                            // Checked even though the stored link flag is true, because that flag
                            // can be stale while slot id is empty or disconnected.
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null
                                    || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                                XToastUtil.showToast(getActivity(),"请先连接打印机");
                                return;
                            }

                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                // Only ESC-command printers are supported; the formatted receipt
                                // comes back through the callback and is sent at once.
                                PrintContent.getReceipt("",entity.getData().getOrderItemIdList(),
                                        data -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]
                                                .sendDataImmediately(PrintContent.setData(data)));
                            } else {
                                // Other command sets are reported through mHandler, which shows
                                // the wrong-command toast.
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                            }
                        }
                    }
                }else {
                    XToastUtil.showToast(getActivity(),"请开起打印");
                }

            }
        });
        // Request code 1 is the one onActivityResult handles to connect the chosen device.
        btBluetooth.setOnClickListener(childView -> {
            startActivityForResult(new Intent(getActivity(), BluetoothListActivity.class), 1);
        });
    }

    @Override
    protected void lazyLoad() {
        // Loads the list and sets the printer status views each time the lazy load fires.
        onData();
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter, or with it turned off, can never be linked, so the
        // stored link flag is cleared as well as showing the failed state.
        if(mAdapter == null){
            ivDaYinJi.setImageResource(R.mipmap.ic_dayinji_f);
            tvLj.setText("打印机连接失败");
            tvLjFalse.setVisibility(View.VISIBLE);
            SharedPreferenceManager.setBlueLink(false);
            Log.i("ppp", "lazyLoad: 111");
        }else if(!mAdapter.isEnabled()){
            ivDaYinJi.setImageResource(R.mipmap.ic_dayinji_f);
            tvLj.setText("打印机连接失败");
            tvLjFalse.setVisibility(View.VISIBLE);
            SharedPreferenceManager.setBlueLink(false);
            Log.i("ppp", "lazyLoad: 111+++");
        }else if(SharedPreferenceManager.getBlueLink()){
            ivDaYinJi.setImageResource(R.mipmap.ic_dayinji_t);
            tvLj.setText("打印机已连接");
            tvLjFalse.setVisibility(View.GONE);
            Log.i("ppp", "lazyLoad: 222");
        }else {
            // Shows the failed state but leaves the stored flag, which is already false here,
            // untouched.
            ivDaYinJi.setImageResource(R.mipmap.ic_dayinji_f);
            tvLj.setText("打印机连接失败");
            tvLjFalse.setVisibility(View.VISIBLE);
            Log.i("ppp", "lazyLoad: 333");
        }
    }

    private void onData() {
        // Creates a fresh presenter per call; the result comes back asynchronously in
        // getMerchantDeskOrderList.
        dianCanPresenter = new DianCanPresenter(this);
        dianCanPresenter.getMerchantDeskOrderList();
    }

    /**
     * The remaining DianCanContract callbacks are not used by this screen and do nothing.
     */
    @Override
    public void loadFail() {

    }

    @Override
    public void addDesk() {

    }

    @Override
    public void delDesk() {

    }

    @Override
    public void getMerchantDeskOrderList(DeskBeaCaiEntity deskBeaCaiEntity) {
        // The server result drives the switch and the stored print flag, so a reload overrides any
        // local toggle that the server did not keep.
        beiCaiAdapter = new BeiCaiAdapter(deskBeaCaiEntity.getData());
        recyclerView.setAdapter(beiCaiAdapter);
        // The change listener set in onViewCreated is already attached when the checked state is
        // set here.
        mSwitchButton.setChecked(deskBeaCaiEntity.isPrint());
        SharedPreferenceManager.setIsOpenDaYin(deskBeaCaiEntity.isPrint());
        // The Bluetooth picker is only reachable while printing is enabled.
        if(deskBeaCaiEntity.isPrint()){
            btBluetooth.setVisibility(View.VISIBLE);
        }else {
            btBluetooth.setVisibility(View.GONE);
        }

        // Ends the swipe spinner started by onRefresh.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getDeskOrderDetail(DeskOrderInfoEntity deskOrderInfoEntity) {

    }

    @Override
    public void getDeskOrderPayInfo(DeskPayInfoEntity deskPayInfoEntity) {
    }

    @Override
    public void getDeskQRCode(DeskQrCodeEntity deskQrCodeEntity) {
    }

    @Override
    public void deskPayByCash(SureDeskInfoEntity sureDeskInfoEntity) {
    }

    @Override
    public void finishMerchantDeskOrder() {

    }

    @Override
    public void refundMerchantDeskProduct() {

    }

    @Override
    public void getMerchantDeskSettingInfo(DeskSetEntity deskSetEntity) {

    }

    @Override
    public void saveMerchantDeskSettingInfo(DeskSetEntity deskSetEntity) {

    }

    @Override
    public void setMerchantDeskPrintUser() {

    }

    @Override
    public void onRefresh() {
        // A swipe-to-refresh gesture simply repeats the full load.
        onData();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isItemCheck) {
        // Sends the new setting to the server and stores it locally, so push printing follows the
        // switch without waiting for a reload.
        dianCanPresenter.setMerchantDeskPrintUser(isItemCheck);
        SharedPreferenceManager.setIsOpenDaYin(isItemCheck);
        if(isItemCheck){
            btBluetooth.setVisibility(View.VISIBLE);
        }else {
            btBluetooth.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored, and an existing connection is kept.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Any open port on slot id is closed first, because the new Bluetooth build
                    // reuses the same slot.
                    closePort();
                    // The chosen device's MAC address is read from the "address" extra set by the
                    // picker.
                    String address = data.getStringExtra("address");
                    new DeviceConnFactoryManager.Build()
                            .setId(id)
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(address)
                            .build();
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            // Opening the port is queued on the thread pool instead of running
                            // inline.
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
            }

        }
    }

    private void closePort() {
        // Only acts when both the manager and its port exist, so calling it with nothing open is
        // harmless.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            // The reader is cancelled before the port it reads from is closed, and mPort is then
            // set to null so later checks treat the slot as closed.
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }
    /**
     * Shared ThreadPool singleton used by mHandler and onActivityResult to queue openPort tasks.
     */
    private ThreadPool threadPool = ThreadPool.getInstantiation();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRe(ItemEvent event) {
        // Events with a null or empty type are ignored; unknown types fall through the switch with
        // no effect.
        if (event != null && !TextUtils.isEmpty(event.getType())) {
            switch (event.getType()) {
                // On connect, the status views update first, then the item list saved in
                // SharedPreferenceManager is printed under the same checks as the push path.
                case "1"://连接成功
                    ivDaYinJi.setImageResource(R.mipmap.ic_dayinji_t);
                    tvLj.setText("打印机已连接");
                    tvLjFalse.setVisibility(View.GONE);
                    // This case does not set the stored link flag, so it only prints if that flag
                    // is already true.
                    if(SharedPreferenceManager.getIsOpenDaYin()){
                        if(SharedPreferenceManager.getBlueLink()){
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null
                                    || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                                XToastUtil.showToast(getActivity(),"请先连接打印机");
                                // Returning here leaves the connected status views in place even
                                // though nothing is printed.
                                return;
                            }

                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                PrintContent.getReceipt("",SharedPreferenceManager.getDaYinOrderItemList(),
                                        data -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]
                                                .sendDataImmediately(PrintContent.setData(data)));
                            } else {
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                            }
                        }
                    }else {
                        XToastUtil.showToast(getActivity(),"请开起打印");
                    }

                    break;
                case "2"://连接失败
                    ivDaYinJi.setImageResource(R.mipmap.ic_dayinji_f);
                    tvLj.setText("打印机连接失败");
                    tvLjFalse.setVisibility(View.VISIBLE);
                    break;
                // Same failed display as "2", plus closing the port on slot id so the next pick
                // starts from a clean slot.
                case "3"://连接失败
                    ivDaYinJi.setImageResource(R.mipmap.ic_dayinji_f);
                    tvLj.setText("打印机连接失败");
                    tvLjFalse.setVisibility(View.VISIBLE);
                    closePort();
                    break;
            }
        }

    }


    /**
     * Any non-null item posted on EventBus triggers a list reload; the event's contents are not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRe(DeskBeaCaiEntity.DateBean.ProductItemListBean entity) {
        if (entity != null) {
            onData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the EventBus registration made in onCreate, so no ItemEvent reaches views that no
        // longer exist.
        EventBus.getDefault().unregister(this);
    }
}
