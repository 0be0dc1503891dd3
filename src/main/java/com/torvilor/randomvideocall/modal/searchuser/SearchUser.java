/*
 * Reply of the search request: a list of records shaped exactly like User.Data.
 */
package com.torvilor.randomvideocall.modal.searchuser;

import com.torvilor.randomvideocall.modal.User;

import java.util.List;

public class SearchUser {
    private List<User.Data> data;

    public List<User.Data> getData() {
        return data;
    }
}
