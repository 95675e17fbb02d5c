/*
 * Enum of three printer command sets, ESC, TSC and CPCL, carrying no extra data.
 */
package com.alpha.gather.business.bluetooth;

public enum  PrinterCommand {
    ESC, TSC, CPCL;

}
