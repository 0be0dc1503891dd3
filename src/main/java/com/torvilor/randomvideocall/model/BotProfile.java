/*
 * Mutable bot record with a no-argument constructor and a setter for every field, so it can be
 * filled field by field as well as through the five-value constructor. availabilityStatus and
 * status are kept apart, and nothing here ties one to the other.
 */
package com.torvilor.randomvideocall.model;

/**
 * A chat bot as stored in the bot_profiles table. Status 1 is online, 0 offline, 2 away.
 */
public class BotProfile {
    private String id;
    private String name;
    private String imageUrl;
    private boolean availabilityStatus;
    private String systemPrompt;
    /**
     * Starts at 1 for every new instance, since neither constructor assigns it.
     */
    private int status = 1;
    private boolean callPermissionGranted;

    public BotProfile() {
    }

    /**
     * Leaves status at 1 and callPermissionGranted false, so set them afterwards if a stored row
     * says otherwise.
     */
    public BotProfile(String id, String name, String imageUrl, boolean availabilityStatus, String systemPrompt) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.availabilityStatus = availabilityStatus;
        this.systemPrompt = systemPrompt;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public boolean isAvailabilityStatus() { return availabilityStatus; }
    public void setAvailabilityStatus(boolean availabilityStatus) { this.availabilityStatus = availabilityStatus; }

    public String getSystemPrompt() { return systemPrompt; }
    public void setSystemPrompt(String systemPrompt) { this.systemPrompt = systemPrompt; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public boolean isCallPermissionGranted() { return callPermissionGranted; }
    public void setCallPermissionGranted(boolean callPermissionGranted) { this.callPermissionGranted = callPermissionGranted; }
}
