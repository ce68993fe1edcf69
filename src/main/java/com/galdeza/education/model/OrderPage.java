package com.galdeza.education.model;

import java.io.Serializable;
import java.util.List;

public class OrderPage extends ErrorMessage {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * One page of orders and the cursor of the next page.
     */
    public static class Result implements Serializable {
        private List<ProductInfo> orders;
        private int next_cursor;

        public List<ProductInfo> getOrders() {
            return orders;
        }

        public int getNext_cursor() {
            return next_cursor;
        }
    }
}
