/*
 * Lists paired and nearby Bluetooth devices whose address starts with "DC", so the user can pick a
 * printer; the chosen address goes back to the caller with RESULT_OK. initBluetooth clears the
 * list and restarts discovery. When the adapter is on, it also loads bonded devices through
 * getDeviceList, while unbonded ones arrive later through mFindBlueToothReceiver. Both paths build
 * BluetoothEntity rows by the same rule for the link flag. The receiver is registered in
 * initWidget before the first discovery starts and unregistered in onDestroy.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.BluetoothEntity;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.BluetoothCusAdapter;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * @说明: 蓝牙搜索配对
 */
public class BluetoothListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Extra key under which the picked device's address is returned in the result intent.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "address";

    /**
     * Request code for the system enable-Bluetooth dialog, matched in onActivityResult.
     */
    public static final int REQUEST_ENABLE_BT = 2;

    protected RecyclerView mRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Filled from both the bonded list and discovery broadcasts; each initBluetooth pass, including
     * every onResume, starts it again.
     */
    private List<BluetoothEntity> entityList = new ArrayList<>();
    // 蓝牙适配器
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * List adapter; rather than being notified of changes, it is replaced with a new instance over
     * entityList whenever rows are added.
     */
    private BluetoothCusAdapter bluetoothAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("连接打印机");
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //注册bluetoothDevice为蓝牙的广播消息接收者
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registering before initBluetooth starts discovery means no ACTION_FOUND broadcast from
        // the first scan is missed.
        registerReceiver(mFindBlueToothReceiver, filter);

        initBluetooth();
    }

    private void initBluetooth() {
        entityList.clear();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // 重新开始搜索蓝牙设备
        if (mBluetoothAdapter != null) {
            // A running scan is cancelled so that startDiscovery begins a fresh one; results
            // arrive asynchronously through mFindBlueToothReceiver.
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            mBluetoothAdapter.startDiscovery();
        }

        //如果不存在蓝牙模块，mBluetoothAdapter为null
        if (mBluetoothAdapter == null) {
            XToastUtil.showToast(BluetoothListActivity.this, "设备不支持蓝牙");
            // The stored link flag is cleared whenever Bluetooth is missing or switched off.
            SharedPreferenceManager.setBlueLink(false);
        } else if (!mBluetoothAdapter.isEnabled()) {
            // 蓝牙未开启，请求打开蓝牙
            Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The user's answer comes back in onActivityResult under REQUEST_ENABLE_BT.
            startActivityForResult(enableBTIntent, REQUEST_ENABLE_BT);
            SharedPreferenceManager.setBlueLink(false);
        } else {
            // Bonded devices are listed right away only when Bluetooth is already on.
            getDeviceList();
        }
    }

    //找到设备的广播  mFindBlueToothReceiver
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 当找到设备后，获取到设备
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Bonded devices are skipped here because getDeviceList lists them; only unbonded
                // ones with a "DC" address become rows.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                //得到的蓝牙设备device已经配对过了
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                } else {
                    // 讲未配对的蓝牙设备添加到adapter里面。
                    if (device.getAddress().startsWith("DC")) {
                        BluetoothEntity entity = new BluetoothEntity();
                        entity.setName(device.getName());
                        entity.setAddress(device.getAddress());
                        // Link is true only when a saved address exists, equals this device's
                        // address and the saved link flag is set. For example, a matching address
                        // with the flag false gives false.
                        if (!TextUtils.isEmpty(SharedPreferenceManager.getBlueAddress())) {
                            if (TextUtils.equals(device.getAddress(), SharedPreferenceManager.getBlueAddress())) {
                                if (SharedPreferenceManager.getBlueLink()) {
                                    entity.setLink(true);
                                } else {
                                    entity.setLink(false);
                                }
                            } else {
                                entity.setLink(false);
                            }
                        } else {
                            entity.setLink(false);
                        }
                        entityList.add(entity);
                        // Each found device rebuilds the adapter over the shared entityList and
                        // attaches the click listener again, so the list shows the bonded rows
                        // plus every device found so far.
                        bluetoothAdapter = new BluetoothCusAdapter(entityList);
                        mRecyclerView.setAdapter(bluetoothAdapter);
                        bluetoothAdapter.setOnItemClickListener(mDeviceClickListener);
                    }

                }
            }

            // 当搜素结束，则把progress设为false
            else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Discovery has ended, and nothing restarts it until the next initBluetooth pass.
                setProgressBarIndeterminateVisibility(false);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Turning Bluetooth off while this screen is open closes it; other state changes
                // are ignored.
                if (state == BluetoothAdapter.STATE_OFF) {
                    XToastUtil.showToast(BluetoothListActivity.this, "蓝牙关闭");
                    finish();
                }
            }
        }
    };

    /**
     * @方法描述：得到已配对的蓝牙列表
     */

    protected void getDeviceList() {
        //获得已经配对过的蓝牙。
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

        // With no bonded devices, no adapter is set here, and any rows come from discovery.
        if (pairedDevices.size() > 0) {
            Log.i("kkk", "getDeviceList: " + new Gson().toJson(pairedDevices));
            for (BluetoothDevice device : pairedDevices) {
                //遍历后用device.getAddress()获取地址，用device.getName()获取名称
                //这些是用来连接蓝牙的
                if (device.getAddress().startsWith("DC")) {
                    BluetoothEntity entity = new BluetoothEntity();
                    entity.setName(device.getName());
                    entity.setAddress(device.getAddress());
                    if (!TextUtils.isEmpty(SharedPreferenceManager.getBlueAddress())) {
                        if (TextUtils.equals(device.getAddress(), SharedPreferenceManager.getBlueAddress())) {
                            if (SharedPreferenceManager.getBlueLink()) {
                                entity.setLink(true);
                            } else {
                                entity.setLink(false);
                            }
                        } else {
                            entity.setLink(false);
                        }
                    } else {
                        entity.setLink(false);
                    }
                    entityList.add(entity);
                }
            }
            // The adapter is set once, after the loop, covering every bonded match.
            bluetoothAdapter = new BluetoothCusAdapter(entityList);
            mRecyclerView.setAdapter(bluetoothAdapter);
            bluetoothAdapter.setOnItemClickListener(mDeviceClickListener);
        }
    }

    private BaseQuickAdapter.OnItemClickListener mDeviceClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A null item is ignored; otherwise the scan is stopped and the row's address is
            // returned.
            BluetoothEntity entity = (BluetoothEntity) adapter.getItem(position);
            if (entity != null) {
                //关闭搜索
                mBluetoothAdapter.cancelDiscovery();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_DEVICE_ADDRESS, entity.getAddress());
                // The only place a result is set; the caller reads the address under
                // EXTRA_DEVICE_ADDRESS.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    };


    @Override
    public void onRefresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is rebuilt and discovery restarted, for
        // example after the enable-Bluetooth dialog closes.
        initBluetooth();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Delivered before onResume, so after this handler runs, onResume's initBluetooth pass
        // clears the list and builds it again.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                getDeviceList();
            } else {
                // If the user declines, the screen closes, since nothing can be listed while
                // Bluetooth is off.
                XToastUtil.showToast(this, "蓝牙没有开启");
                finish();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消搜索
        if (mBluetoothAdapter != null) {
            // Stops any scan begun here so it does not outlive the screen; the receiver registered
            // in initWidget is released next.
            mBluetoothAdapter.cancelDiscovery();
        }
        if (mFindBlueToothReceiver != null) {
            unregisterReceiver(mFindBlueToothReceiver);
        }
    }
}
