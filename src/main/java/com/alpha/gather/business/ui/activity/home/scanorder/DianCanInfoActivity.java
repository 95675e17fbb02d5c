/*
 * Shows one table order, chosen by the "onum" intent extra, and prints receipts for its items on a
 * connected printer. initWidget asks DianCanPresenter for the order, and the presenter answers
 * through getDeskOrderDetail, which fills the header, the item list and the print button. EventBus
 * events reload the order (ValueItem), print one item (OrderItemListBean) or close the port
 * (ItemEvent type "3"), and a broadcast receiver closes the port on one connection state. All
 * printer calls share the DeviceConnFactoryManager array slot at index id, and port openings run
 * as serial tasks on ThreadPool. The receiver and the EventBus subscription are registered in
 * initWidget and released in onDestroy.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.DianCanContract;
import com.alpha.gather.business.mvp.presenter.DianCanPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.DianOrderInfoProductAdapter;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DianCanInfoActivity extends BaseToolBarActivity implements DianCanContract.View {
  private DianCanPresenter dianCanPresenter;
  protected TextView tvZhuozi;
  protected TextView tvState;
  protected TextView tvUsername;
  protected TextView tvTime;
  protected RecyclerView mRecycel;
  /**
   * Read once in initWidget and reused for every reload in onEvent.
   */
  private String orderNum;
  //打印记录
  protected TextView btDayin;
  protected TextView tvFinish;

  /**
   * Message codes that mHandler turns into toasts or disconnects; within this class only
   * PRINTER_COMMAND_ERROR is posted.
   */
  private static final int CONN_PRINTER = 0x12;
  /**
   * Index into the DeviceConnFactoryManager array; it is private and never reassigned here, so
   * every printer call uses slot 0.
   */
  private int id = 0;
  private static final int CONN_STATE_DISCONN = 0x007;
  private static final int PRINTER_COMMAND_ERROR = 0x008;
  /**
   * Set from ThreadPool.getInstantiation() each time a port task is queued; the default branch of
   * mHandler reads it without setting it.
   */
  private ThreadPool threadPool;

  @Override protected void initWidget() {
    super.initWidget();
    setTitle("订单详情");
    orderNum=getIntent().getStringExtra("onum");
    dianCanPresenter=new DianCanPresenter(this);
    // The answer arrives in getDeskOrderDetail, which writes to the views that initView looks up.
    dianCanPresenter.getDeskOrderDetail(orderNum);
    initView();
    initBroadcast();
    // Turns on the three @Subscribe handlers below; onDestroy undoes it.
    EventBus.getDefault().register(this);
  }

  private void initView(){
    tvZhuozi=findViewById(R.id.tv_zhuozi);
    tvState=findViewById(R.id.tv_state);
    tvUsername=findViewById(R.id.tv_username);
    tvTime=findViewById(R.id.tv_time);
    tvFinish=findViewById(R.id.tv_finish);
    mRecycel=findViewById(R.id.mRecycel);
    btDayin=findViewById(R.id.bt_dayin);
    mRecycel.setLayoutManager(new LinearLayoutManager(this));
    mRecycel.setNestedScrollingEnabled(false);
  }

  /**
   * Listens for USB attach and detach plus two custom actions, but onReceive only reacts to
   * "action_connect_state".
   */
  private void initBroadcast() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
    intentFilter.addAction("action_query_printer_state");
    intentFilter.addAction("action_connect_state");
    intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
    registerReceiver(receiver, intentFilter);
  }

  @Override
  public void addDesk() {

  }

  @Override
  public void delDesk() {

  }

  @Override
  public void deskPayByCash(SureDeskInfoEntity entity) {

  }

  @Override
  public void finishMerchantDeskOrder() {

  }

  @Override
  public void getDeskQRCode(DeskQrCodeEntity entity) {

  }

  @Override
  public void getDeskOrderDetail(DeskOrderInfoEntity entity) {
    // A null or empty item list skips the adapter and the print button, so the previous list and
    // listener stay. The header fields below are set in every case.
    if (entity.getOrderItemList()!=null && entity.getOrderItemList().size()>0){
      DianOrderInfoProductAdapter dianOrderInfoProductAdapter =new DianOrderInfoProductAdapter(entity.getOrderItemList());
      mRecycel.setAdapter(dianOrderInfoProductAdapter);
      // The counts come from the first item only; for example, finishNum 2 and allNum 5 show
      // "2/5".
      tvFinish.setText("已完成  "+entity.getOrderItemList().get(0).getFinishNum()+"/"+entity.getOrderItemList().get(0).getAllNum());
      // Checks run in order: printing switched on in preferences, a connected manager in slot id,
      // then ESC command mode. The first check that fails shows a toast and stops. Only the first
      // item's receipt is printed.
      btDayin.setOnClickListener(view -> {
        if (!SharedPreferenceManager.getIsOpenDaYin()){
          XToastUtil.showToast(this,"请开起打印");
          return;
        }
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
          XToastUtil.showToast(this,"请先连接打印机");
          return;
        }
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
          // getReceipt takes the item id and hands its result to the callback, which formats it
          // with setData and sends it straight to the printer.
          PrintContent.getReceipt(entity.getOrderItemList().get(0).getOrderItemId(),null, entity1 -> {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.setData(entity1));
          });
        } else {
          mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
        }
      });
    }
    tvZhuozi.setText(entity.getDeskNoShow());
    tvState.setText(entity.getOfflineDeskTypeShow());
    tvUsername.setText("点餐人："+entity.getUsername());
    tvTime.setText(entity.getOrderTime());
  }

  @Override
  public void getDeskOrderPayInfo(DeskPayInfoEntity entity) {

  }

  @Override
  public void setMerchantDeskPrintUser() {

  }

  @Override
  public void getMerchantDeskOrderList(DeskBeaCaiEntity entity) {

  }

  @Override
  public void getMerchantDeskSettingInfo(DeskSetEntity entity) {

  }

  @Override
  public void saveMerchantDeskSettingInfo(DeskSetEntity entity) {

  }

  @Override
  public void refundMerchantDeskProduct() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_diancan_info;
  }

  @Override
  public void loadFail() {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ValueItem valueItem){
    if (valueItem!=null){
      dianCanPresenter.getDeskOrderDetail(orderNum);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventDa(DeskOrderInfoEntity.OrderItemListBean itemEvent){
    if (itemEvent!=null){
      if (SharedPreferenceManager.getIsOpenDaYin()){
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
          closePort();
          XToastUtil.showToast(this,"请先连接打印机");
        }else {
          threadPool = ThreadPool.getInstantiation();
          threadPool.addSerialTask(new Runnable() {
            @Override
            public void run() {
              if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                PrintContent.getReceipt(itemEvent.getOrderItemId(),null, entity -> {
                  DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.setData(entity));
                });
              } else {
                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
              }
            }
          });
        }
      }else {
        XToastUtil.showToast(this,"请开起打印");
      }
    }
  }


  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 1 with RESULT_OK is handled; data must then carry an "address" extra.
    if (resultCode == RESULT_OK) {
      if (requestCode==1){
        // Any old port is closed before a Bluetooth manager for slot id is built for the new MAC
        // address; the queued task then opens the port of whatever slot id holds.
        closePort();
        String address=data.getStringExtra("address");
        new DeviceConnFactoryManager.Build()
                .setId(id)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(address)
                .build();
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(new Runnable() {
          @Override
          public void run() {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
          }
        });
      }
    }
  }

  /**
   * Does nothing unless slot id and its mPort are both set. It cancels the reader before closing
   * the port, and clearing mPort makes a repeated call do nothing.
   */
  private void closePort() {
    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
      DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
      DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
      DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;

    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventRe(ItemEvent itemEvent){
    // getType() must not be null, because equals is called on it directly.
    if (itemEvent!=null && itemEvent.getType().equals("3")){
      closePort();
    }
  }
  /**
   * Created in a field initializer with no looper argument, so it handles messages on the thread
   * that builds the activity.
   */
  private Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case CONN_PRINTER:
          XToastUtil.showToast(DianCanInfoActivity.this,getString(R.string.str_cann_printer));
          break;
        case CONN_STATE_DISCONN:
          // Closes the port and toasts only when slot id holds a manager that reports itself
          // connected.
          DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
          if (deviceConnFactoryManager != null) {
            if (deviceConnFactoryManager.getConnState()) {
              DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
              XToastUtil.showToast(DianCanInfoActivity.this,(getString(R.string.str_disconnect_success)));
            }
          }
          break;
        case PRINTER_COMMAND_ERROR:
          XToastUtil.showToast(DianCanInfoActivity.this,getString(R.string.str_choice_printer_command));
          break;
        case 0x009:
          // Reads "Ip" and "Port" strings from the message bundle. parseInt throws
          // NumberFormatException when Port is null or not numeric.
          String ip = msg.getData().getString("Ip");
          String port = msg.getData().getString("Port");
          new DeviceConnFactoryManager.Build()
                  .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                  .setIp(ip).setId(id)
                  .setPort(Integer.parseInt(port))
                  .build();
          threadPool = ThreadPool.getInstantiation();
          threadPool.addSerialTask(new Runnable() {
            @Override public void run() {
              DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
            }
          });
          break;
        default:
          // Any message code not listed above builds a WIFI manager on the configured printer
          // host and port. It uses the threadPool field as it stands, so the field must already be set.
          new DeviceConnFactoryManager.Build()
                  .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                  .setIp(DeviceConnFactoryManager.PRINTER_HOST)
                  .setId(id)
                  .setPort(DeviceConnFactoryManager.PRINTER_PORT)
                  .build();
          //打开端口
          threadPool.addSerialTask(new Runnable() {
            @Override public void run() {
              DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
            }
          });
          break;
      }
    }
  };
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    // In a connect-state broadcast, a missing "state" extra reads as -1 and does nothing. The USB
    // actions fall to the empty default.
    @Override public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      switch (action) {
        case "action_connect_state":
          int state = intent.getIntExtra("state", -1);
          switch (state) {
            // printer connection state 288 closes the port
            case 288:
              closePort();
              break;
            default:
              break;
          }
          break;
        default:
      }
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The receiver and the subscriber were each registered once in initWidget, so each is released
    // once here.
    unregisterReceiver(receiver);
    EventBus.getDefault().unregister(this);
  }
}
