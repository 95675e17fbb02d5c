/*
 * Takes a goods category through its whole life on an opened shop's screen. It is added through a
 * text dialog, renamed, opened and then deleted. The count label and the list are checked at each
 * step.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.content.Intent;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GoodsAndServicesActivityTest extends Harness {

    @Test
    public void categoriesListAddRenameAndDelete() throws Exception {
        openShop();
        GoodsAndServicesActivity screen = start(GoodsAndServicesActivity.class, null);
        assertEquals("分类:0", screen.tvClass.getText().toString());

        click(screen, R.id.bt_add_class);
        // answer fills the dialog with the name and confirms it; a new category holds no goods,
        // hence the (0).
        answer("饮料");
        assertEquals("分类:1", screen.tvClass.getText().toString());
        assertEquals("饮料(0)", text(screen.mRecyclerView, 0, R.id.tv_name));

        tap(row(screen.mRecyclerView, 0).findViewById(R.id.bt_edit));
        answer("果汁");
        assertEquals("编辑成功", toast());
        assertEquals("果汁(0)", text(screen.mRecyclerView, 0, R.id.tv_name));

        row(screen.mRecyclerView, 0).performClick();
        Intent open = next(screen);
        assertEquals(ClassifiesInfoActivity.class.getName(), open.getComponent().getClassName());
        // The category screen receives the renamed name as its name extra.
        assertEquals("果汁", open.getStringExtra("name"));

        tap(row(screen.mRecyclerView, 0).findViewById(R.id.bt_del));
        // Delete is confirmed with no text, after which the count is back to 0 and the list is
        // empty.
        answer(null);
        assertEquals("删除成功", toast());
        assertEquals("分类:0", screen.tvClass.getText().toString());
        assertEquals(0, screen.mRecyclerView.getAdapter().getItemCount());
    }
}
