/*
 * Order-history response: ErrorMessage's error fields plus one nested Result, which holds the list
 * of Order entries and next_cursor for the following page. Unlike PageMessage subclasses, this
 * class keeps the cursor inside Result. A caller therefore reads getResult().getNext_cursor() and
 * must first check that getResult() is not null.
 */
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
        private List<Order> orders;
        private int next_cursor;

        public List<Order> getOrders() {
            return orders;
        }

        public int getNext_cursor() {
            return next_cursor;
        }
    }

    /**
     * One order of the user's usage record (UsageRecordAdapter's row): what was bought, its price
     * in fen and when.
     */
    public static class Order implements Serializable {
        private String title;
        private int price;
        private String time;

        public String getTitle() {
            return title;
        }

        public int getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }
    }
}
