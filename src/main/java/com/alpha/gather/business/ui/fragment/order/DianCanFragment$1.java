/*
 * Callback for the cancel-order dialog opened from a row in DianCanFragment. It keeps the fragment
 * and that row's bean, and on confirmation asks the fragment's presenter to cancel the order by
 * its order number. Dismissing the dialog does nothing.
 */
package com.alpha.gather.business.ui.fragment.order;

import com.alpha.gather.business.entity.index.DianCanMagEntity;
import com.alpha.gather.business.utils.DialogUtils;

class DianCanFragment$1 implements DialogUtils.OnResultDataCallback {
    final  DianCanMagEntity.DataBean val$dataBean;

    final  DianCanFragment this$0;

    DianCanFragment$1( DianCanFragment dianCanFragment,  DianCanMagEntity.DataBean dataBean) {
        this.this$0 = dianCanFragment;
        this.val$dataBean = dataBean;

    }

    public void onSuccess() {
        this.this$0.dianMagPresenter.cancelDeskPay(this.val$dataBean.getOrderNum());
    }

    public void onDismiss() {
    }
}
