/*
 * Server settings, parsed by Gson and stored by PreferenceStore as JSON under Const.Settings. The
 * delete-user, coin and report requests also read their replies into this type, so for them a
 * block stays null unless the reply includes it. PreferenceStore.getSettings supplies empty blocks
 * when nothing is stored, so the getters below then return objects whose fields are null or zero.
 */
package com.torvilor.randomvideocall.modal.settings;

public class AppSettings {
    private boolean status;
    private String message;
    private Admobs admobs;
    private Gender gender;
    private Miscs miscs;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Admobs getAdmobs() {
        return admobs;
    }

    public Gender getGender() {
        return gender;
    }

    public Miscs getMiscs() {
        return miscs;
    }

    public static class Admobs {
        private String admobAppId;
        private String bannerId;
        private String intersialId;
        private String nativeId;
        private String rewardedId;

        public String getAdmobAppId() {
            return admobAppId;
        }

        public String getBannerId() {
            return bannerId;
        }

        public String getIntersialId() {
            return intersialId;
        }

        public String getNativeId() {
            return nativeId;
        }

        public String getRewardedId() {
            return rewardedId;
        }
    }

    /**
     * Besides the gender match values, this block carries the call price, the rewarded-ad reward
     * and call-duration values; the int fields read 0 when their key is missing.
     */
    public static class Gender {
        private String gendermatch;
        private String bothMatch;
        private int callPriceMin;
        private int rewardedAdsReward;
        private String maxcallduration;
        private int facktime;

        public String getGendermatch() {
            return gendermatch;
        }

        public String getBothMatch() {
            return bothMatch;
        }

        public int getCallPriceMin() {
            return callPriceMin;
        }

        public int getRewardedAdsReward() {
            return rewardedAdsReward;
        }

        public String getMaxcallduration() {
            return maxcallduration;
        }

        public int getFacktime() {
            return facktime;
        }
    }

    /**
     * Terms and privacy addresses; GenderOptionClickListener parses each with Uri.parse and opens
     * it in a viewer.
     */
    public static class Miscs {
        private String privcyUrl;
        private String terms;

        public String getPrivcyUrl() {
            return privcyUrl;
        }

        public String getTerms() {
            return terms;
        }
    }
}
