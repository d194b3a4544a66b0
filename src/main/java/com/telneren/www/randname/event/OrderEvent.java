package com.telneren.www.randname.event;

/**
 * Sort direction chosen in OrderBottomSheetDialogFragment for the drawn names.
 */
public class OrderEvent {
    public enum OrderType {
        TYPE_ASC,
        TYPE_DESC
    }

    private final OrderType orderType;

    public OrderEvent(OrderType orderType) {
        this.orderType = orderType;
    }

    public OrderType getOrderType() {
        return orderType;
    }
}
