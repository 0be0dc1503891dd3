/*
 * Reply of the fake-users request: a list of records, each with an id, name, image, video and
 * location filled by Gson from matching JSON keys. PreferenceStore.getFakeUser reads the same
 * shape back from stored JSON.
 */
package com.torvilor.randomvideocall.modal.fakeuser;

import java.util.List;

public class FakeUser {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int id;
        private String fullname;
        private String image;
        private String video;
        private String location;

        public int getId() {
            return id;
        }

        public String getFullname() {
            return fullname;
        }

        public String getImage() {
            return image;
        }

        public String getVideo() {
            return video;
        }

        public String getLocation() {
            return location;
        }
    }
}
