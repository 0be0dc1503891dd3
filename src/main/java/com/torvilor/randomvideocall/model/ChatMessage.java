/*
 * Mutable message record whose every field has a setter, so a message can be built empty and
 * filled in or made through the seven-value constructor. Sender and receiver are plain id strings,
 * and read starts false unless set.
 */
package com.torvilor.randomvideocall.model;

/**
 * One chat line between the user and a bot; an image message carries the file URI in imageUrl.
 */
public class ChatMessage {
    private String id;
    private String senderId;
    private String receiverId;
    private String content;
    private long timestamp;
    private boolean read;
    /**
     * Stays TEXT unless changed; the full constructor overwrites it with whatever is passed, null
     * included.
     */
    private MessageType messageType = MessageType.TEXT;
    private String imageUrl;

    public ChatMessage() {
    }

    /**
     * Does not set imageUrl, so an IMAGE message needs setImageUrl called afterwards to carry its
     * URI.
     */
    public ChatMessage(String id, String senderId, String receiverId, String content, long timestamp,
                       boolean read, MessageType messageType) {
        this.id = id;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.content = content;
        this.timestamp = timestamp;
        this.read = read;
        this.messageType = messageType;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getSenderId() { return senderId; }
    public void setSenderId(String senderId) { this.senderId = senderId; }

    public String getReceiverId() { return receiverId; }
    public void setReceiverId(String receiverId) { this.receiverId = receiverId; }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }

    public MessageType getMessageType() { return messageType; }
    public void setMessageType(MessageType messageType) { this.messageType = messageType; }

    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
