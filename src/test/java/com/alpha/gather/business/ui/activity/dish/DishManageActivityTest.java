/*
 * Walks the shop's goods screens. It first imports the second market product, lists it at ¥8.00/盒
 * and toggles its shelf state, then edits its price to 7.50 and sees the list update. It then adds
 * a dish named 红烧肉 in the first category, which is refused until a picture is picked, and finally
 * deletes it so the list is empty again.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.merchant.Legacy;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DishManageActivityTest extends Legacy {

    /**
     * Rows of the right-hand list, which holds the goods on both the import and the manage
     * screens.
     */
    private static View[] goods(android.app.Activity a) {
        return rows((RecyclerView) a.findViewById(R.id.rightRecyclerView));
    }

    @Test
    public void importMarketProductsAndManageDishes() throws Exception {
        openShop();
        shop("delivery", true);
        shop("reserve", true);
        Host h = tapHome(R.id.llMarketManagerView);
        ImportProductActivity imp = start(ImportProductActivity.class, next(h));
        assertEquals("原味薯片", text(goods(imp)[0], R.id.productNameView));
        // The second product's checkbox is ticked, and the import needs the dialog's positive
        // button to go through.
        goods(imp)[1].findViewById(R.id.checkboxView).performClick();
        click(imp, R.id.importView);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(imp.isFinishing());
        DishManageActivity market = start(DishManageActivity.class, next(imp));
        assertEquals("¥8.00/盒", text(goods(market)[0], R.id.priceView));
        tap(goods(market)[0].findViewById(R.id.upDownView));
        // The toggle button shows the action it will take next, so after the tap it offers to put
        // the item back on the shelf (上架).
        assertEquals("上架", text(goods(market)[0], R.id.upDownView));
        goods(market)[0].performClick();
        MarketDetailActivity item = start(MarketDetailActivity.class, next(market));
        type(item, R.id.priceView, "7.50");
        click(item, R.id.commitView);
        assertEquals("提交成功", toast());
        // The list row shows the new price after the detail screen commits, in the same ¥price/盒
        // format.
        assertEquals("¥7.50/盒", text(goods(market)[0], R.id.priceView));

        h = tapHome(R.id.llDishManagerView);
        DishManageActivity dishes = start(DishManageActivity.class, next(h));
        click(dishes, R.id.addView);
        DishDetailActivity add = start(DishDetailActivity.class, next(dishes));
        type(add, R.id.dishNameView, "红烧肉");
        type(add, R.id.priceView, "38");
        click(add, R.id.llCategoryView);
        // Choosing category row 0 fills the classify view with 热菜 (hot dishes).
        row(dialog(R.id.recyclerView), 0).performClick();
        assertEquals("热菜", text(add, R.id.classifyView));
        click(add, R.id.commitView);
        // Commit without a picture is refused with a toast that the image must not be empty. After
        // a .png file is picked, the next commit finishes the screen.
        assertEquals("图片不能为空", toast());
        click(add, R.id.llPicView);
        pick(add, file(".png", 7));
        click(add, R.id.commitView);
        assertTrue(add.isFinishing());
        assertEquals("红烧肉", text(goods(dishes)[0], R.id.productNameView));
        goods(dishes)[0].performClick();
        DishDetailActivity edit = start(DishDetailActivity.class, next(dishes));
        click(edit, R.id.deleteView);
        assertTrue(edit.isFinishing());
        assertEquals(0, goods(dishes).length);
    }
}
