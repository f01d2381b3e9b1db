package com.soltanex.global.data_model;

/**
 * A message of the global chat: its text (or the address of an image) and when it was sent, as
 * milliseconds since 1970 in a string.
 */
public class Message {
    private final String text;
    /**
     * The timestamp is held as a string; parse it as a long to compare or format it.
     */
    private final String timestamp;

    public Message(String text, String timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }

    public String getText() {
        return text;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
