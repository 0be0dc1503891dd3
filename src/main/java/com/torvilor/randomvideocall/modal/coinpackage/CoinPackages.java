/*
 * Reply of the coin-packages request, which Gson fills into a list of packages. Price and amount
 * arrive as strings, so any arithmetic on them needs parsing first, and data is null when the
 * reply has no such key.
 */
package com.torvilor.randomvideocall.modal.coinpackage;

import java.util.List;

public class CoinPackages {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String title;
        private String price;
        private String amount;
        private String playid;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getAmount() {
            return amount;
        }

        public String getPlayid() {
            return playid;
        }
    }
}
