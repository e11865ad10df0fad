package dev.messagebar.library.view.ui;

/** Part of the message-bar library replacement (see MessageBar): the kind of a message. */
public enum MessageType {
    ERROR
}
