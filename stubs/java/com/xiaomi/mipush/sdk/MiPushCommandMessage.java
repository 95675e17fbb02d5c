/* Stand-in for the Xiaomi push SDK (not served by the registry; no push service here): a command result. */
package com.xiaomi.mipush.sdk;

import android.os.Bundle;

import java.util.List;

/** A command result read from the push intent: "command", "arguments", "result_code", "reason". */
public class MiPushCommandMessage {
    private final String command;
    private final List<String> arguments;
    private final long resultCode;
    private final String reason;

    public MiPushCommandMessage(Bundle b) {
        command = b.getString("command");
        arguments = b.getStringArrayList("arguments");
        resultCode = b.getLong("result_code");
        reason = b.getString("reason");
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return arguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", arguments=" + arguments + ", resultCode=" + resultCode + ", reason=" + reason + "}";
    }
}
