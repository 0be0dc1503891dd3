/*
 * Holds a user reply from the server and the session user kept on the device. Gson fills the
 * private fields from JSON keys with the same names, so a renamed field stops receiving its value.
 * PreferenceStore saves and reloads the whole object as JSON, and the only value changed locally
 * is the coin count in Data.
 */
package com.torvilor.randomvideocall.modal;

public class User {
    private boolean status;
    private String message;
    private boolean isNewUser;
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int id;
        private String identity;
        private String fullname;
        private String image;
        private int gender;
        private int coins;
        private int is_block;
        private String blockedUsers;
        private String location;

        public int getId() {
            return id;
        }

        public String getIdentity() {
            return identity;
        }

        public String getFullname() {
            return fullname;
        }

        public String getImage() {
            return image;
        }

        public int getGender() {
            return gender;
        }

        public int getCoins() {
            return coins;
        }

        /**
         * Only setter in the class; PreferenceStore.updateCoins changes the balance through it and
         * then saves the user again.
         */
        public void setCoins(int coins) {
            this.coins = coins;
        }

        public int getIs_block() {
            return is_block;
        }

        public String getBlockedUsers() {
            return blockedUsers;
        }

        public String getLocation() {
            return location;
        }
    }
}
