/*
 * Checks whether Bluetooth is on, fetches dine-in order details from the server for a listener,
 * and turns one order into ESC/POS printer bytes. getReceipt runs in one of two modes. With an
 * order number it makes a single request. Without one it takes ids from the shared
 * PushClient.deque and makes one request per id, for as long as Bluetooth stays enabled. Results
 * come back through rx Observer callbacks and go to the OnSocketOrderListener. setData then builds
 * the command buffer from a DianCanDaYinEntity, header first and cut command last.
 */
package com.alpha.gather.business.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;
import android.util.Log;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.DianCanDaYinEntity;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;
import com.alpha.gather.business.utils.OnSocketOrderListener;
import com.alpha.gather.business.utils.PushClient;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;

import java.util.Set;
import java.util.Vector;

import rx.Observer;

public class PrintContent {


    /**
     * Returns true only when the device has a default Bluetooth adapter and that adapter is
     * enabled; a device with no adapter gives false.
     */
    public static boolean isOpeBlue() {
        BluetoothAdapter bluetoothAdapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        if (bluetoothAdapter.isEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * @param orderNum 有固定的小票id时直接查询，为空时依次处理队列中的订单
     */
    public static void getReceipt(String orderNum, Set<String> mac, final OnSocketOrderListener onSocketOrderListener) {
        // A null or empty orderNum selects queue mode; any other value fetches just that one
        // order.
        if (TextUtils.isEmpty(orderNum)) {
            // Bluetooth is checked again before every id, so turning it off stops the draining and
            // leaves the remaining ids queued.
            while (isOpeBlue()) {
                // poll() removes the id before the request is made; an order whose request
                // fails is put back on the queue for a later call.
                final String orderId = PushClient.deque.poll();
                // poll gives null once the deque is empty, and TextUtils.isEmpty treats null as
                // empty, so this return is the normal end of the loop.
                if (TextUtils.isEmpty(orderId))
                    return;
                MerchantTwoModel merchantTwoModel = new MerchantTwoModel();
                // The loop moves on to the next id as soon as this call returns; each result
                // reaches its own Observer through the callbacks.
                merchantTwoModel.getMerchantDeskOrderDetail(orderId, new Observer<BaseResponse<DianCanDaYinEntity>>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        PushClient.deque.offer(orderId);
                    }

                    @Override
                    public void onNext(BaseResponse<DianCanDaYinEntity> base) {
                        // Only a status-200 response whose body has a non-null product list
                        // reaches the listener; any other response is dropped without a callback
                        // and is not re-queued.
                        if (base.getStatus() == 200 && base.getBody() != null) {
                            if (base.getBody() != null) {
                                if (base.getBody().getOrderItemDTO().getProductItemList() != null) {
                                    onSocketOrderListener.OnSocketListener(base.getBody());

                                }
                            }
                        }
                    }
                });
            }

        } else {
            // Single-order mode makes one request with no retry: an error is ignored and the id is
            // never put on the queue.
            Log.i("ppp", "orderNum: " + orderNum);
            MerchantTwoModel merchantTwoModel = new MerchantTwoModel();
            merchantTwoModel.getMerchantDeskOrderDetail(orderNum, new Observer<BaseResponse<DianCanDaYinEntity>>() {
                @Override
                public void onCompleted() {


                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(BaseResponse<DianCanDaYinEntity> base) {
                    // Unlike queue mode, this path passes the body on without checking its product
                    // list.
                    if (base.getStatus() == 200 && base.getBody() != null) {
                        onSocketOrderListener.OnSocketListener(base.getBody());
                    }
                }
            });
        }
    }


    /**
     * 生成点菜单小票的打印数据
     *
     * @param printBean
     * @return
     */
    public static Vector<Byte> setData(DianCanDaYinEntity printBean) {

        //创建一条新的打印队列
        EscCommand esc = new EscCommand();
        // Commands are appended in print order: initialize, then three feed lines of top margin
        // before the merchant-name header.
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 3);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
        // Arguments are the font followed by four enable flags; the code switches these flags
        // between the header, the subtitle, the body and the bold item lines.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);//设置为倍高倍宽
        //打印主标题（商户名）
        esc.addText(printBean.getMerchantName() + "\n");
        //换行
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
        // An orderIndex of 1 prints the 点菜单 title; any other value, including 0, prints 加菜单.
        if (printBean.getOrderIndex() == 1) {
            //打印标题（点菜单）
            esc.addText("点菜单" + "\n");

        } else {
            esc.addText("加菜单" + "\n");

        }
        //换行
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
        //打印下单时间
        esc.addText("下单时间：" + printBean.getOrderTime() + "\n");
        //换行
        esc.addPrintAndLineFeed();
        //对齐方式
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        //桌号
        esc.addText("桌号：" + printBean.getDeskNo() + "\n");
        //换行
        esc.addPrintAndLineFeed();
        //流水号
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addText("流水号：" + printBean.getSerialNo() + "号\n");
        //换行
        esc.addPrintAndLineFeed();
        // The remark block is printed only when the DTO exists and its remark is non-empty, and it
        // sits between two rules of 32 dashes.
        if (printBean.getOrderItemDTO() != null && !TextUtils.isEmpty(printBean.getOrderItemDTO().getRemark())) {
            esc.addText("--------------------------------");
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//为字体加上粗
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
            esc.addText("备注：" + printBean.getOrderItemDTO().getRemark());
            esc.addPrintAndLineFeed();
            esc.addText("--------------------------------");
            esc.addPrintAndLineFeed();
        }
        //表单
        if (printBean.getOrderItemDTO() != null) {
            // Each product takes two printed lines: the name (with the specification in
            // parentheses when present), then the quantity and the original price.
            if (printBean.getOrderItemDTO().getProductItemList() != null) {
                for (int x = 0; x < printBean.getOrderItemDTO().getProductItemList().size(); x++) {
                    DianCanDaYinEntity.OrderItemDTOBean.ProductItemListBean productItemListBean = printBean.getOrderItemDTO().getProductItemList().get(x);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//为字体加上粗

                    //打印左边
                    if (!TextUtils.isEmpty(productItemListBean.getSpecification())) {
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//左对齐
                        esc.addText(productItemListBean.getProductName() + "(" + productItemListBean.getSpecification() + ")");
                    } else {
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//左对齐
                        esc.addText(productItemListBean.getProductName());
                    }
                    esc.addPrintAndLineFeed();
                    //打印右边
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//为字体加上粗
                    esc.addText("x" + productItemListBean.getNum());
                    // Moves to horizontal position 100 after the quantity, so the price starts at
                    // a fixed column whatever the quantity's width.
                    esc.addSetAbsolutePrintPosition((short) 100);
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);//右对齐
                    esc.addText("" + productItemListBean.getOriginPrice());
                    esc.addPrintAndLineFeed();
                }
            }
            //打印合计
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);//右对齐
            // The total is printed as the raw originMoney value, with no formatting or summing of
            // the item lines.
            esc.addText("合计：￥" + printBean.getOrderItemDTO().getOriginMoney());
            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//左对齐
            esc.addText("人数");
            // These motion units are set after the product loop, so they only affect the
            // position-13 move that follows; position 100 in the loop is read under the units in
            // effect after initialization.
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 13);
            esc.addText(printBean.getOrderItemDTO().getSeatNum() + "人");
            esc.addPrintAndLineFeed();
        }
        //广告语
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//为字体加上粗
        esc.addText("----------乐享打印------------");
        esc.addPrintAndLineFeed();
        esc.addPrintAndFeedLines((byte) 4);
        //钱箱脉冲
        esc.addGeneratePlus(LabelCommand.FOOT.F2, (byte) 0xFF, (byte) 0xFF);

        //切纸
        esc.addCutPaper();
        // These raw bytes go in after the cut command without change, so they are the last thing
        // the printer receives.
        byte[] DRAWER_COMMAND = new byte[]{0x1d, 0x72, 0x01};
        esc.addUserCommand(DRAWER_COMMAND);
        // The caller gets the whole buffer as a Vector of bytes to send to the printer.
        return esc.getCommand();//返回打印数据
    }

}
