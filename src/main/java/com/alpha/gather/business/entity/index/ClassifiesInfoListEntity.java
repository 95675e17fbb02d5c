/*
 * Wraps one category's product rows with two count strings, productNum and productAllNum. Both are
 * stored apart from data and are not computed from its size.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * The products of one category with the counts.
 */
public class ClassifiesInfoListEntity {
    private String productNum;
    private String productAllNum;
    private List<ClassifiesInfoListChildEntity> data;

    public String getProductNum() {
        return productNum;
    }

    public String getProductAllNum() {
        return productAllNum;
    }

    public List<ClassifiesInfoListChildEntity> getData() {
        return data;
    }
}
