/* Stand-in for the OPPO push SDK (not served by the registry; no push service here): a pushed message type. */
package com.coloros.mcssdk.mode;

/** One kind of pushed message. */
public class CommandMessage extends Message {
    public CommandMessage(String content) {
        super(content);
    }
}
