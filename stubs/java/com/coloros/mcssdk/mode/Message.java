/* Stand-in for the OPPO push SDK (not served by the registry; no push service here): the base of pushed messages. */
package com.coloros.mcssdk.mode;

/** A pushed message with its content. */
public class Message {
    private final String content;

    public Message(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
