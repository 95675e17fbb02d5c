package com.alpha.gather.business.entity.dish;

import com.alpha.gather.business.entity.FileResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A category of restaurant or supermarket products: key is the category name, value its
 * products.
 */
public class DishItem {
    private String key;
    /**
     * Null until assigned, and there is no setter here.
     */
    private List<DataBean> value;

    public String getKey() {
        return key;
    }

    public List<DataBean> getValue() {
        return value;
    }

    /**
     * A product. Passed to the edit screens as an Intent extra. myChecked is only the local
     * selection state of the import list.
     */
    public static class DataBean implements Serializable {
        private String productId;
        private String productName;
        private String category;
        private String price;
        private String unit;
        private String pic;
        /**
         * FileResponse has to stay Serializable, or writing this object into an Intent extra
         * throws NotSerializableException once picDto is non-null.
         */
        private FileResponse picDto;
        private String shelfStatus;
        /**
         * Serialised with the other fields, so a copy sent in an Intent keeps the tick state it
         * had when sent.
         */
        private boolean myChecked;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getCategory() {
            return category;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public String getPic() {
            return pic;
        }

        public FileResponse getPicDto() {
            return picDto;
        }

        public String getShelfStatus() {
            return shelfStatus;
        }

        public void setShelfStatus(String shelfStatus) {
            this.shelfStatus = shelfStatus;
        }

        public boolean isMyChecked() {
            return myChecked;
        }

        public void setMyChecked(boolean myChecked) {
            this.myChecked = myChecked;
        }
    }
}
