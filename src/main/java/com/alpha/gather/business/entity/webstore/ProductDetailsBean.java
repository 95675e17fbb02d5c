package com.alpha.gather.business.entity.webstore;

/**
 * A detail row of an online product: type "text" holds value, otherwise pic is an image.
 */
public class ProductDetailsBean {
    /**
     * Only the exact string "text" marks a text row. Any other type, including null, is read as an
     * image row through pic.
     */
    private String type;
    private String value;
    private String pic;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
