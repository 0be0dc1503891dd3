/*
 * Kinds of chat message; ChatMessage starts every message as TEXT.
 */
package com.torvilor.randomvideocall.model;

public enum MessageType {
    TEXT,
    IMAGE,
    SYSTEM
}
