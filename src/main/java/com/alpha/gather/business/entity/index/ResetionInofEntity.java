package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * Detail of a table booking: its status code and name, and the detail lines.
 */
public class ResetionInofEntity {
    /**
     * type and typeName are separate strings; either may be null, so compare with the literal
     * first.
     */
    private String type;
    private String typeName;
    private List<KeyValusEntity> orderDetail;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<KeyValusEntity> getOrderDetail() {
        return orderDetail;
    }
}
