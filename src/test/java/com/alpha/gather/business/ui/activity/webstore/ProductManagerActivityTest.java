/*
 * Builds a store's products directly on the server and checks the product list screen. The test
 * covers the price range, toggling the shelf status both ways and a blocked product still in
 * audit. Opening a product passes its id to the detail form, while adding passes an empty id.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ProductManagerActivityTest extends Harness {

    /** Adds a product of the store as the back office holds it, created at the given time. */
    static String product(String mid, String name, String audit, long created) {
        return SERVER.outside(s -> {
            JsonObject p = new JsonObject(), spec = new JsonObject();
            p.addProperty("onlineMerchantId", mid);
            p.addProperty("productName", name);
            p.addProperty("categoryId", "1");
            p.addProperty("shelfStatus", "AVAILABLE");
            if (audit != null) p.addProperty("auditStatus", audit);
            spec.addProperty("小份", "9.90");
            spec.addProperty("大份", "19.90");
            p.add("specifications", spec);
            s.insert("product", "productId", p).addProperty("_createTime", created);
            return p.get("productId").getAsString();
        });
    }

    @Test
    public void productListShelfOffAndOnAndOpening() throws Exception {
        String mid = openWebStore();
        // The product made at 2000 is newer than the one made at 1000, and the list shows it
        // first.
        product(mid, "审核中的商品", "IN_AUDIT", 1000);
        String id = product(mid, "苹果", null, 2000);
        ProductManagerActivity a = start(ProductManagerActivity.class,
                new Intent().putExtra("onlineMerchantId", mid).putExtra("userType", "merchant"));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        View row = row(list, 0);
        assertEquals("苹果", text(row, R.id.productNameView));
        // The price range runs from the lowest to the highest spec price, 9.90 to 19.90.
        assertEquals("¥9.90-19.90", text(row, R.id.priceView));
        assertEquals("下架", text(row, R.id.upDownView));
        // Taking the product off the shelf flips the button to 上架 and the server status to
        // UNAVAILABLE.
        tap(row.findViewById(R.id.upDownView));
        assertEquals("上架", text(list, 0, R.id.upDownView));
        assertEquals("UNAVAILABLE", SERVER.outside(s -> s.table("product").get(id).get("shelfStatus").getAsString()));
        tap(row(list, 0).findViewById(R.id.upDownView));
        assertEquals("下架", text(list, 0, R.id.upDownView));

        assertEquals("审核中...", text(list, 1, R.id.auditView));
        row(list, 1).performClick();
        // A product still in audit cannot be opened and only shows a toast.
        assertEquals("商品资料正在审核中", toast());
        row(list, 0).performClick();
        Intent open = next(a);
        assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("productId"));
        click(a, R.id.addView);
        // The add button opens the detail form with an empty productId, the new product case.
        assertEquals("", next(a).getStringExtra("productId"));
    }
}
