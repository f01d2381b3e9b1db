package com.soltanex.user.data_model;

/** The sender of a chat message. */
public class User {
    /**
     * Final and set once, so a User's name never changes.
     */
    private final String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
